package app.clean.similar

import android.content.Context
import android.view.View
import app.async.AsyncResult
import app.batch.DeleteCallback
import callbacks.CamouflageResultHandler
import app.core.TaskCompleter
import app.core.ViewModelAction
import app.futures.LoadTasks
import app.loader.LoadResult
import app.referrer.StringCallback
import app.source.ValueSource
import app.task2.FutureFunction
import app.util6.ThreadUtils
import app.widget.ToggleView.ActionListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.talvelor.applock.hidenotification.HideNotificationMainActivity
import com.talvelor.applock.hidenotification.vm.HideNotificationViewModel
import com.talvelor.clean.global.database.db.CleanDatabase
import java.util.concurrent.atomic.AtomicReference

/** Shared callback whose behaviour depends on the type of the wrapped target. */
class ListenerAdapter(private val target: Any) : DeleteCallback, ActionListener, LoadTasks.CompleterAttacher, OnCompleteListener<Any?>, CamouflageResultHandler, FutureFunction {

    /**
     * Requires the target to be a Context. Removes the junk rows for the given list.
     */
    override fun deleteEntries(list: List<*>) {
            CleanDatabase.getInstance(target as Context).getJunkDao().deleteByPaths(list)
    }


    override fun apply(o: Any?): AsyncResult<*> {
        return ((target as AsyncResult<*>).get() as LoadResult<*>).toFuture()
    }

    /**
     * Replaces whatever the target reference held with a completer for this handle. The same fixed
     * string is returned for every call.
     */
    override fun attachCompleter(completer: LoadTasks.CompletionHandle): Any {
        (target as AtomicReference<Any?>).set(TaskCompleter(completer))
        return "OnScreenFlashUiApplied"
    }

    override fun readValue(): Any? = (target as ValueSource<*>).read()

    /**
     * Only switching the toggle on queues an action. Switching it off does nothing here.
     */
    override fun onHideNotificationToggled(view: View, position: Int, isChecked: Boolean) {
        if (isChecked) {
            val model = HideNotificationMainActivity.getViewModel(target as HideNotificationMainActivity) as HideNotificationViewModel
            ThreadUtils.execute(ViewModelAction(model, 2))
        }
    }

    /**
     * Failed tasks are ignored. A successful null result reaches the callback as an empty string.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            (target as StringCallback).invoke((task.result as String?).orEmpty())
        }
    }
}
