/*
 * Calls Throwable.addSuppressed through a Method looked up once by reflection. When no such method
 * is found, addSuppressedException does nothing.
 */
package app.util.files

import java.lang.reflect.Method

open class SuppressionHelper {
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        // Adds exception to cause's suppressed list. Any error from the reflective invoke reaches
        // the caller.
        AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    object AddSuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            var addMethod: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Only an overload taking exactly one Throwable is accepted, and the first one
                    // found ends the search.
                    if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                        addMethod = method
                        break
                    }
                }
            }
            // getSuppressed is looked up as well, but its result is not kept.
            methods.firstOrNull { it.name == "getSuppressed" }
            addMethod
        }
    }
}
