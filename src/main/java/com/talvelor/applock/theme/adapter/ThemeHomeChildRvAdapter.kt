/*
 * Binds the horizontal theme cards inside one theme home section. Two item layouts are registered,
 * but only view type 0 is filled. A type-0 card shows a disabled pattern or PIN preview chosen by
 * the lock mode read at construction, then loads its image by fileType: type 2 is a parsed colour,
 * types 3 and 4 are a private file or a downloaded file, and type 1 is a file from the theme_lock
 * directory with an extra tap target on non-default cards. ThemeHomeRvAdapter creates one instance
 * per section, sets themeDir and, for Custom sections, callback, and then pushes the section's
 * items in. Targets and listeners receive the adapter, binding, item and position, and contextOf
 * exposes the context to them.
 */
package com.talvelor.applock.theme.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import app.MainApplication
import app.ui.listener2.ThemeActionHandler
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeHomeChildAddBinding
import com.talvelor.applock.databinding.LockItemThemeHomeChildBinding
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter
import app.db.entity.ThemeLockItem
import app.lock.listeners.HapticUtils
import app.lock2.LockManager
import app.recycler.MultiItem
import app.recycler.ViewBindingHolder
import theme.ThemeHomeChildListener
import app.theme2.ThemeHomeClickListener
import app.theme2.ThemeHomeDialogListener
import app.theme2.ThemeHomePreviewTarget
import app.theme2.ThemeHomeTarget
import app.theme2.ThemeHomeThumbListener
import app.intruder.alert.ThemeUtils
import app.util4.ResourceUtil
import java.io.File

class ThemeHomeChildRvAdapter(
    context: Context,
    listener: ThemeHomeChildListener?
) : BaseMultiItemVbRecAdapter<ThemeLockItem>(context, listener) {
    /**
     * ThemeHomeRvAdapter sets this only for sections whose category is "Custom", and otherwise it
     * stays null.
     */
    var callback: ThemeActionHandler? = null
    /**
     * Read once at construction. When true, bindItem shows the pattern preview and type-4 cards
     * use isNew and shortDescription; when false, it shows the PIN preview and uses isHidden and
     * thumbnailUrl.
     */
    val patternMode = LockManager.Holder.INSTANCE.isPasswordNone
    /**
     * The parent adapter copies its own themeDir into this, and it is passed to loadAppIcon for
     * every card.
     */
    var themeDir: String? = null

    init {
        // bindItem fills views only when holder.viewType is 0. Holders in any other state
        // are left as inflated.
        registerItemType(0, LockItemThemeHomeChildBinding::class.java)
        registerItemType(1, LockItemThemeHomeChildAddBinding::class.java)
        context.packageManager
    }

    /**
     * With null data, fileType is null, so the lock preview is shown and no image branch runs.
     */
    override fun bindItem(holder: ViewBindingHolder, data: ThemeLockItem?, position: Int) {
        data as ThemeLockItem?
        if (holder?.viewType == 0) {
            holder?.castBinding(LockItemThemeHomeChildBinding::class.java)?.let { binding ->
                val lockView = binding.patternView
                val lockPinView = binding.pinCodeView
                val patternMode = this.patternMode
                // Type-4 cards show no lock preview.
                if (data?.fileType == 4) {
                    lockView.visibility = View.GONE
                    lockPinView.visibility = View.GONE
                } else if (patternMode) {
                    lockView.visibility = View.VISIBLE
                    lockView.setEnabled(false)
                    // Verified cards use the text_white resource, and all other cards use plain
                    // Color.WHITE.
                    lockView.setNormalStateColor(if (data?.isVerified == true) ResourceUtil.getColorRes(R.color.text_white) else Color.WHITE)
                } else {
                    lockPinView.visibility = View.VISIBLE
                    lockPinView.setEnabled(false)
                    lockPinView.setPinNumberTextColor(if (data?.isVerified == true) R.color.text_white else R.color.text_hint)
                    // The size is 60% of text_4 plus 0.5, truncated. For example, 40 px gives 24 +
                    // 0.5 = 24.5, which becomes 24.
                    val textSize =
                        ResourceUtil.getDimensionPx(R.dimen.text_4) * 6 / 10 + 0.5f
                    lockPinView.setPinCodeTextSize(textSize.toInt().toFloat())
                    lockPinView.setPinCodeDeleteIcon(R.drawable.lock_ic_theme_normal)
                    // Unlike setPinNumberTextColor above, which takes a resource id, this call
                    // takes a resolved colour.
                    lockPinView.setLastDotTint(
                        ResourceUtil.getColorRes(
                            if (data?.isVerified == true) R.color.text_white else R.color.text_hint
                        )
                    )
                }
                val ivRem = binding.firstImage
                val dividerView = binding.divider
                // Only default themes show the divider and firstImage.
                if (data?.isDefault == true) {
                    dividerView.visibility = View.VISIBLE
                    ivRem.visibility = View.VISIBLE
                } else {
                    dividerView.visibility = View.GONE
                    ivRem.visibility = View.GONE
                }
                ThemeUtils.loadAppIcon(
                    binding.thirdImage,
                    themeDir,
                    HapticUtils.scaledDimension(R.dimen.font_30, 4f, 0.5f).toInt()
                )
                val fileType = data?.fileType
                val mContext: Context = this.mContext
                val animationView = binding.lottieView
                val shapeFrame = binding.frameLayout
                val imageView = binding.shapeableImage
                // secondImage is hidden first so that a recycled card does not keep it. Only
                // non-default type-1 cards show it again.
                binding.secondImage.visibility = View.GONE
                // appName holds a colour string. Clearing Glide first stops an earlier load on
                // this recycled view from replacing the colour. If the string cannot be parsed,
                // the catch swallows the error and the view stays cleared.
                if (fileType == 2) {
                    shapeFrame.visibility = View.GONE
                    animationView.cancelAnimation()
                    try {
                        Glide.with(mContext).clear(imageView)
                        val backgroundColor: String = data!!.appName
                        val color = Color.parseColor(backgroundColor)
                        imageView.setTag(R.id.iv_a, position)
                        imageView.setBackgroundColor(color)
                    } catch (e: Exception) {
                    }
                } else if (fileType == 3) {
                    // Unlike the download list, type 3 here has no selected case and always shows
                    // the frame and plays the animation.
                    shapeFrame.visibility = View.VISIBLE
                    animationView.playAnimation()
                    // Premium themes come from theme_lock/<author>. All other themes are
                    // downloaded from themeDomain plus the fixed path plus the author field.
                    if (data?.isPremium == true) {
                        val file = File(
                            MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE),
                            data?.author
                        )
                        imageView.setTag(R.id.iv_a, position)
                        Glide.with(mContext)
                            .load(file)
                            .listener(ThemeHomeThumbListener(binding))
                            .into(imageView)
                    } else {
                        imageView.setTag(R.id.iv_a, position)
                        val fileUrl =
                            ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/${data?.author}"
                        val target = ThemeHomePreviewTarget(
                            position,
                            binding,
                            this,
                            data
                        )
                        // asFile makes Glide hand the downloaded File to ThemeHomePreviewTarget
                        // rather than decoding it into the view.
                        Glide.with(mContext).asFile().load(fileUrl)
                            .into(target)
                    }
                } else if (fileType == 4) {
                    shapeFrame.visibility = View.VISIBLE
                    animationView.playAnimation()
                    // In pattern mode with isNew set, the image is read from
                    // theme_lock/<shortDescription>. In PIN mode with isHidden unset, it is
                    // downloaded from the theme domain using thumbnailUrl.
                    if ((patternMode && data?.isNew == true) || (!patternMode && data?.isHidden == true)) {
                        val localPath = if (patternMode) data?.shortDescription else data?.thumbnailUrl
                        val file =
                            File(MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE), localPath)
                        imageView.setTag(R.id.iv_a, position)
                        Glide.with(mContext).asDrawable().load(file)
                            .listener(ThemeHomeDialogListener(binding, 0)).into(imageView)
                    } else {
                        imageView.setTag(R.id.iv_a, position)
                        val url =
                            ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/${if (patternMode) data?.shortDescription else data?.thumbnailUrl}"
                        val target = ThemeHomeTarget(
                            position,
                            binding,
                            this,
                            data
                        )
                        Glide.with(mContext).asFile().load(url)
                            .into(target)
                    }
                } else if (fileType == 1) {
                    shapeFrame.visibility = View.GONE
                    animationView.cancelAnimation()
                    // data is non-null here, because fileType equal to 1 could only have been read
                    // from it.
                    if (data!!.isDefault) {
                        binding.secondImage.visibility = View.GONE
                    } else {
                        val ivDel = binding.secondImage
                        ivDel.visibility = View.VISIBLE
                        // The listener gets this adapter, the item and its position.
                        ivDel.setOnClickListener(ThemeHomeClickListener(this, data, position))
                    }
                    imageView.setTag(R.id.iv_a, position)
                    Glide.with(mContext)
                        .asDrawable()
                        .load(File(mContext.getDir("theme_lock", Context.MODE_PRIVATE), data.configFileName))
                        .into(imageView)
                }
            }
        }
    }

    companion object {
        /** The adapter's context (its activity), for the tasks that load its rows' images. */
        @JvmStatic
        fun contextOf(adapter: ThemeHomeChildRvAdapter): android.content.Context = adapter.mContext
    }
}
