/*
 * Callback contract that receives a string result and a close notice.
 */
package app.analytics

interface AdCallback {
    fun onResult(result: String)
    fun onClosed()

}
