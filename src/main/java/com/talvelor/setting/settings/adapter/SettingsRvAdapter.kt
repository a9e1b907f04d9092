/*
 * Builds a two-level settings list whose top rows are header views (type 9), plain views (type 0)
 * or expandable group views (type 8), and each group row hosts its own nested RecyclerView backed
 * by a SettingsChildRvAdapter. A group's child adapter is created and filled the first time that
 * group is bound, then cached under the group's titleRes. Its rows come from switch states and
 * values read from the LockProvider, MmkvStore, LocaleHelper and the package manager. bindItem
 * also records a weak reference to each group's nested RecyclerView under the same key.
 * expandItemAndScrollTo and refreshChildItem rely on those two maps, so they only reach groups
 * that have been bound at least once.
 */
package com.talvelor.setting.settings.adapter

import app.background.AdminHelper
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MainApplication
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.setting.databinding.SettingItemSettingsBinding
import com.talvelor.setting.databinding.SettingItemSettingsExpandBinding
import com.talvelor.setting.databinding.SettingItemSettingsTopModuleBinding
import com.talvelor.setting.settings.SettingActivity
import drawable.DrawableLoader
import app.util2.DurationFormatter
import app.lock.listeners.HapticUtils
import kotlin.jvm.internal.Ref
import app.locale.LocaleHelper
import router.provider.ServiceLocator
import app.storage.model.SettingItem
import app.recycler.ViewBindingHolder
import app.util4.ResourceUtil
import scroll.ScrollToItemRunnable
import app.views.CenteredImageSpan
import storage.MmkvStore
import app.cue.StringUtils
import java.lang.ref.WeakReference
import java.util.Locale

class SettingsRvAdapter(context: SettingActivity?, clickListener: SettingActivity?) :
    BaseMultiItemVbRecAdapter<SettingItem>(context, clickListener) {
    /**
     * Nested-list adapters keyed by a group's titleRes. An entry is added once, on the first bind
     * of that group, and reused afterwards, so child rows keep their data across rebinds.
     */
    val childAdapters: HashMap<Int, SettingsChildRvAdapter> = HashMap<Int, SettingsChildRvAdapter>()
    /**
     * Looked up once per adapter. When it is null, no child adapter is ever stored, so group rows
     * get no nested adapter.
     */
    val lockProvider: LockProvider? = ServiceLocator.get(LockProvider::class.java)
    /**
     * Weak references to each group's nested RecyclerView, keyed like childAdapters and replaced
     * on every bind, so later scrolling can reach the current view without holding a view alive.
     */
    val childRecyclerViews: HashMap<Int, WeakReference<RecyclerView>> =
        HashMap<Int, WeakReference<RecyclerView>>()

    init {
        // Type 8 is the expandable group row; its nested list and child adapter are set up in
        // bindItem.
        registerItemType(8, SettingItemSettingsExpandBinding::class.java)
        //一级 header
        registerItemType(9, SettingItemSettingsTopModuleBinding::class.java)
        //无二级目录
        registerItemType(0, SettingItemSettingsBinding::class.java)
    }

    override fun bindItem(holder: ViewBindingHolder, bean: SettingItem, position: Int) {
        // Dispatches on viewType against the keys registered in init (9, 8, 0). Any other
        // value binds nothing.
        when (holder.viewType) {
            9 -> {
                val s1 = holder.castBinding<SettingItemSettingsTopModuleBinding>(SettingItemSettingsTopModuleBinding::class.java)
                s1.getRoot().setBackgroundResource(2131362907)
                s1.secondLabel.setText(bean.titleRes)
                s1.firstLabel.setText(bean.summary)
                val image = s1.firstImage
                val avatar = s1.avatar
                // A non-zero imageRes shows the avatar view; otherwise bean.id is used as the
                // image resource. The unused view is made INVISIBLE rather than GONE, so it keeps
                // its layout space.
                if (bean.imageRes != 0) {
                    avatar.setImageResource(bean.imageRes)
                    image.setVisibility(View.INVISIBLE)
                    avatar.setVisibility(View.VISIBLE)
                } else {
                    image.setImageResource(bean.id)
                    avatar.setVisibility(View.INVISIBLE)
                    image.setVisibility(View.VISIBLE)
                }
                // The badge drawable is picked by layout direction, one for RTL and another for
                // LTR. The badge is removed entirely (GONE) when the item is not new.
                if (bean.isNew) {
                    if (LocaleHelper.isRtl()) s1.secondImage.setImageResource(2131362076) else s1.secondImage.setImageResource(
                        2131362075
                    )
                    s1.secondImage.setVisibility(View.VISIBLE)
                } else {
                    s1.secondImage.setVisibility(View.GONE)
                }
            }

            8 -> {
                val s = holder.castBinding<SettingItemSettingsExpandBinding>(SettingItemSettingsExpandBinding::class.java)
                // A fresh GradientDrawable on each bind gives the group row a solid color and a
                // corner radius of 16 times the value from ResourceUtil.getDimensionPx.
                val shape: GradientDrawable = GradientDrawable()
                shape.setCornerRadius(16 * ResourceUtil.getDimensionPx(2131100183))
                shape.setColor(ResourceUtil.getColorRes(2131165387))
                s.getRoot().setBackground(shape)
                s.secondLabel.setText(bean.titleRes)
                val desc: CharSequence? = bean.summary
                s.firstLabel.setText(desc)

                // A miss here means this group has not been built yet, or the lock provider was
                // null when it was last bound.
                var child = childAdapters[bean.titleRes]
                val context = mContext
                if (child == null) {
                    //初始化二级列表页面 初始设置数据
                    child = SettingsChildRvAdapter(context, itemClickListener)
                    // Types 0, 2 and 3 are all registered against SettingItemSettingsBinding, so
                    // every child row uses the same layout.
                    child.registerItemType(
                        0,
                        SettingItemSettingsBinding::class.java
                    )
                    child.registerItemType(
                        2,
                        SettingItemSettingsBinding::class.java
                    )
                    child.registerItemType(
                        3,
                        SettingItemSettingsBinding::class.java
                    )
                    val lockProvider = this.lockProvider
                    if (lockProvider != null) {
                        // Read here so the relock group can choose its summary text; only that
                        // branch uses it.
                        var relockMode = lockProvider.getRelockMode()
                        val list: MutableList<SettingItem> = ArrayList<SettingItem>()
                        // The group's titleRes selects which child rows are built. Any other
                        // titleRes leaves the list empty, but the empty child adapter is still
                        // cached.
                        when (bean.titleRes) {
                            2131820623 -> {
                                // These five-argument items end with a boolean that is read live,
                                // from the lock provider or, for the second item, from AdminHelper
                                // using this adapter's context.
                                list.add(
                                    SettingItem(
                                        ResourceUtil.getFormattedString(
                                            2131820677,
                                            ResourceUtil.getStringRes(2131820681)
                                        ),
                                        3,
                                        2131820676,
                                        2131362912,
                                        lockProvider.isAppLock()
                                    )
                                )
                                // This item is built with 2131362962, the id that
                                // expandItemAndScrollTo maps type 104 to within this group.
                                list.add(
                                    SettingItem(
                                        null,
                                        3,
                                        2131822076,
                                        2131362962,
                                        AdminHelper.isDeviceAdminActive(context)
                                    )
                                )
                                list.add(
                                    SettingItem(
                                        null,
                                        3,
                                        2131821318,
                                        2131362947,
                                        lockProvider.isLockNewApp()
                                    )
                                )
                            }

                            2131820656 -> {
                                list.add(
                                    SettingItem(
                                        null,
                                        3,
                                        2131822127,
                                        2131362950,
                                        lockProvider.isVibrationOnInput()
                                    )
                                )
                                // Only one of the two items is added: a non-zero unLockType yields
                                // the item built with isRandomKeyboard, and zero yields the one
                                // built with isHidePatternPath.
                                if (lockProvider.unLockType() != 0) {
                                    list.add(
                                        SettingItem(
                                            null, 3, 2131821628,
                                            2131362953, lockProvider.isRandomKeyboard()
                                        )
                                    )
                                } else {
                                    list.add(
                                        SettingItem(
                                            null, 3, 2131821543,
                                            2131362945, lockProvider.isHidePatternPath()
                                        )
                                    )
                                }
                            }

                            2131821134 -> {
                                list.add(
                                    SettingItem(
                                        0,
                                        2131821673,
                                        2131362958,
                                        null
                                    )
                                )
                                list.add(
                                    SettingItem(
                                        0,
                                        2131821034,
                                        2131362941,
                                        null
                                    )
                                )
                                list.add(
                                    SettingItem(
                                        0,
                                        2131820695,
                                        2131362952,
                                        null
                                    )
                                )
                            }

                            2131821795 -> {
                                var relockStr: String
                                // A negative mode uses one fixed string and zero uses another. Any
                                // positive value goes through DurationFormatter; for example,
                                // relockMode 30 becomes formatDuration(30, context). Each !!
                                // throws if its lookup returns null.
                                if (relockMode < 0) {
                                    relockStr = ResourceUtil.getStringRes(2131821652)!!
                                } else if (relockMode == 0) {
                                    relockStr = ResourceUtil.getStringRes(2131820626)!!
                                } else {
                                    relockStr = DurationFormatter.formatDuration(
                                        relockMode, context
                                    )!!
                                }
                                // This item is built with 2131362956, the id that
                                // expandItemAndScrollTo maps type 105 to within this group.
                                list.add(
                                    SettingItem(
                                        2,
                                        2131821653, 2131362956,
                                        relockStr
                                    )
                                )

                                // The row is added unless the result is exactly true. A null store
                                // also yields null here, so the row is shown.
                                val skipped = MmkvStore.mmkv
                                    ?.a("base_permission_skip", false)
                                if (skipped != true) {
                                    list.add(
                                        SettingItem(
                                            0,
                                            2131820708, 2131362963,
                                            ResourceUtil.getStringRes(2131821787)
                                        )
                                    )
                                }
                            }

                            2131821827 -> {
                                val locale: Locale = LocaleHelper.detectedLocale
                                // -1 is the default when no index is stored, and it selects a
                                // fixed string instead of a language name.
                                val languageIndex = MmkvStore.getInt("language_index", -1)

                                var loc: String?
                                if (languageIndex == -1) {
                                    loc = ResourceUtil.getStringRes(2131820852)
                                } else {
                                    val names: Array<String> = LocaleHelper.languageNames
                                    // An index outside supportedLocales falls back to 0; for
                                    // example, 7 with five supported locales shows names[0]. This
                                    // assumes languageNames has at least as many entries as
                                    // supportedLocales.
                                    loc = names[if (languageIndex >= 0 && languageIndex < LocaleHelper.supportedLocales.size) languageIndex else 0]
                                }
                                list.add(
                                    SettingItem(
                                        2,
                                        2131821264,
                                        2131362946,
                                        loc
                                    )
                                )

                                list.add(
                                    SettingItem(
                                        0,
                                        2131821798, 2131362959, null
                                    )
                                )
                                // The rating row is skipped for Indonesian, and otherwise whenever
                                // the stored flag reads exactly true.
                                if (!LocaleHelper.isIndonesian()) {
                                    val hasRate = MmkvStore.mmkv
                                        ?.a("has_rate_five_starts", false)

                                    if (hasRate != true) {
                                        list.add(
                                            SettingItem(
                                                0,
                                                2131821634, 2131362954, null
                                            )
                                        )
                                    }
                                }
                                list.add(
                                    SettingItem(
                                        0,
                                        2131821600, 2131362951, null
                                    )
                                )

                                // Any failure, including a null context reaching !!, is caught and
                                // leaves packageInfo null, so the version row shows an empty
                                // string.
                                var packageInfo: PackageInfo? = null
                                try {
                                    packageInfo = context!!.getPackageManager()
                                        .getPackageInfo(context.getPackageName(), 16384)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                list.add(
                                    SettingItem(
                                        0,
                                        2131822125,
                                        2131362965,
                                        if ((packageInfo != null)) packageInfo.versionName else ""
                                    )
                                )
                            }

                            else -> {}
                        }
                        // The adapter is stored only inside the lockProvider check. The rows are
                        // therefore built once per group, and later binds of the group reuse them
                        // as they are.
                        childAdapters.put(bean.titleRes, child)
                        child.refreshAllData(list)
                    }
                }

                // A new LinearLayoutManager and the cached adapter (or null) are set on every
                // bind, because the nested RecyclerView may be a recycled view from another group.
                val manager = LinearLayoutManager(context)
                val recyclerView = s.recyclerView
                recyclerView.setLayoutManager(manager)

                recyclerView.setAdapter(childAdapters.get(bean.titleRes))

                val expanded = bean.checked
                val arrowView = s.iconImage
                val root = s.getRoot()
                // bean.checked acts as the expanded flag. Expanded turns the arrow 180 degrees,
                // shows the nested list and hides the summary with zero bottom padding; collapsed
                // reverses this and adds a scaled bottom padding.
                if (expanded) {
                    arrowView.setRotation(180f)
                    recyclerView.setVisibility(View.VISIBLE)
                    s.firstLabel.setVisibility(View.GONE)
                    root.setPadding(0, 0, 0, 0)
                } else {
                    arrowView.setRotation(0f)
                    recyclerView.setVisibility(View.GONE)
                    s.firstLabel.setVisibility(View.VISIBLE)
                    root.setPadding(
                        0,
                        0,
                        0,
                        HapticUtils.scaledDimension(2131100183, 12f, 0.5f).toInt()
                    )
                }

                // This overwrites any earlier entry, so the map points at the view that last bound
                // this group.
                childRecyclerViews.put(bean.titleRes, WeakReference<RecyclerView>(recyclerView))
            }

            0 -> {
                val s0 = holder.castBinding<SettingItemSettingsBinding>(SettingItemSettingsBinding::class.java)
                // Plain rows use bean.id as the icon resource and reset the background on each
                // bind.
                s0.firstImage.setImageResource(bean.id)
                s0.root.setBackgroundResource(2131362907)


                // Two titleRes values get special title text; every other value is passed to
                // setText as a string resource id.
                when (bean.titleRes) {
                    2131820723 -> {
                        val tip: String? = ResourceUtil.getStringRes(bean.titleRes)
                        val tipFix: String = StringUtils.addSuffix(tip, "   ")
                        val spannableString = SpannableString(tipFix)
                        // The drawable follows layout direction and uses the same pair of ids as
                        // the header badge.
                        val drawable: Drawable?
                        if (LocaleHelper.isRtl()) {
                            drawable = DrawableLoader.load(
                                MainApplication.appContext,
                                2131362076
                            )
                        } else {
                            drawable = DrawableLoader.load(
                                MainApplication.appContext,
                                2131362075
                            )
                        }
                        // 调整图标大小
                        drawable!!.setBounds(
                            0,
                            0,
                            ResourceUtil.getDimensionPixelSize(2131100312),
                            ResourceUtil.getDimensionPixelSize(2131100222)
                        )
                        // 设置 Span
                        val imageSpan: CenteredImageSpan =
                            CenteredImageSpan(drawable)
                        // The span covers only the last character of tipFix, so the icon is drawn
                        // in place of that final character, after the text.
                        spannableString.setSpan(
                            imageSpan,
                            tipFix.length - 1,
                            tipFix.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        s0.thirdLabel.setText(spannableString)
                    }

                    2131820686 -> {
                        // Title resource 2131820686 is used as a format string, with another
                        // string resource as its argument.
                        s0.thirdLabel.setText(
                            ResourceUtil.getFormattedString(
                                2131820686,
                                ResourceUtil.getStringRes(2131821314)
                            )
                        )
                    }

                    else -> {
                        s0.thirdLabel.setText(bean.titleRes)
                    }
                }
                // TextUtils.isEmpty treats null and empty alike, so either one hides the summary
                // line.
                if (!TextUtils.isEmpty(bean.summary)) {
                    s0.firstLabel.setText(bean.summary)
                    s0.firstLabel.setVisibility(View.VISIBLE)
                } else {
                    s0.firstLabel.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Expands a group and, after a delay, scrolls its nested list to one option. Only types 104
     * and 105 are handled, each mapped to a fixed option id and group titleRes; other values
     * return at once. Each later step also returns early when the list, child adapter, stored view
     * or matching option is missing.
     */
    fun expandItemAndScrollTo(type: Int, mCallback: ((SettingActivity.PressFeedbackRunnable) -> Unit)?) {
        // 1. 从 type 中提取两个 id
        val optionId: Int
        val groupTitleRes: Int
        when (type) {
            104 -> {
                optionId = 2131362962
                groupTitleRes = 2131820623
            }
            105 -> {
                optionId =2131362956
                groupTitleRes = 2131821795
            }
            else -> return // 不支持的 type，直接返回
        }

        // 2. 找到一级列表中对应的 groupTitleRes 位置并展开
        val baseList = this.baseList ?: return
        for (i in baseList.indices) {
            val item = baseList[i] as SettingItem
            if (item.titleRes == groupTitleRes) {
                item.checked = true  // 展开
                // Only the first matching group is expanded. notifyItemChanged only schedules a
                // rebind, so the lookups below still see the adapter and view from the group's
                // earlier binds. A group never bound before makes the method return at the child
                // lookup.
                notifyItemChanged(i)
                break
            }
        }

        // 3. 找到二级列表中的 optionId 位置
        val child = childAdapters[groupTitleRes] ?: return
        // The found position is boxed in an IntRef and handed to ScrollToItemRunnable; -1 marks
        // not found.
        val childPos = Ref.IntRef()
        childPos.element = -1
        for (j in child.baseList.indices) {
            val item = child.baseList[j] as SettingItem
            if (item.id == optionId) {
                childPos.element = j
                break
            }
        }
        if (childPos.element < 0) return // 未找到对应的 child

        // 4. 延时滚动到二级列表对应 item
        val rvRef = childRecyclerViews[groupTitleRes] ?: return
        val rv = rvRef.get() ?: return
        // The 500 ms delay lets the scheduled rebind expand the group before ScrollToItemRunnable
        // runs on the nested RecyclerView.
        rv.postDelayed(ScrollToItemRunnable(rv, childPos, mCallback), 500)
    }

    /**
     * Rebinds one child row of a cached group so it reflects changed state. Nothing happens when
     * the group has no child adapter or the position falls outside 0 until the list size, for
     * example position 3 in a three-item list.
     */
    fun refreshChildItem(titleRes: Int, position: Int) {
        if (childAdapters.get(titleRes) == null) {
            return
        }
        val adapter = childAdapters.get(titleRes)
        // 刷新指定选项的状态
        if ((adapter!!.baseList != null && position >= 0) && (adapter.baseList.size > position)) {
            adapter.notifyItemChanged(position)
        }
    }
}
