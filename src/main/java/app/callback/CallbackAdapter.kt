package app.callback

import android.view.View
import listeners.OnItemClickListener
import app.analytics2.LockReporter
import app.bridge.BrowserTabFragment
import app.browser.shortcut.Shortcut
import app.channel.MessageChannel
import app.channel.Reply
import app.concurrent.FutureAdapter
import app.core.CapturePipeline
import app.core.SafeListenerSet
import app.future.FutureResult
import callbacks.CamouflageResultHandler
import app.common.ParameterJsonAdapter
import app.media.MediaLibrary
import app.media2.MediaQueryBuilder
import app.password.PasswordHost
import app.pathprovider.Errors
import app.pathprovider.PathProvider
import app.runnable.TypedRunnable
import app.applock.unlock.DbSwitchTask
import app.tasks2.DeleteCallback
import app.timeout.TimeoutResolver
import app.transform.AsyncTransform
import app.ui.base.BaseBindingFragment
import app.util6.ThreadUtils
import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog
import com.talvelor.browser.databinding.BrowserFragmentTabPageBinding
import com.talvelor.browser.history.HistoryActivity
import com.talvelor.browser.history.vm.HistoryViewModel
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class CallbackAdapter(val target: Any?) : DeleteCallback, AsyncTransform, PasswordTypeDialog.OnTypeSelectedListener, CamouflageResultHandler, OnItemClickListener<Any?>, MessageChannel.Handler {
    override fun onDelete(list: List<*>?) {
        val found = MediaLibrary.getMediaDao().findAll(MediaQueryBuilder.build(0, list))
        (target as ArrayList<Any?>).addAll(found)
    }

    override fun apply(o: Any?): FutureResult {
        val checker = ParameterJsonAdapter()
        val task: CapturePipeline.Task = target as CapturePipeline.Task
        val scheduler = task.scheduler
        val timeout: Long = CapturePipeline.Task.TIMEOUT_NANOS
        val millis: Long = TimeUnit.NANOSECONDS.toMillis(timeout)
        val listener = CapturePipeline.ResultListener(checker)
        val listenerSet: SafeListenerSet = task.listenerSet
        listenerSet.add(listener)
        // Removes the listener again once its future completes.
        val remover = TypedRunnable(1, listenerSet, listener)
        val future: FutureAdapter.SafeFuture = listener.future
        future.delegate.addListener(remover, listenerSet.executor)
        return FutureAdapter.getFuture(TimeoutResolver(future, scheduler, millis))
    }

    override fun onMessage(o: Any?, reply: Reply) {
        val provider: PathProvider = target as PathProvider
        var list: ArrayList<Any?> = ArrayList()
        try {
            val externalFilesDir: File? = provider.context.getExternalFilesDir(null)
            list.add(0, externalFilesDir?.absolutePath)
        } catch (th: Throwable) {
            list = Errors.wrapError(th)
        }
        reply.reply(list)
    }

    override fun onTypeSelected(i: Int) {
        (target as PasswordHost.TypeCallback).host.typeState.set(i)
    }

    override fun onResult(view: View, i: Int, z: Boolean) {
        if (z) {
            val historyActivity: HistoryActivity = target as HistoryActivity
            val model = HistoryActivity.viewModelOf(historyActivity) as HistoryViewModel
            val activity = historyActivity.thisActivity()
            ThreadUtils.executeOnPool(4, DbSwitchTask(1, activity, model))
        }
    }

    override fun onItemClick(view: View, o: Any?, i: Int) {
        val shortcut: Shortcut = o as Shortcut
        val flag: Int = BrowserTabFragment.pageFlag
        val fragment: BaseBindingFragment = target as BrowserTabFragment
        val binding = fragment.binding as BrowserFragmentTabPageBinding?
        if (binding != null) {
            binding.webView.loadUrl(shortcut.url)
        }
        val binding1 = fragment.binding as BrowserFragmentTabPageBinding?
        if (binding1 != null) {
            binding1.progressBar.visibility = View.VISIBLE
        }
        LockReporter.sendEvent("browser_home", "browser_shortcut")
    }
}
