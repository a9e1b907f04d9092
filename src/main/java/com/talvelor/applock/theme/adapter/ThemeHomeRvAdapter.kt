/*
 * Binds the theme home screen's sections. Type-0 rows show a section title and a horizontal list
 * of theme cards, and type-1 rows show a single tap target. Each section's child adapter is
 * created on its first bind, stored in childAdapters under the section title and reused on later
 * binds, so a rebind only refreshes that adapter's data. showThemeDialog builds and shows an
 * AppCommonDialog whose buttons report to a ThemeDialogCallback carrying this adapter, the item
 * and its position.
 */
package com.talvelor.applock.theme.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener2.ThemeActionHandler
import app.ui.listener2.ThemeClickAction2
import callbacks.ThemeDialogCallback
import app.ui.listener2.ThemeHomeItemFunction
import com.talvelor.applock.databinding.LockItemThemeHomeCustomBinding
import com.talvelor.applock.databinding.LockItemThemeHomeListBinding
import com.talvelor.applock.theme.ThemeHomeActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import com.talvelor.bases.component.dialog.AppCommonDialog
import app.db.entity.ThemeLockItem
import app.theme.model.ThemeSection
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.util2.TextStyles
import app.theme2.CustomThemeClickListener
import app.theme2.HomeFilterClickListener
import theme.ThemeHomeChildListener
import app.util4.ResourceUtil

class ThemeHomeRvAdapter(
    activity: ThemeHomeActivity, val themeDir: String,
    val itemCallback: ThemeClickAction2
) : BaseMultiItemVbRecAdapter<ThemeSection>(activity, null) {
    @JvmField
    var clickListener: ThemeHomeItemFunction? = null
    /**
     * Keyed by section title in insertion order, so two sections with the same title share one
     * child adapter and the later bind's items replace the earlier ones.
     */
    val childAdapters = LinkedHashMap<String?, ThemeHomeChildRvAdapter>()

    init {
        registerItemType(0, LockItemThemeHomeListBinding::class.java)
        registerItemType(1, LockItemThemeHomeCustomBinding::class.java)
    }

    /**
     * Throws IllegalArgumentException when the adapter's context is not an Activity, or when the
     * resolved title string is empty. In either case no dialog is shown.
     */
    fun showThemeDialog(themeInfoBean: ThemeLockItem, position: Int) {
        val mContext = this.mContext
        require(mContext is Activity) { "Context must be Activity!" }
        val builder = AppCommonDialog.DialogConfig()
        builder.hideSecondaryButton = false
        builder.useOutlinedStyle = false
        builder.useDefaultImageSize = false
        builder.imageWidth = -1
        builder.imageHeight = -1
        builder.dismissOnClick = true
        builder.lightTheme = true
        builder.activity = mContext
        builder.imageResId = 2131362130
        builder.title = ResourceUtil.getStringRes(2131821897)
        val content = ResourceUtil.getStringRes(2131820861)
        builder.message = TextStyles.styleBoldTagsWithOptions(this.mContext, content, false, 2131165281)
        builder.positiveText = ResourceUtil.getStringRes(2131820855)
        builder.negativeText = ResourceUtil.getStringRes(2131820585)
        // This later assignment overrides the false set above, so the dialog is built with the
        // outlined style.
        builder.useOutlinedStyle = true
        // The dialog's result goes to ThemeDialogCallback, which receives this adapter, the item,
        // the position and the value 1.
        builder.listener = ThemeDialogCallback(this, themeInfoBean, position, 1)
        require(!TextUtils.isEmpty(builder.title)) { "Dialog title is empty!" }
        AppCommonDialog(builder.activity, builder).show()
    }

    /**
     * Binding a row does not touch childAdapters entries for other titles, so adapters for
     * sections that have scrolled away stay cached.
     */
    override fun bindItem(holder: ViewBindingHolder, data: ThemeSection?, position: Int) {
        data as ThemeSection?
        if (holder?.viewType == 0) {
            holder?.castBinding(LockItemThemeHomeListBinding::class.java)?.let { binding ->
                binding.titleText.text = data?.title
                // Tapping the section header passes the whole section to HomeFilterClickListener.
                binding.contentLayout.setOnClickListener(
                    HomeFilterClickListener(
                        this,
                        data
                    )
                )
                var childAdapter = childAdapters[data?.title]
                val contextRef: Context = mContext
                if (childAdapter == null) {
                    val key = data?.title ?: ""
                    // The child's listener is bound to this adapter and to the section that first
                    // created it.
                    childAdapter = ThemeHomeChildRvAdapter(
                        contextRef,
                        ThemeHomeChildListener(this, data)
                    )
                    childAdapter.themeDir = themeDir
                    // Only the section whose category equals "Custom" gets a ThemeActionHandler,
                    // with action 1.
                    if ("Custom" == data?.category) {
                        childAdapter.callback = ThemeActionHandler(this, 1)
                    }
                    childAdapters[key] = childAdapter
                }
                // A new horizontal manager is set on every bind, so a recycled row never keeps the
                // previous section's layout state.
                val linearLayoutManager = LinearLayoutManager(contextRef, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.setLayoutManager(linearLayoutManager)
                binding.recyclerView.setAdapter(childAdapters[data?.title])
                val recyclerViewAdapter = childAdapters[data?.title]
                // A null section or a null item list is pushed in as an empty list, which clears
                // the child row.
                recyclerViewAdapter?.refreshAllData(data?.items ?: emptyList())
            }

        } else if (holder?.viewType == 1) {
            holder?.castBinding(LockItemThemeHomeCustomBinding::class.java)?.let { binding ->
                val listener = CustomThemeClickListener(this)
                // The whole custom row is a single tap target that reports to
                // CustomThemeClickListener.
                binding.root.setOnClickListener(listener)
            }
        }
    }
}
