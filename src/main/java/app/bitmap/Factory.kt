/*
 * Generic contract for producing a fresh T, declaring the reflective instantiation exceptions.
 */
package app.bitmap

interface Factory<T>
{
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun create(): T
}
