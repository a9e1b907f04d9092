/*
 * Groups static helpers for error lists, lenient string formatting, wrapping media and directory
 * beans into ImageBean rows, and Firebase event logging. logEvent checks a remote switch cached in
 * enabledState. It then copies supported bundle values with shortened keys and strings and sends
 * the event. Last, it may report daily activity, throttled by DailyActiveReporter.lastReportTime.
 * logEventWithParam funnels into logEvent.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import gallery.bean.DirectoryBean
import gallery.bean.ImageBean
import gallery.bean.MediumBean
import com.google.firebase.analytics.FirebaseAnalytics
import app.text.crypto.RemoteConfig
import app.analytics.BridgeException
import app.callback.PrivateHelper
import java.util.logging.Level
import java.util.logging.Logger

object AnalyticsLogger {

    /**
     * -1 means not yet read. The first logEvent call with a non-null context loads it from remote
     * config, with 1 as the default. After that, only the value 1 lets events through.
     */
    @JvmField
    var enabledState = -1

    @JvmStatic
    fun toErrorList(exception: Throwable): List<String?>? {
        // A BridgeException yields three nulls. Any other throwable yields its simple class name,
        // its toString text, and its cause plus stack trace in one string. Both branches write an
        // error log, and the result is never null.
        return if (exception is BridgeException) {
            listOf<String?>(null, null, null)
                .also { Log.e(PrivateHelper.decodeString("", ""), "null null") }
        } else {
            listOf<String?>(exception.javaClass.simpleName, exception.toString(),
                PrivateHelper.decodeString("", "") + exception.cause + PrivateHelper.decodeString("", "") +
                        Log.getStackTraceString(exception)
            ).also {
                Log.e(PrivateHelper.decodeString("", ""), exception.javaClass.simpleName + " " + exception)
            }
        }
    }

    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        // Zero or a negative level throws IllegalArgumentException.
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    @JvmStatic
    fun toSimpleItems(mediumList: List<MediumBean?>): ArrayList<ImageBean?>? {
        val simpleList = ArrayList<ImageBean?>()
        for (i in mediumList.indices) {
            // A null or empty lastModifiedDay skips the medium, while a null element throws at the
            // !! first.
            if (!TextUtils.isEmpty(mediumList[i]!!.lastModifiedDay)) {
                val image = ImageBean()
                image.showType = 1
                image.imageBean = mediumList[i]
                simpleList.add(image)
            }
        }
        return simpleList
    }

    @JvmStatic
    fun toGroupItems(directBeans: List<DirectoryBean?>?): ArrayList<ImageBean?>? {
        val groupItems = ArrayList<ImageBean?>()
        // Null or empty input gives an empty list, and null entries still become rows.
        if (directBeans != null && directBeans.isNotEmpty()) {
            for (dir in directBeans) {
                val image = ImageBean()
                image.showType = 2
                image.directoryBean = dir
                groupItems.add(image)
            }
        }
        return groupItems
    }

    @JvmStatic
    fun isSpecialState(state: Int): Boolean {
        return state == 1 || state == 2
    }

    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String {
        var template = template
        @Suppress("UNCHECKED_CAST")
        var args = args as Array<Any?>?
        template = template ?: "null"

        if (args == null) {
            args = arrayOf<Any?>("(Object[])null")
        } else {
            for (i in args.indices) {
                args[i] = lenientToString(args[i])
            }
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            // Only the template is searched, so a %s inside an argument is never replaced.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Null becomes "null". A toString that throws an Exception becomes a marker such as
     * <Foo@1b6d3586 threw java.lang.IllegalStateException>, and a warning is logged. Throwables
     * that are not Exceptions still propagate.
     */
    private fun lenientToString(o: Any?): Any {
        if (o == null) {
            return "null"
        }
        try {
            return o.toString()
        } catch (e: Exception) {
            val objectToString =
                o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings").log(
                Level.WARNING, "Exception during lenientFormat for $objectToString", e
            )
            return "<" + objectToString + " threw " + e.javaClass.name + ">"
        }

    }

    /**
     * Synchronized so that the enabledState load and the check-then-set of lastReportTime run one
     * caller at a time.
     */
    @JvmStatic
    @Synchronized
    fun logEvent(
            context: Context?, eventName: String?, bundle: Bundle?,
            reportDailyActive: Boolean
    ) {
        if (context == null) {
            return
        }

        if (enabledState == -1) {
            enabledState =
                RemoteConfig.getInt(context, null, "enable_analytics", 1)
        }
        if (enabledState != 1) {
            return
        }
        try {
            val firebaseBundle = Bundle()
            if (bundle != null) {
                // Only String, Int, Long, Float, Double and Boolean values are kept, each under
                // its key cut to 40 characters. Nulls and other types are dropped, and strings
                // keep only their first 100 characters.
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    if (value is String) {
                        firebaseBundle.putString(
                            formatKey(key),
                            value.substring(
                                0,
                                kotlin.math.min(100, value.length)
                            )
                        )
                    } else if (value is Int) {
                        firebaseBundle.putInt(formatKey(key), value)
                    } else if (value is Long) {
                        firebaseBundle.putLong(formatKey(key), value)
                    } else if (value is Float) {
                        firebaseBundle.putFloat(formatKey(key), value)
                    } else if (value is Double) {
                        firebaseBundle.putDouble(formatKey(key), value)
                    } else if (value is Boolean) {
                        firebaseBundle.putBoolean(formatKey(key), value)
                    }
                }
            }
            // A null eventName throws at the !!. Like any other failure here, it is caught below
            // and only printed.
            FirebaseAnalytics.getInstance(context)
                .logEvent(formatKey(eventName)!!, firebaseBundle)
            // Daily active report, at most once every ten minutes.
            if (reportDailyActive &&
                (DailyActiveReporter.lastReportTime == -1L ||
                        System.currentTimeMillis() - DailyActiveReporter.lastReportTime >= 600000L) &&
                DailyActiveReporter.report(context, "DAU")
            ) {
                // The timestamp advances only when report returns true, so a failed report is
                // retried on the next qualifying call.
                DailyActiveReporter.lastReportTime = System.currentTimeMillis()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @JvmStatic
    fun logEventWithParam(
            context: Context, event: String?, parKey: String?,
            parValue: String?
    ) {
        // A null or empty key sends the event with no parameters. With a key, a null parValue is
        // stored but then dropped by logEvent, which skips nulls.
        if (TextUtils.isEmpty(parKey)) {
            logEvent(context, event, null, true)
        } else {
            val bundle = Bundle()
            bundle.putString(parKey, parValue)
            logEvent(context, event, bundle, true)
        }
    }

    /**
     * Null stays null, and a 50-character name keeps only its first 40 characters.
     */
    @JvmStatic
    fun formatKey(origin: String?): String? {
        return if (origin == null) {
            null
        } else {
            origin.substring(0, kotlin.math.min(40, origin.length))
        }
    }
}
