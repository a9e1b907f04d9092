/*
 * Binds theme items into recycler rows and chooses, from each item's fileType, where the row's
 * preview picture comes from. The sources are a file in the app's private theme_lock folder, a
 * color parsed from a string, a bundled drawable looked up by name, or a file fetched from
 * ThemeUtils.themeDomain(). Rows whose picture is still being fetched show container with a
 * playing animation, and rows with a local source hide it and stop the animation. Before loading,
 * every branch tags secondImage with the row position under R.id.recycle_item_layout, and Glide
 * targets and listeners receive the binding.
 */
package com.talvelor.applock.theme.adapter

import android.graphics.Color
import android.view.View
import app.MainApplication
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.db.entity.ThemeLockItem
import app.intruder.alert.ThemeUtils
import java.io.File
import app.lock2.LockManager
import app.recycler.GenericViewHolder
import app.tasks2.ActionListener
import app.theme2.BottomThemeFileTarget
import app.theme2.BottomThemeResourceTarget
import app.theme2.ProgressLoadListener
import app.theme2.ThemeLockBottomImageListener

class ThemeDetailRvAdapter(
    activity: ThemeDetailActivity,
    listener: ActionListener?
) : BaseViewBindRecycleAdapter<ThemeLockItem, LockItemLockThemeBottomBinding>(activity, listener) {

    /**
     * Copied once from LockManager's isPasswordNone when the adapter is built and never re-read. A
     * later change needs a new adapter, and it decides whether download themes use previewFileName
     * with isNew or thumbnailUrl with isHidden.
     */
    val useSecondaryImage: Boolean

    init {
        useSecondaryImage = LockManager.Holder.instance.isPasswordNone
    }

    override fun bindItem(holder: GenericViewHolder<LockItemLockThemeBottomBinding>, data: ThemeLockItem?, position: Int) {
        // The cast throws on null data, while the nullable binding cast below makes a holder
        // without a binding bind nothing.
        val item = data as ThemeLockItem
        (holder?.binding as LockItemLockThemeBottomBinding?)?.let { binding ->
            binding.apply {
                // Each flag sets visibility both ways, because a recycled row keeps the visibility
                // left by its previous item.
                firstImage.visibility = if (item.isDefault) View.VISIBLE else View.GONE
                divider.visibility = if (item.isFavorite) View.VISIBLE else View.GONE

                val context = mContext
                when (item.fileType) {
                    1 -> { // Local
                        container.visibility = View.GONE
                        // Stopping the animation matters because a reused row may still be
                        // animating from an item that was loading from the network.
                        animation.cancelAnimation()

                        secondImage.run {
                            setTag(R.id.recycle_item_layout, position)
                            // getDir with mode 0 (private) creates the theme_lock folder if it is
                            // absent, and configFileName is resolved inside it.
                            val file = File(context.getDir("theme_lock", 0), item.configFileName)
                            Glide.with(context).load(file).into(this)
                        }
                    }

                    2 -> { // Color
                        container.visibility = View.GONE
                        animation.cancelAnimation()

                        try {
                            // The view's earlier Glide request is cleared first, so a pending
                            // image cannot arrive over the color once it is set.
                            Glide.with(context).clear(secondImage)
                            // Here appName holds the color text, such as "#FF336699". parseColor
                            // throws on malformed text, and the empty catch then leaves the view
                            // unchanged.
                            val color = Color.parseColor(item.appName)
                            secondImage.run {
                                setTag(R.id.recycle_item_layout, position)
                                setBackgroundColor(color)
                            }
                        } catch (e: Exception) {}
                    }

                    3 -> {
                        if (item.isSelected) {
                            container.visibility = View.GONE
                            animation.cancelAnimation()

                            // getIdentifier returns 0 when no drawable has that name, so the guard
                            // skips loading and the view keeps what it showed before.
                            val thumbResId =
                                context.resources.getIdentifier(
                                    item.configFileName,
                                    "drawable",
                                    context.packageName
                                )

                            if (thumbResId != 0) {
                                secondImage.run {
                                    setTag(R.id.recycle_item_layout, position)

                                    Glide.with(context)
                                        .load(thumbResId).into(this)
                                }
                            }
                        } else {
                            container.visibility = View.VISIBLE
                            animation.playAnimation()

                            // A premium item reads a local file named by author, and
                            // ProgressLoadListener receives the outcome of the load.
                            if (item.isPremium) {
                                val configFile = File(
                                    MainApplication.appContext.getDir("theme_lock", 0),
                                    item.author
                                )

                                Glide.with(context).load(configFile)
                                    .listener(ProgressLoadListener(binding, 0))
                                    .into(secondImage.apply {
                                        setTag(R.id.recycle_item_layout, position)
                                    })
                            } else {
                                secondImage.setTag(R.id.recycle_item_layout, position)

                                // Otherwise the file is downloaded to disk (asFile) from the theme
                                // path ending in author and handed to BottomThemeResourceTarget.
                                val glideRequest = Glide.with(context).asFile().load(
                                    ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/" + item.author
                                )

                                glideRequest.into(
                                    BottomThemeResourceTarget(
                                        position, binding, this@ThemeDetailRvAdapter, item
                                    )
                                )
                            }
                        }
                    }

                    4 -> { // Download
                        container.visibility = View.VISIBLE
                        animation.playAnimation()

                        // && binds tighter than ||, so only the flag that belongs to the mode is
                        // checked. For example, with useSecondaryImage false only isHidden
                        // matters, and isNew is ignored.
                        if (useSecondaryImage && item.isNew || !useSecondaryImage && item.isHidden) {
                            // The same mode picks the name: previewFileName when useSecondaryImage
                            // is true, otherwise thumbnailUrl, looked up in the app-wide
                            // theme_lock folder.
                            val configFile = File(
                                MainApplication.appContext.getDir("theme_lock", 0),
                                if (useSecondaryImage) item.previewFileName else item.thumbnailUrl
                            )

                            Glide.with(context).load(configFile)
                                .listener(ThemeLockBottomImageListener(binding))
                                .into(secondImage.apply {
                                    setTag(R.id.recycle_item_layout, position)
                                })
                        } else {
                            secondImage.setTag(R.id.recycle_item_layout, position)

                            // The download URL follows the same name choice as the local file
                            // above, and the fetched file goes to BottomThemeFileTarget.
                            val url = if (useSecondaryImage) {
                                ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/" + item.previewFileName
                            } else ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/" + item.thumbnailUrl

                            val glideRequest = Glide.with(context).asFile().load(url)

                            glideRequest.into(
                                BottomThemeFileTarget(
                                    position, binding, this@ThemeDetailRvAdapter, item
                                )
                            )
                        }

                    }
                }
            }
        }
    }
}
