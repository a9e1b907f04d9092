package app.ui.listener

import android.content.Intent
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.ActivityStackManager
import app.MainApplication
import app.adconfig.AdConfig
import app.dragselect.ItemBinder
import app.util2.ImageUtils
import app.db.entity.ThemeLockItem
import app.analytics2.LockReporter
import app.util4.SourceClassifier
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.applock.theme.ThemeListActivity
import com.talvelor.bases.component.dialog.LowMemoryNoticeDialog
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter
import listeners.OnItemClickListener

/**
 * kind picks the invoke branch: 0 sends media metadata, and any other value calls P5.A0_2.L. The
 * other methods ignore kind and cast owner to the type each one needs.
 */
class ThemeClickHandler(val owner: Any, val kind: Int) :
    A1.o_2.a_2<Any>, G6.p_2.a_2<Any>, CallbackToFutureAdapter.Resolver<Any?>, OnItemClickListener,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.b_2, com.google.firebase.remoteconfig.internal.c_2.a_2>,
    ItemBinder {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // When the owner future completes, the listener runs on the shared helper executor and
        // hands its result to the completer. The returned string is only a label.
        val transformVoidFuture = T.x_2(completer, 1)
        val sharedHelper = SourceClassifier.getSharedHelper()
        val result = this.owner as ListenableFuture<*>
        result.addListener(transformVoidFuture, sharedHelper)
        return "transformVoidFuture [$result]"
    }

    override fun then(
        container: com.google.firebase.remoteconfig.internal.b_2?
    ): Task<com.google.firebase.remoteconfig.internal.c_2.a_2> {
        // The container argument is ignored. The task completes at once with owner as its result.
        return Tasks.forResult(this.owner as com.google.firebase.remoteconfig.internal.c_2.a_2)
    }

    override fun bind(layout: ConstraintLayout, item: Any, position: Int) {
        (this.owner as GallerySubVpAdapter).itemListener?.onItemSelected(position)
    }

    override fun invoke(listener: Any) {
        when (this.kind) {
            0 -> {
                (listener as x1.x_2.c_2).onMediaMetadataChanged((this.owner as x1.r_2))
            }

            else -> {
                (listener as P5.A0_2).L((this.owner as P5.O_2.b_2).`this$0`.K)
            }
        }
    }

    override fun onItemClick(view: View?, data: Any, position: Int) {
        val themeListActivity = this.owner as ThemeListActivity
        val itemData = data as ThemeLockItem


        if (itemData.isLocked) {
            val freeStorageMb = SourceClassifier.getFreeStorageMb().toInt()
            val minRequiredDataMem = AdConfig.getMinRequiredDataMem()
            // Below the configured minimum, only the notice dialog shows. No picker opens, and
            // resultPending stays unchanged.
            if (freeStorageMb < minRequiredDataMem) {
                LowMemoryNoticeDialog(themeListActivity, freeStorageMb, minRequiredDataMem).show()
                return
            }
            // resultPending is set before the picker opens, so the activity can tell the coming
            // result belongs to this request.
            themeListActivity.resultPending = true
            if (!themeListActivity.isThird) {
                // The lock is skipped once only for themes that are not third-party.
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            }

            ImageUtils.pickImage(themeListActivity)
            LockReporter.sendEvent("theme_list", "theme_list_custom_add_click")
        } else {
            val packageName = themeListActivity.themePackageName
            val group = themeListActivity.group
            val themeDetailIntent =
                Intent(themeListActivity, ThemeDetailActivity::class.java).apply {
                    putExtra("extra_package_name", packageName)
                    putExtra("extra_position", position)
                    putExtra("extra_group", group)
                    putExtra(
                        "is_third",
                        MainApplication.appContext.packageName != packageName
                    )
                }
            themeListActivity.startActivity(themeDetailIntent)
            // The comparison is exact and case-sensitive. Any other group, including null, is
            // reported as a cloud click.
            if (themeListActivity.group == "Custom") {
                LockReporter.sendEvent("theme_list", "theme_list_custom_item_click")
            } else {
                LockReporter.sendEvent("theme_list", "theme_list_cloud_item_click")
            }
        }

    }

}
