/*
 * Acts as a two-argument callback on a `ViewModelActivity`, chosen by `type`. For type 0 the host
 * must be a `ThemeHomeActivity`. A negative position opens the whole group in `ThemeListActivity`.
 * The first Custom card starts an image pick, guarded by a free-storage check. Every other card
 * opens `ThemeDetailActivity`. Each navigation also sends a `theme_home` analytics event.
 */
package app.ui.listener2

import android.content.Intent
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.applock.theme.ThemeHomeActivity
import com.talvelor.applock.theme.ThemeListActivity
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.LowMemoryNoticeDialog
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.util2.ImageUtils
import app.util4.SourceClassifier
import app.MainApplication
import app.ActivityStackManager
import gallery.bean.ImageBean
import java.util.HashSet
import java.util.Locale

// type 0：主题首页的分组/卡片点击；其他：文件导入页的选中回调
class ThemeClickAction2(
    val host: ViewModelActivity<*, *>,
    val type: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Type 0 expects a nullable group name and an Int position. Other types cast p1 to Int and p2
     * to a HashSet, pass them to FileImportBOrCActivity.onItemsSelectChanged and return its
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val group = p1 as String?
                val position = p2 as Int
                // A null or empty group name ends the call with no navigation and no event.
                if (group.isNullOrEmpty()) return Unit
                val activity = host as ThemeHomeActivity
                // A negative position stands for the group as a whole; zero or above identifies a
                // card within it.
                if (position < 0) {
                    var packageName = activity.targetPackageName
                    // A missing package name becomes "", so the extra is never null; "is_third" is
                    // then true because the app's own package name is compared against "".
                    if (packageName == null) packageName = ""
                    val intent = Intent(host, ThemeListActivity::class.java)
                    intent.putExtra("package_name", packageName)
                    intent.putExtra("group", group)
                    intent.putExtra(
                        "is_third",
                        MainApplication.appContext.packageName != packageName
                    )
                    host.startActivity(intent)
                    if ("Custom" == group) {
                        LockReporter.sendEvent("theme_home", "theme_custom_enter_click")
                    } else if ("Color" == group) {
                        LockReporter.sendEvent("theme_home", "theme_color_enter_click")
                    } else {
                        // Lowercasing with `Locale.ENGLISH` keeps event names independent of the
                        // device language. Example: group "Nature" sends
                        // "theme_cloud_enter_click_nature".
                        LockReporter.sendEvent(
                            "theme_home",
                            "theme_cloud_enter_click_" + group.lowercase(Locale.ENGLISH)
                        )
                    }
                } else {
                    // Only position 0 of the Custom group picks an image; later Custom cards and
                    // all other groups go to the detail screen.
                    if ("Custom" == group && position == 0) {
                        // 剩余空间不足时先提示，不进入图片选择
                        val freeSpaceMb = SourceClassifier.getFreeStorageMb().toInt()
                        val minRequiredData = AdConfig.getMinRequiredDataMem()
                        if (freeSpaceMb < minRequiredData) {
                            LowMemoryNoticeDialog(host, freeSpaceMb, minRequiredData).show()
                            return Unit
                        }
                        // Both flags are set before `pickImage` is called, so they are already in
                        // place when the picker takes over.
                        activity.resultPending = true
                        if (!activity.isThirdParty) {
                            // This change to the lock state is applied only when the host is not
                            // handling a third-party package.
                            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
                        }
                        ImageUtils.pickImage(activity)
                    } else {
                        // Unlike the list branch, a null package name is passed through as-is; it
                        // still makes "is_third" true.
                        val packageName2 = activity.targetPackageName
                        val intent2 = Intent(host, ThemeDetailActivity::class.java)
                        intent2.putExtra("extra_package_name", packageName2)
                        intent2.putExtra("extra_position", position)
                        intent2.putExtra("extra_group", group)
                        intent2.putExtra(
                            "is_third",
                            MainApplication.appContext.packageName != packageName2
                        )
                        host.startActivity(intent2)
                        if ("Custom" == group) {
                            LockReporter.sendEvent("theme_home", "theme_custom_card_click")
                        } else if ("Color" == group) {
                            LockReporter.sendEvent("theme_home", "theme_color_card_click")
                        } else {
                            // Card events for cloud groups use one fixed name, unlike enter
                            // events, which append the group.
                            LockReporter.sendEvent("theme_home", "theme_cloud_card_click")
                        }
                    }
                }
                return Unit
            }
            else -> {
                // `p2` is cast to `HashSet<ImageBean>` unchecked, and the imported function's
                // result becomes this callback's result.
                return FileImportBOrCActivity.onItemsSelectChanged(
                    host as FileImportBOrCActivity,
                    p1 as Int,
                    p2 as HashSet<ImageBean>
                )
            }
        }
    }
}
