/*
 * Fills a theme grid whose cells come in two registered view types, but binds content only into
 * the normal type; the add type gets no binding here. For each normal cell it picks a lock preview
 * (pattern, PIN or none), shows the default-theme markers, loads the app icon, and then chooses
 * how to load the thumbnail from the item's fileType. Type 2 becomes a solid color, types 3 and 4
 * load either a file from the private "theme_lock" directory or a remote download, and type 1
 * loads a local file and shows an action icon. usePattern is read once when the adapter is built,
 * so it holds for the adapter's whole life, while selectedTheme should be set by the caller before
 * data arrives.
 */
package com.talvelor.applock.theme.adapter

import app.ui.listener2.ThemeActionHandler
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import app.MainApplication
import app.ui.time.TimeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeListAddBinding
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import app.db.entity.ThemeLockItem
import app.lock.listeners.HapticUtils
import listeners.OnItemClickListener
import app.lock2.LockManager
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import app.util4.ResourceUtil
import app.theme2.ListThemeFallbackLoadListener
import app.theme2.ListThemeFileTarget
import app.theme2.ModeLoadListener
import app.theme2.ThemeListDownloadTarget
import app.intruder.alert.ThemeUtils
import java.io.File

class ThemeListRvAdapter(context: Context, clickListener: OnItemClickListener<ThemeLockItem>?) : BaseMultiItemVbRecAdapter<ThemeLockItem>(
    context, clickListener
) {
    /**
     * Handed to ThemeUtils.loadAppIcon for every bound cell, and may be null.
     */
    var selectedTheme: String? = null
    /**
     * True when LockManager reports isPasswordNone. It chooses the pattern preview over the PIN
     * preview, decides which item field names the thumbnail file (shortDescription or
     * thumbnailUrl), and decides which flag marks that file as local (isNew or isHidden).
     */
    val usePattern: Boolean

    var listener: ThemeActionHandler? = null
    init {
        val sm = LockManager.InstanceHolder.INSTANCE.isPasswordNone()
        this.usePattern = sm
        // View type 0 maps to the normal cell binding and type 1 to the add cell binding, and
        // bindItem returns early for anything but type 0.
        registerItemType(ItemType.NORMAL, LockItemThemeListBinding::class.java)
        registerItemType(ItemType.ADD, LockItemThemeListAddBinding::class.java)
        val packageManager: PackageManager = context.packageManager
    }

    override fun bindItem(holder: ViewBindingHolder, bean: ThemeLockItem?, position: Int) {
        val themeItem = bean as ThemeLockItem?
        if (holder == null || holder.viewType != ItemType.NORMAL) return
        val binding = holder.castBinding(
            LockItemThemeListBinding::class.java
        ) ?: return
        val pinCodeView = binding.pinCodeView
        val patternView = binding.patternView
        // Type 4 items show no lock preview at all. Otherwise usePattern picks exactly one of the
        // two previews, and it is disabled so the preview cannot take input.
        if (themeItem != null && themeItem.fileType == 4) {
            patternView.visibility = View.GONE
            pinCodeView.visibility = View.GONE
        } else if (usePattern) {
            patternView.visibility = View.VISIBLE
            patternView.isEnabled = false
            // Verified items draw the pattern in the resolved color resource, and all others draw
            // it in white.
            patternView.setNormalStateColor(if (themeItem != null && themeItem.isVerified) ResourceUtil.getColorRes(2131165263) else Color.WHITE)
        } else {
            pinCodeView.visibility = View.VISIBLE
            pinCodeView.isEnabled = false
            // Verified and unverified items switch between the same two resource ids for both the
            // digits and the last-dot tint.
            pinCodeView.setPinNumberTextColor(if (themeItem != null && themeItem.isVerified) 2131165263 else 2131166072)
            pinCodeView.setLastDotTint(ResourceUtil.getColorRes(if (themeItem != null && themeItem.isVerified) 2131165263 else 2131166072))
            // Takes seventy percent of the dimension and rounds half up before truncating, so a 40
            // px dimension gives 28 + 0.5 = 28.5, which becomes 28.
            pinCodeView.setPinCodeTextSize((ResourceUtil.getDimensionPx(2131100962) * 7 / 10 + 0.5f).toInt().toFloat())
            pinCodeView.setPinCodeDeleteIcon(2131362770)
            pinCodeView.setLastDotTint(
                ResourceUtil.getColorRes(
                    if (themeItem != null && themeItem.isVerified) 2131165263 else 2131166072
                )
            )
        }


        val primaryLine = binding.imageOne
        val backgroundLine = binding.dividerView
        // Both marker views appear only for the default theme, and each branch sets them
        // explicitly so that a recycled cell does not keep the previous item's state.
        if (themeItem != null && themeItem.isDefault) {
            backgroundLine.visibility = View.VISIBLE
            primaryLine.visibility = View.VISIBLE
        } else {
            backgroundLine.visibility = View.GONE
            primaryLine.visibility = View.GONE
        }

        val appIconView = binding.imageThree
        val iconSpacing = HapticUtils.scaledDimension(2131100183, 4f, 0.5f).toInt()
        ThemeUtils.loadAppIcon(appIconView, selectedTheme, iconSpacing)

        // A null item yields a null fileType, which matches no branch below, so the thumbnail
        // views are left as they are.
        val fileType = if (themeItem != null) themeItem.fileType else null
        val context = mContext
        // The action icon starts hidden on every bind, and only the type 1 branch may show it
        // again.
        binding.imageTwo.visibility = View.GONE
        when (fileType) {
            2 -> {
                // 资源类型
                val avatarImage = binding.avatarImage
                val shapeFrame = binding.shapeFrame
                val themeLottie = binding.animationView
                shapeFrame.visibility = View.GONE
                themeLottie.cancelAnimation()
                try {
                    // The first step clears any pending Glide load on the avatar so that an
                    // earlier request for a recycled cell cannot overwrite the color. The item's
                    // appName is then parsed as a color string, and a null item or a malformed
                    // string throws here and is swallowed by the catch.
                    val requestManager = Glide.with(context)
                    requestManager.clear(avatarImage)
                    val bgColor: String = themeItem!!.appName
                    val parsedColor = Color.parseColor(bgColor)
                    avatarImage.setTag(R.id.iv_item_theme_avatar_image, position)
                    avatarImage.setBackgroundColor(parsedColor)
                } catch (e: Exception) {
                }
            }

            4 -> {
                val avatarImage = binding.avatarImage
                val shapeFrame = binding.shapeFrame
                val themeLottie = binding.animationView
                shapeFrame.visibility = View.VISIBLE
                themeLottie.playAnimation()
                // Since && binds tighter than ||, pattern mode tests isNew and PIN mode tests
                // isHidden. When the test is true, the thumbnail loads from the local "theme_lock"
                // directory, and otherwise it is downloaded.
                if (usePattern && themeItem!!.isNew || !usePattern && themeItem!!.isHidden) {

                    avatarImage.setTag(R.id.iv_item_theme_avatar_image, position)
                    //读取本地文件
                    Glide.with(context)
                        .load(File(MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE), if (usePattern) themeItem!!.shortDescription else themeItem!!.thumbnailUrl))
                        .listener(ModeLoadListener(binding, 0))
                        .into(avatarImage) //加载
                } else {
                    // The mode's file name is appended to a fixed remote base path. Glide fetches
                    // it as a File into ListThemeFileTarget, which receives the position, the
                    // binding, this adapter and the item.
                    val thumbPath = "https://resource.themes.example/appself/applock.lockapps.fingerprint.password.applocker/theme/" + if (usePattern) themeItem!!.shortDescription else themeItem!!.thumbnailUrl
                    avatarImage.setTag(R.id.iv_item_theme_avatar_image, position)
                    val request = Glide.with(context)
                        .asFile()
                        .load(thumbPath)
                    request.into(ListThemeFileTarget(position, binding, this, themeItem!!))
                }
            }

            3 -> {
                val avatarImage = binding.avatarImage
                val shapeFrame = binding.shapeFrame
                val themeLottie = binding.animationView
                shapeFrame.visibility = View.VISIBLE
                themeLottie.playAnimation()

                // Type 3 always uses author as the file name. isPremium chooses the local file,
                // which uses ListThemeFallbackLoadListener, while the other case is a remote
                // download into ThemeListDownloadTarget.
                if (themeItem!!.isPremium) {
                    avatarImage.setTag(R.id.iv_item_theme_avatar_image, position)
                    Glide.with(context)
                        .load(File(MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE), themeItem.author))
                        .listener(
                            ListThemeFallbackLoadListener(
                                binding
                            )
                        )
                        .into(avatarImage) //加载
                } else {
                    val thumbPath = "https://resource.themes.example/appself/applock.lockapps.fingerprint.password.applocker/theme/" + themeItem.author
                    avatarImage.setTag(R.id.iv_item_theme_avatar_image, position)
                    val request = Glide.with(context)
                        .asFile()
                        .load(thumbPath)
                    request.into(ThemeListDownloadTarget(position, binding, this, themeItem))
                }
            }
            // The action icon is hidden for the default theme.
            1 -> {
                binding.shapeFrame.visibility = View.GONE
                binding.animationView.cancelAnimation()
                val visibility = if (themeItem!!.isDefault) View.GONE else View.VISIBLE
                val imageTwo = binding.imageTwo
                imageTwo.visibility = visibility
                // Taps on the action icon go to TimeClickListener, which is given this adapter,
                // the item and its position.
                imageTwo.setOnClickListener(TimeClickListener(this, themeItem, position))
                binding.avatarImage.setTag(R.id.iv_item_theme_avatar_image, position)
                // The file is loaded from the same private "theme_lock" directory, named by the
                // item's configFileName.
                Glide.with(context)
                    .load(File(context.getDir("theme_lock", Context.MODE_PRIVATE), themeItem.configFileName))
                    .into(binding.avatarImage) //加载
            }
        }
    }

    object ItemType {
        /** 正常主题项  */
        const val NORMAL: Int = 0

        /** 添加主题项  */
        const val ADD: Int = 1
    }
}
