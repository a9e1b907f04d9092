/*
 * Declares how a waiter is added and how a CompletionHandle is attached.
 */
package app.state

import app.handle.CompletionHandle

interface ResumeHandle<R> {
    fun tryAdd(obj:Any?, obj2:Any?):Boolean
    fun attachHandle(handle:CompletionHandle)
}
