/*
 * Static helpers that close resources without losing a pending error, and rethrow collected or
 * fatal errors. Others map primitive classes to their wrapper classes and test URLs against a
 * stored list of substrings. The methods share no state; closeFinally and throwIfFatal only
 * forward to closeQuietly and rethrowFatal.
 */
package app.common

import analytics.events.CrashLogHelper
import android.content.Context
import android.text.TextUtils
import java.io.Closeable
import org.json.JSONArray
import rx.exceptions.CompositeException
import rx.exceptions.OnCompletedFailedException
import rx.exceptions.OnErrorFailedException
import rx.exceptions.OnErrorNotImplementedException
import kotlin.reflect.KClass

object ErrorUtils {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?, error: Throwable?) {
        if (closeable == null) return
        // With no pending error, a failing close reaches the caller. With one, the close failure
        // is caught and passed with that error to CrashLogHelper, so it never replaces the pending
        // error.
        if (error == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeError: Throwable) {
            CrashLogHelper.addSuppressedIfDifferent(error, closeError)
        }
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, error: Throwable?) = closeQuietly(closeable, error)

    @JvmStatic
    fun throwIfFatal(t: Throwable) = rethrowFatal(t)

    @JvmStatic
    fun toWrapperClass(c: KClass<*>): Class<*> {
        var javaClass = c.java

        // Primitives are matched by their Java name: Int::class maps to int and becomes
        // java.lang.Integer. Non-primitive classes, arrays included, come back unchanged.
        if (javaClass.isPrimitive) {
            val className = javaClass.name
            val wrapper =
                when (className) {
                    "boolean" -> java.lang.Boolean::class.java
                    "byte" -> java.lang.Byte::class.java
                    "char" -> java.lang.Character::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> java.lang.Integer::class.java
                    "long" -> java.lang.Long::class.java
                    "float" -> java.lang.Float::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> java.lang.Void::class.java
                    else -> null
                }
            return wrapper ?: javaClass
        }
        return javaClass
    }

    @JvmStatic
    fun isNotBlocked(context: Context?, url: String?): Boolean {
        // A null or empty URL counts as blocked. Otherwise each non-empty entry of the stored JSON
        // array is tested as a substring, so an entry "cdn." rejects any URL containing it. A list
        // that fails to load or parse leaves the URL allowed.
        if (TextUtils.isEmpty(url)) {
            return false
        }
        try {
            val mSslCheckList = SslConfigStore.load(context).checkSslList
            val jsonArray = JSONArray(mSslCheckList)
            for (i in 0 until jsonArray.length()) {
                val checkString = jsonArray.getString(i)
                if (!TextUtils.isEmpty(checkString) && url!!.contains(checkString)) {
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * The initializer runs on the first access to value, guarded according to the mode the caller
     * passes.
     */
    @JvmStatic
    fun createSubscriber(mode: LazyThreadSafetyMode, downstream: () -> Any?): Lazy<Any?> {
        return lazy(mode, downstream)
    }

    /**
     * Rethrows a single collected error as is (other than runtime exceptions and errors it is
     * wrapped in a RuntimeException), or several of them together as one [CompositeException].
     *
     * @param errors the collected errors; null or empty does nothing
     */
    @JvmStatic
    fun throwAll(errors: ArrayList<Throwable>?) {
        if (errors == null || errors.isEmpty()) {
            return
        }
        if (errors.size == 1) {
            val ex = errors[0]
            if (ex is RuntimeException) {
                throw ex
            } else if (ex is Error) {
                throw ex
            } else {
                throw RuntimeException(ex)
            }
        }
        // Two or more errors are thrown together as one CompositeException built from the whole
        // list.
        throw CompositeException(errors)
    }

    @JvmStatic
    fun rethrowFatal(t: Throwable) {
        // Only these RxJava failure types and the JVM errors VirtualMachineError, ThreadDeath and
        // LinkageError are rethrown. For any other throwable the method returns normally, so the
        // caller goes on handling it.
        if (t is OnErrorNotImplementedException) {
            throw t
        } else if (t is OnErrorFailedException) {
            throw t
        } else if (t is OnCompletedFailedException) {
            throw t
        } else if (t is VirtualMachineError) {
            throw t
        } else if (t is ThreadDeath) {
            throw t
        } else if (t is LinkageError) {
            throw t
        }
    }
}
