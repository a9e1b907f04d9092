/*
 * Binds theme items into detail pages, each showing the theme picture in avatar, a disabled lock
 * mock and header or action buttons. The mock is patternView or the PIN view, chosen by
 * useSecondaryImage. The picture source follows fileType much as in the row adapter. For an active
 * fileType 4 item, several local drawables are also gathered through loadDrawables, whose
 * DrawablesCollector targets share one map and one counter and call back once when all requests
 * have finished. The header and action click listeners, like the image targets, receive position,
 * binding, this adapter and item. The companion exposes the adapter's context and extracts zip
 * archives into a folder, skipping entries that would land outside it.
 */
package com.talvelor.applock.theme.adapter

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.MainApplication
import callbacks.ThemeClickCallback
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import core.PagerState
import app.db.entity.ThemeLockItem
import app.lock.listeners.HapticUtils
import app.intruder.alert.ThemeUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import app.lock2.LockManager
import imagetarget.ResourceTarget
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import app.theme2.EmojiBackgroundCallback
import app.theme2.ThemeApplyClickListener
import app.theme2.ThemeDetailDownloadTarget
import app.theme2.ThemeDownloadClickListener2
import app.theme2.ThemeLockImageTarget
import app.theme2.ThemePatternDrawableCallback
import app.theme2.ThemeTopFallbackListener
import app.theme2.ThemeTopImageListener

class ThemeDetailVpAdapter(
    activity: ThemeDetailActivity,
    val themeDir: String,
    val clickCallback: ThemeClickCallback,
) : BaseViewBindRecycleAdapter<ThemeLockItem, LockItemLockThemeTopBinding>(activity) {

    /**
     * Read once from LockManager's isPasswordNone at construction. When true, the page uses
     * patternView and preview or new-flag files; otherwise it uses the PIN view and thumbnail or
     * hidden-flag files.
     */
    val useSecondaryImage: Boolean
    /**
     * Starts as an empty insertion-ordered map with string keys, and nothing in this file adds to
     * it or reads it.
     */
    @JvmField
    val drawableCache = LinkedHashMap<String, ThemeDownloadClickListener2.ThemeImageTarget>()

    /**
     * Stays null unless set from outside, and it is not read in this file.
     */
    var pagerState: PagerState? = null

    init {
        val packageManager: PackageManager = activity.packageManager
        useSecondaryImage = LockManager.Holder.instance.isPasswordNone
    }

    override fun bindItem(holder: GenericViewHolder<LockItemLockThemeTopBinding>, data: ThemeLockItem?, position: Int) {
        val item = data as ThemeLockItem
        (holder?.binding as LockItemLockThemeTopBinding?)?.let { binding ->
            binding.apply {
                // The Float result is truncated with toInt and used as the stroke width for the
                // app icon drawn from themeDir.
                val strokeWidth = HapticUtils.scaledDimension(
                    R.dimen.padding0dp,
                    16f,
                    0.5f
                )

                ThemeUtils.loadAppIcon(
                    iconLock,
                    themeDir,
                    strokeWidth.toInt()
                )

                // Optional parts start hidden because reused views keep the previous item's
                // visibility, and the branches below show only what this item needs.
                header.visibility = View.GONE
                actionButton.visibility = View.GONE
                lock.visibility = View.GONE

                if (item.isDefault) {
                    iconView.visibility = View.VISIBLE
                } else {
                    iconView.visibility = View.GONE

                    // The first match wins. An active or selected item, or any fileType 1 or 2
                    // item, shows header; every other non-default item shows actionButton, so a
                    // fileType 4 item that is neither active nor selected gets actionButton.
                    when {
                        item.isActive || item.isSelected -> header.visibility = View.VISIBLE
                        item.fileType == 1 || item.fileType == 2 -> header.visibility = View.VISIBLE
                        else -> actionButton.visibility = View.VISIBLE
                    }
                }

                // A downloaded item swaps confirm for cancel and runs the flock2 animation, and
                // every other item reverses both so a reused page does not keep them.
                if (item.isDownloaded) {
                    confirmButton.visibility = View.GONE
                    cancelButton.visibility = View.VISIBLE

                    flock2.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                } else {
                    confirmButton.visibility = View.VISIBLE
                    cancelButton.visibility = View.GONE

                    flock2.apply {
                        visibility = View.GONE
                        cancelAnimation()
                    }
                }

                // The container is hidden by default, and only the loading branches of the second
                // when make it visible again.
                container.visibility = View.GONE

                when (item.fileType) {
                    4 -> {
                        // Only an inactive fileType 4 item hides both lock views here. An active
                        // one has them set up in the second when, and other types set them up
                        // below.
                        if (!item.isActive) {
                            patternView.visibility = View.GONE
                            view.visibility = View.GONE
                        }
                    }

                    else -> {
                        // isEnabled false stops the mock from taking input. Verified items draw in
                        // color_ff0A8415 and all others in white.
                        if (useSecondaryImage) {
                            patternView.apply {
                                visibility = View.VISIBLE
                                isEnabled = false
                                setDotNormalSize(
                                    HapticUtils.scaledDimension(
                                        R.dimen.padding0dp,
                                        12f,
                                        0.5f
                                    ).toInt()
                                )
                                setNormalStateColor(
                                    if (item.isVerified) {
                                        ResourceUtil.getColorRes(R.color.color_ff0A8415)
                                    } else Color.WHITE
                                )
                            }
                        } else {
                            view.run {
                                visibility = View.VISIBLE
                                // reset(false) clears whatever the previous item left in the
                                // reused PIN view.
                                reset(false)
                                isEnabled = false

                                // setPinNumberTextColor is given a color resource id, whereas
                                // setLastDotTint below receives a color already resolved by
                                // ResourceUtil.getColorRes.
                                setPinNumberTextColor(
                                    if (item.isVerified) {
                                        R.color.color_ff0A8415
                                    } else R.color.color_ffffffff
                                )

                                setLastDotTint(
                                    ResourceUtil.getColorRes(
                                        if (item.isVerified) {
                                            R.color.color_ff0A8415
                                        } else R.color.color_ffffffff
                                    )
                                )
                            }
                        }
                    }
                }

                val context = mContext
                when (item.fileType) {
                    1 -> { // Local
                        avatar.run {
                            setTag(R.id.ripple_avatar_imageview, position)

                            // A fileType 1 item loads its picture from configFileName in the
                            // private theme_lock folder.
                            Glide.with(context).load(File(context.getDir("theme_lock", 0), item.configFileName)).into(this)
                        }
                    }

                    2 -> { // Color
                        container.visibility = View.GONE
                        flock.cancelAnimation()

                        try {
                            // Clearing first keeps a pending Glide image from covering the
                            // background color once it is set.
                            Glide.with(context).clear(avatar)
                            val color = Color.parseColor(item.appName)

                            avatar.run {
                                setTag(R.id.ripple_avatar_imageview, position)
                                setBackgroundColor(color)
                            }
                        } catch (e: Exception) {}
                    }

                    3 -> {
                        if (item.isSelected) {
                            container.visibility = View.GONE
                            flock.cancelAnimation()

                            // getIdentifier yields 0 for an unknown name, and then avatar keeps
                            // its previous picture.
                            val thumbResId = context.resources.getIdentifier(
                                item.configFileName,
                                "drawable",
                                context.packageName
                            )

                            if (thumbResId != 0) {
                                avatar.run {
                                    setTag(R.id.ripple_avatar_imageview, position)
                                    Glide.with(context)
                                        .load(thumbResId)
                                        .into(this)
                                }
                            }
                        } else if (item.isActive) {
                            // An item that is active but not selected loads the already stored
                            // configFileName file, with no loader shown.
                            avatar.run {
                                setTag(R.id.ripple_avatar_imageview, position)
                                Glide.with(context).load(File(context.getDir("theme_lock", 0), item.configFileName))
                                    .into(this)
                            }
                        } else {
                            container.visibility = View.VISIBLE
                            flock.playAnimation()

                            if (item.isPremium) {
                                // A premium item reads its local file named by author, and
                                // ThemeTopFallbackListener receives the load outcome.
                                Glide.with(context)
                                    .load(File(MainApplication.appContext.getDir("theme_lock", 0), item.author))
                                    .listener(ThemeTopFallbackListener(binding))
                                    .into(avatar.apply {
                                        setTag(R.id.ripple_avatar_imageview, position)
                                    })
                            } else {
                                avatar.setTag(R.id.ripple_avatar_imageview, position)

                                // Otherwise the file is downloaded to disk and passed to
                                // ThemeLockImageTarget together with position, binding, adapter
                                // and item.
                                val glideRequest = Glide.with(context).asFile()
                                    .load(ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/" + item.author)

                                glideRequest.into(
                                    ThemeLockImageTarget(
                                        position, binding, this@ThemeDetailVpAdapter, item
                                    )
                                )
                            }
                        }
                    }

                    4 -> { // Download
                        if (item.isActive) {
                            avatar.run {
                                setTag(R.id.ripple_avatar_imageview, position)
                                // An active download item shows its stored config file, and the
                                // lock mock is then rebuilt from its other local files.
                                Glide.with(context).load(item.getConfigFile(context))
                                    .into(this)
                            }

                            if (useSecondaryImage) {
                                patternView.run {
                                    visibility = View.VISIBLE
                                    isEnabled = false
                                    // The dot size is scaled from 64f here, where the other file
                                    // types use 12f for patternView.
                                    setDotNormalSize(
                                        HapticUtils.scaledDimension(
                                            R.dimen.padding0dp,
                                            64f,
                                            0.5f
                                        ).toInt()
                                    )
                                }

                                // Both files load in parallel, and ThemePatternDrawableCallback
                                // receives keys "0" for the preview and "1" for the thumb, minus
                                // any file that failed.
                                loadDrawables(
                                    listOf(
                                        item.getPreviewFile(context),
                                        item.getThumbFile(context)
                                    ),
                                    ThemePatternDrawableCallback(binding, position)
                                )
                            } else {
                                view.run {
                                    visibility = View.VISIBLE
                                    isEnabled = false
                                }

                                // getFileList decides how many drawables are loaded, and
                                // EmojiBackgroundCallback receives them once every load has ended.
                                loadDrawables(
                                    item.getFileList(context),
                                    EmojiBackgroundCallback(binding, position)
                                )

                                view.setLastDotTint(
                                    ResourceUtil.getColorRes(
                                        if (item.isVerified) {
                                            R.color.color_ff0A8415
                                        } else R.color.color_ffffffff
                                    )
                                )
                            }
                        } else {
                            container.visibility = View.VISIBLE
                            flock.playAnimation()

                            // && binds before ||, so the flag checked depends on the mode: isNew
                            // with useSecondaryImage, isHidden without it.
                            if (useSecondaryImage && item.isNew || !useSecondaryImage && item.isHidden) {
                                val configFile = File(
                                    MainApplication.appContext.getDir("theme_lock", 0),
                                    if (useSecondaryImage) item.previewFileName else item.thumbnailUrl
                                )

                                Glide.with(context).load(configFile)
                                    .listener(ThemeTopImageListener(binding))
                                    .into(avatar.apply {
                                        setTag(R.id.ripple_avatar_imageview, position)
                                    })
                            } else {
                                avatar.setTag(R.id.ripple_avatar_imageview, position)

                                val url = if (useSecondaryImage) {
                                    ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/" + item.previewFileName
                                } else ThemeUtils.themeDomain() + "appself/applock.lockapps.fingerprint.password.applocker/theme/" + item.thumbnailUrl

                                // The URL uses the same name choice as the local file, and the
                                // fetched file goes to ThemeDetailDownloadTarget.
                                val glideRequest = Glide.with(context).asFile().load(url)

                                glideRequest.into(
                                    ThemeDetailDownloadTarget(
                                        position, binding, this@ThemeDetailVpAdapter, item
                                    )
                                )
                            }
                        }
                    }
                }

                // setOnClickListener replaces the listener on every bind, so a reused page never
                // keeps a listener holding a former position or item.
                header.setOnClickListener(
                    ThemeApplyClickListener(position, binding, this@ThemeDetailVpAdapter, item)
                )

                actionButton.setOnClickListener(
                    ThemeDownloadClickListener2(position, binding, this@ThemeDetailVpAdapter, item)
                )
            }
        }
    }

    /**
     * Starts one Glide request per entry, and each result is stored under its index as a string.
     * The callback fires once, when finished requests, successful or failed, reach files.size. For
     * example, with three files where index 1 fails, it gets keys "0" and "2". Keys are in
     * completion order, not index order. An empty list starts no request, so the callback never
     * runs.
     */
    fun loadDrawables(
        files: List<Any>,
        callback: (Map<String, Drawable>) -> Unit
    ) {
        val map = LinkedHashMap<String, Drawable>()
        val size = files.size
        // A single IntRef is shared by every collector, so all of them count toward the same
        // total.
        val doneCount = Ref.IntRef()

        files.forEachIndexed { index, file ->
            val request = Glide.with(mContext).load(file)

            request.into(
                DrawablesCollector(map, index, doneCount, size, callback)
            )
        }
    }

    /**
     * Each instance handles one entry of loadDrawables and writes into the map and counter that
     * all entries share.
     */
    class DrawablesCollector(
        val map: LinkedHashMap<String, Drawable>,
        val index: Int,
        val counter: Ref.IntRef,
        val size: Int,
        val callback: (Map<String, Drawable>) -> Unit,
    ) : ResourceTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable) {
            val file = index.toString()
            map.put(file, resource)

            // Counting after the put ensures the last arriving drawable is already in the map when
            // the callback runs.
            val doneCount = ++counter.element
            if (doneCount == size) callback(map)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failure still advances the counter, so one missing file cannot hold back the
            // callback for the rest.
            val doneCount = ++counter.element
            if (doneCount == size) callback(map)
        }

        /**
         * Clearing neither removes the stored drawable nor changes the count.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    companion object {
        /** The adapter's context (its activity), for the tasks that load its rows' images. */
        @JvmStatic
        fun contextOf(adapter: ThemeDetailVpAdapter): android.content.Context = adapter.mContext

        /**
         * Extracts every entry of zipFile under targetDir and overwrites existing files of the
         * same name, because FileOutputStream truncates. Read and write errors surface as
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun unzipTo(adapter: ThemeDetailVpAdapter, zipFile: File, targetDir: File) {
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }

            ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipInputStream ->
                val targetPath = targetDir.canonicalPath + File.separator
                var entry: ZipEntry? = zipInputStream.nextEntry
                while (entry != null) {
                    // entry.name may contain ".." segments, which canonicalPath resolves. The
                    // separator added to targetPath keeps a sibling folder such as "themes2" from
                    // matching "themes".
                    val file = File(targetDir, entry.name)
                    // Entries that resolve outside the target folder are skipped
                    val insideTarget = file.canonicalPath.startsWith(targetPath)
                    if (insideTarget && entry.isDirectory) {
                        file.mkdirs()
                    } else if (insideTarget) {
                        // Parent folders are created because an archive may list a file without a
                        // separate entry for its folder.
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { fileOutputStream ->
                            zipInputStream.copyTo(fileOutputStream)
                        }
                    }

                    // Move next
                    zipInputStream.closeEntry()
                    // nextEntry returns null after the last entry, which ends the loop.
                    entry = zipInputStream.nextEntry
                }
            }
        }
    }
}
