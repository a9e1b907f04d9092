/*
 * Binds each row of a theme download list: it shows a disabled pattern or PIN preview, chosen by a
 * lock-mode flag read once when the adapter is built, and then fills the row image according to
 * the item's fileType. Type 2 paints a solid colour parsed from the item, type 3 loads a bundled
 * drawable or a private file or downloads a file, and type 4 does the same using fields chosen by
 * the lock mode. Before each image load, the ImageView is tagged with the row position. The
 * download targets and click listeners receive the adapter, the binding, the item and the
 * position, and contextOf gives them the adapter's context.
 */
package com.talvelor.applock.theme.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import app.MainApplication
import themeui.ThemeDataFetcher
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.applock.theme.ThemeDownloadActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.dispatch.WeakViewRunnable
import app.db.entity.ThemeLockItem
import app.lock.listeners.HapticUtils
import app.listeners.ListenerAdapter
import app.lock2.LockManager
import app.recycler.GenericViewHolder
import app.theme2.ThemeDownloadClickListener
import app.theme2.ThemeDownloadListImageListener
import app.theme2.ThemeDownloadPreviewTarget
import app.theme2.ThemeDownloadTapListener
import app.theme2.ThemeDownloadTarget
import app.theme2.ThemeDownloadThumbListener
import app.intruder.alert.ThemeUtils
import app.util4.ResourceUtil
import java.io.File

class ThemeDownloadRvAdapter(
    activity: ThemeDownloadActivity,
    listener: ListenerAdapter,
) : BaseViewBindRecycleAdapter<ThemeLockItem, LockItemThemeListBinding>(activity, listener) {
    var dataHolder: ThemeDataFetcher? = null
    /**
     * Read once, so later changes to the lock setting need a new adapter. When true, bindItem
     * shows the pattern preview and type-4 rows use isNew and shortDescription; when false, it
     * shows the PIN preview and uses isHidden and thumbnailUrl.
     */
    val patternMode = LockManager.Holder.INSTANCE.isPasswordNone
    /**
     * Passed to ThemeUtils.loadAppIcon for every row, and stays null until a caller sets it.
     */
    var imagePath: String? = null

    init {
        activity.packageManager
    }

    /**
     * Null data falls through every check as "not true". Because fileType is then null, the lock
     * preview is shown and none of the image branches runs, so the ImageView keeps whatever it
     * showed before.
     */
    override fun bindItem(holder: GenericViewHolder<LockItemThemeListBinding>, data: ThemeLockItem?, position: Int) {
        data as ThemeLockItem?
        (holder?.binding as LockItemThemeListBinding?)?.let { binding ->
            val lockView = binding.patternView
            val lockPinView = binding.pinCodeView
            val patternMode = this.patternMode
            // Type-4 rows show no lock preview at all.
            if (data?.fileType == 4) {
                lockView.visibility = View.GONE
                lockPinView.visibility = View.GONE
            } else if (patternMode) {
                lockView.visibility = View.VISIBLE
                // The preview is display-only, so it is disabled.
                lockView.setEnabled(false)
                // Verified rows take the text_white colour resource, and all other rows take plain
                // Color.WHITE.
                lockView.setNormalStateColor(if (data?.isVerified == true) ResourceUtil.getColorRes(R.color.text_white) else Color.WHITE)
            } else {
                lockPinView.visibility = View.VISIBLE
                lockPinView.setEnabled(false)
                // setPinNumberTextColor takes a colour resource id, but setLastDotTint below takes
                // an already resolved colour, so the two calls must not swap argument kinds.
                lockPinView.setPinNumberTextColor(if (data?.isVerified == true) R.color.text_white else R.color.text_hint)
                lockPinView.setLastDotTint(ResourceUtil.getColorRes(if (data?.isVerified == true) R.color.text_white else R.color.text_hint))
                // The size is 70% of text_4 plus 0.5, truncated so that it rounds. For example, 40
                // px gives 28 + 0.5 = 28.5, which becomes 28.
                val dimension: Float = ResourceUtil.getDimensionPx(R.dimen.text_4) * 7 / 10 + 0.5f
                val textSize = dimension.toInt()
                lockPinView.setPinCodeTextSize(textSize.toFloat())
                lockPinView.setPinCodeDeleteIcon(R.drawable.lock_ic_theme_normal)
                lockPinView.setLastDotTint(ResourceUtil.getColorRes(if (data?.isVerified == true) R.color.text_white else R.color.text_hint))
            }
            val imageOne = binding.imageOne
            val dividerView = binding.dividerView
            // Only default themes show the divider and imageOne.
            if (data?.isDefault == true) {
                dividerView.visibility = View.VISIBLE
                imageOne.visibility = View.VISIBLE
            } else {
                dividerView.visibility = View.GONE
                imageOne.visibility = View.GONE
            }
            // The icon size is the value from scaledDimension(font_30, 4f, 0.5f), truncated to an
            // Int.
            ThemeUtils.loadAppIcon(
                binding.imageThree,
                imagePath,
                HapticUtils.scaledDimension(R.dimen.font_30, 4f, 0.5f).toInt()
            )
            val tvVPlanDesc = binding.textView
            // Only the item with index 0 shows textView. WeakViewRunnable is posted so that it
            // runs on the UI thread after the current bind returns.
            if (data?.index == 0) {
                tvVPlanDesc.visibility = View.VISIBLE
                binding.rootView.post(WeakViewRunnable(binding, 2))
            } else tvVPlanDesc.visibility = View.GONE
            val imageTwo = binding.imageTwo
            // imageTwo is hidden first so that a recycled row does not keep its button. Only
            // non-default rows in the unselected type-3 branch or the type-4 branch show it again.
            imageTwo.visibility = View.GONE
            val fileType = data?.fileType
            val mContext: Context = this.mContext
            val animationView = binding.animationView
            val shapeFrame = binding.shapeFrame
            val imageView = binding.avatarImage
            // For type 2, appName holds a colour string such as "#RRGGBB". Glide.clear cancels any
            // earlier load on this recycled view so that it cannot overwrite the colour. If
            // parseColor rejects the string, the catch swallows the error and the view stays
            // cleared.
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
                // For a selected row, configFileName is resolved as a drawable name in the app's
                // own package. getIdentifier returns 0 when no such drawable exists, and in that
                // case nothing is loaded.
                if (data?.isSelected == true) {
                    shapeFrame.visibility = View.GONE
                    animationView.cancelAnimation()
                    val configFileName = data?.configFileName
                    val drawableResourceId = mContext.resources.getIdentifier(
                        configFileName,
                        "drawable",
                        mContext.getPackageName()
                    )
                    if (drawableResourceId != 0) {
                        imageView.setTag(R.id.iv_a, position)
                        Glide.with(mContext)
                            .asDrawable()
                            .load(drawableResourceId)
                            .into(imageView)
                    }
                } else {
                    shapeFrame.visibility = View.VISIBLE
                    animationView.playAnimation()
                    // Premium themes are read from the app-private theme_lock directory, using the
                    // author field as the file name.
                    if (data?.isPremium == true) {
                        val file = File(
                            MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE),
                            data?.author
                        )
                        imageView.setTag(R.id.iv_a, position)
                        Glide.with(mContext)
                            .load(file)
                            .listener(ThemeDownloadListImageListener(binding))
                            .into(imageView)
                    } else {
                        imageView.setTag(R.id.iv_a, position)
                        // The URL is built by joining themeDomain, the fixed path and the author
                        // field. For example, an author value of "x.png" gives a URL ending in
                        // ".../theme/x.png".
                        val fileUrl = ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/${data?.author}"
                        val target = ThemeDownloadPreviewTarget(
                            position,
                            binding,
                            this,
                            data
                        )
                        // asFile makes Glide fetch the URL into its cache and pass the resulting
                        // File to the target instead of a drawable.
                        Glide.with(mContext).asFile().load(fileUrl)
                            .into(target)
                    }
                    // Non-default rows get imageTwo back, tinted white when the item is verified
                    // and hint-coloured otherwise, and it responds to taps with
                    // ThemeDownloadClickListener.
                    if (data?.isDefault != true) {
                        imageTwo.visibility = View.VISIBLE
                        if (data?.isVerified == true) {
                            imageTwo.drawable?.setTint(ResourceUtil.getColorRes(R.color.text_white))
                        } else {
                            imageTwo.drawable?.setTint(ResourceUtil.getColorRes(R.color.text_hint))
                        }
                        val buttonListener = ThemeDownloadClickListener(
                            this,
                            data,
                            position
                        )
                        imageTwo.setOnClickListener(buttonListener)
                    }
                }
            } else if (fileType == 4) {
                shapeFrame.visibility = View.VISIBLE
                animationView.playAnimation()
                // In pattern mode with isNew set, the image loads from
                // theme_lock/<shortDescription>. In PIN mode with isHidden false, it is downloaded
                // from the theme domain using thumbnailUrl.
                if ((patternMode && data?.isNew == true) || (!patternMode && data?.isHidden == true)) {
                    val localPath = if (patternMode) data?.shortDescription else data?.thumbnailUrl
                    val file =
                        File(MainApplication.appContext.getDir("theme_lock", Context.MODE_PRIVATE), localPath)
                    imageView.setTag(R.id.iv_a, position)
                    Glide.with(mContext).asDrawable().load(file)
                        .listener(ThemeDownloadThumbListener(binding)).into(imageView)
                } else {
                    imageView.setTag(R.id.iv_a, position)
                    val url =
                        ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/${if (patternMode) data?.shortDescription else data?.thumbnailUrl}"
                    val target = ThemeDownloadTarget(position, binding, this, data)
                    Glide.with(mContext).asFile().load(url)
                        .into(target)
                }
                if (data?.isDefault != true) {
                    imageTwo.visibility = View.VISIBLE
                    if (data?.isVerified == true) imageTwo.drawable?.setTint(
                        ResourceUtil.getColorRes(
                            R.color.text_white
                        )
                    )
                    else imageTwo.drawable?.setTint(ResourceUtil.getColorRes(R.color.text_hint))
                    // Type-4 rows use ThemeDownloadTapListener, while type-3 rows use
                    // ThemeDownloadClickListener.
                    imageTwo.setOnClickListener(ThemeDownloadTapListener(this, data, position))
                }
            }
        }
    }

    companion object {
        /** The adapter's context (its activity), for the tasks that load its rows' images. */
        @JvmStatic
        fun contextOf(adapter: ThemeDownloadRvAdapter): android.content.Context = adapter.mContext
    }
}
