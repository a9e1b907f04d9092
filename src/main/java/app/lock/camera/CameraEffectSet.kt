/*
 * Passes both lists to CameraEffectBase and always reports itself enabled.
 */
package app.lock.camera

class CameraEffectSet(
    outConfigList: ArrayList<*>,
    effects: List<*>,
) : CameraEffectBase(outConfigList, effects) {

    val isEnabled: Boolean = true

}
