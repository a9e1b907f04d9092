/*
 * Static helpers with no shared state: one encodes today's date in GMT+8 as a YYYYMMDD integer,
 * another turns such an integer back into epoch milliseconds, one renders a throwable's stack
 * trace as text, and one forwards a suppressed exception unless it is the same object.
 */
package analytics.events

import app.util.files.InstanceHolder
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar
import java.util.TimeZone

object CrashLogHelper {
    /**
     * Returns the current date as an integer in the format YYYYMMDD.
     * Uses GMT+8 timezone.
     */
    @JvmStatic
    fun currentDateInt(): Int {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        // Year times 10000 leaves four digits for month and day; Calendar.MONTH is zero-based, so
        // month index 11 becomes 12 and contributes 1200.
        return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Converts an integer date (YYYYMMDD) to milliseconds.
     */
    @JvmStatic
    fun dateToMillis(dateInt: Int): Long {
        // Uses the device's default time zone, and hour, minute, second and millisecond keep the
        // current time's values because they are never set.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, dateInt / 10000)
        // % 10000 drops the year and / 100 drops the day, so 1231 gives 12; the 1 is subtracted
        // for Calendar's zero-based months.
        cal.set(Calendar.MONTH, dateInt % 10000 / 100 - 1)
        cal.set(Calendar.DAY_OF_MONTH, dateInt % 100)
        return cal.timeInMillis
    }

    /**
     * printStackTrace writes the whole trace, including causes, into the StringWriter; flush
     * pushes anything buffered in the PrintWriter before the text is read.
     */
    @JvmStatic
    fun stackTraceToString(e: Throwable): String {
        val sb = StringWriter()
        val pw = PrintWriter(sb)
        e.printStackTrace(pw)
        pw.flush()
        return sb.toString()
    }

    @JvmStatic
    fun addSuppressedIfDifferent(e: Throwable, suppressed: Throwable) {
        // Reference check, not equals: the call is skipped only when both arguments are the very
        // same object.
        if (e !== suppressed) {
            InstanceHolder.instance.addSuppressedException(e, suppressed)
        }
    }
}
