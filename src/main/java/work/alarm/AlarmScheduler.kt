/*
 * Schedules exact alarms that start SystemAlarmService with ACTION_DELAY_MET for a work
 * generation, and cancels them. setAlarm reuses the alarm ID already stored for the generation,
 * cancelling any pending alarm first, or else obtains and records a new ID. cancelAlarm must build
 * the same intent and request code as setAlarm, or it will not find the PendingIntent.
 */
package work.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import d3.i_2
import work.alarm.b_2
import m3.j_2
import m3.p_2
import n3.h_2

object AlarmScheduler {

    const val NONE = 0

    init {
        i_2.d("Alarms")
    }

    @JvmStatic
    fun setAlarm(context: Context, db: WorkDatabase, generationId: p_2, triggerTimeMillis: Long) {
        val systemIdInfoDao = db.s()
        val sysIdInfo = systemIdInfoDao.c(generationId)
        // An existing record means an alarm may already be pending under this ID, so it is
        // cancelled before the replacement is set.
        if (sysIdInfo != null) {
            val alarmId = sysIdInfo.c
            cancelAlarm(context, generationId, alarmId)
            val alarmManager = context.getSystemService("alarm") as AlarmManager?
            val myIntent = Intent(context, SystemAlarmService::class.java)
            myIntent.setAction("ACTION_DELAY_MET")
            b_2.e(myIntent, generationId)
            // alarmId is used as the request code, which keeps PendingIntents for different IDs
            // distinct. FLAG_UPDATE_CURRENT updates the extras of a PendingIntent that already
            // matches.
            val pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                myIntent,
                0x0C000000 // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            )
            // If AlarmManager is unavailable, nothing is scheduled and the method returns quietly.
            if (alarmManager != null) {
                ExactAlarmApi.setExactAlarm(alarmManager, 0, triggerTimeMillis, pendingIntent)
            }
        } else {
            // A new ID is taken from db.n and stored together with generationId's a and b before
            // scheduling. The ID stays recorded even when no AlarmManager is found below.
            val alarmId = db.n(
                h_2(
                    n3.j_2(db)
                )
            )
            systemIdInfoDao.d(j_2(generationId.a, generationId.b, alarmId))
            val alarmManager = context.getSystemService("alarm") as AlarmManager?
            val myIntent = Intent(context, SystemAlarmService::class.java)
            myIntent.setAction("ACTION_DELAY_MET")
            b_2.e(myIntent, generationId)
            val pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                myIntent,
                0x0C000000
            )
            if (alarmManager != null) {
                ExactAlarmApi.setExactAlarm(alarmManager, 0, triggerTimeMillis, pendingIntent)
            }
        }
    }

    @JvmStatic
    fun cancelAlarm(context: Context, generationId: p_2, alarmId: Int) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager?
        val myIntent = Intent(context, SystemAlarmService::class.java)
        myIntent.setAction("ACTION_DELAY_MET")
        b_2.e(myIntent, generationId)
        // With FLAG_NO_CREATE, getService returns null when no matching PendingIntent exists. In
        // that case cancelling does nothing.
        val pendingIntent = PendingIntent.getService(
            context,
            alarmId,
            myIntent,
            0x24000000 // FLAG_NO_CREATE | FLAG_IMMUTABLE
        )
        if (pendingIntent != null && alarmManager != null) {
            i_2.c()
            generationId.toString()
            alarmManager.cancel(pendingIntent)
        }
    }

    object ExactAlarmApi {
        @JvmStatic
        fun setExactAlarm(alarmManager: AlarmManager, alarmType: Int, triggerTimeMillis: Long, operation: PendingIntent) {
            // Forwards the given type, trigger time and operation directly to
            // AlarmManager.setExact.
            alarmManager.setExact(alarmType, triggerTimeMillis, operation)
        }
    }
}
