/*
 * Runs a background job chosen by type. For 1 it empties a SimilarModel's working collections and
 * saves its similarBeans as JSON; for any other value it builds the theme home sections and posts
 * them to a ThemeHomeViewModel. The section build reads the current theme from LockManager, two
 * lists from the theme DAO and the file names in the private theme_lock directory, loading the
 * theme config first if no groups are loaded. Each group's items are then flagged against those
 * inputs and wrapped in a ThemeSection in a fixed order, and the list is handed over with
 * postValue.
 */
package app.theme.db

import android.database.sqlite.SQLiteFullException
import app.MainApplication
import app.db.entity.ThemeLockItem
import app.lock2.LockManager
import app.media.ErrorFallback
import app.theme.model.ThemeSection
import app.util.ProtoFactory
import app.util4.ResourceUtil
import com.talvelor.applock.theme.vm.ThemeHomeViewModel
import com.talvelor.bases.database.db.ThemeDatabase
import com.talvelor.clean.similar.helper.SimilarModel
import org.json.JSONException

/**
 * Runs one of two jobs chosen by type, and target must be of the matching class or the cast
 * throws ClassCastException. Type 1 takes a SimilarModel, and any other value a ThemeHomeViewModel.
 */
class DispatchRunnable(target: Any, type: Int) : Runnable {

    val target: Any = target
    val type: Int = type

    override fun run() {
        when (type) {
            1 -> {
                (target as SimilarModel).apply {
                    // Four collections are cleared, but similarBeans is kept, and it is the only
                    // data written out.
                    similarGroups.clear()
                    groupedBeans.clear()
                    paths.clear()
                    imageBeans.clear()
                    // With no similarBeans nothing is written, so a value saved under
                    // similar_image_key by an earlier run stays as it was; a JSONException is
                    // printed and the job still returns normally.
                    if (similarBeans.isNotEmpty()) {
                        try {
                            ProtoFactory.putString("similar_image_key", SimilarModel.toJson(similarBeans))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                return
            }
            else -> {
                // currentTheme is read once, so every isDefault below compares against the same
                // index.
                val lockManager = LockManager.getInstance()
                val currentTheme = lockManager.getCurrentTheme()
                // On SQLiteFullException the value returned by ErrorFallback.onDatabaseFull takes
                // the place of the list, so the build goes on; the same holds for lockedThemes.
                val customThemes: ArrayList<ThemeLockItem> = try {
                    ThemeDatabase.getInstance(MainApplication.context).themeDao().getThemesOfTypeOne()
                } catch (e: SQLiteFullException) {
                    ErrorFallback.onDatabaseFull(e)
                }
                val lockedThemes: ArrayList<ThemeLockItem> = try {
                    ThemeDatabase.getInstance(MainApplication.context).themeDao().getDownloadedThemes()
                } catch (e: SQLiteFullException) {
                    ErrorFallback.onDatabaseFull(e)
                }
                // Lists the names in the private theme_lock directory and creates it if missing;
                // if it is not a directory or list() returns null, downloadedThemeIds is null and
                // every isPremium and isNew check below falls back to false.
                val downloadedThemeIds = MainApplication.context.getDir("theme_lock", 0).run {
                    if (!exists()) mkdirs()
                    if (isDirectory) list()?.toList() else null
                }
                // The config is loaded only when no groups are present, and before themeGroups is
                // read below, so the sections see the loaded groups.
                lockManager.themeGroups.takeIf { it.isEmpty() }?.let {
                    lockManager.loadThemeConfig(MainApplication.context)
                }
                val themes = mutableListOf<ThemeSection?>()

                customThemes.run {
                    // The Custom section is always added first: with no custom themes it gets a
                    // new empty list and 1, otherwise the DAO list itself and 0.
                    if (isEmpty()) {
                        themes.add(
                            ThemeSection(
                                ResourceUtil.getStringRes(2131820832),
                                ArrayList<ThemeLockItem>(),
                                1, "Custom"
                            )
                        )
                    } else {
                        // Flags are set before the placeholder is inserted, so the placeholder is
                        // never compared; with current index 5, only the custom item whose index
                        // is 5 gets isDefault true.
                        forEach {
                            it.isDefault = it.index == currentTheme.index
                        }
                        // The inserted item is a new ThemeLockItem with only isLocked set, placed
                        // at position 0 of the list the DAO returned.
                        add(0, ThemeLockItem().apply { isLocked = true })
                        themes.add(
                            ThemeSection(
                                ResourceUtil.getStringRes(2131820832),
                                this, 0, "Custom"
                            )
                        )
                    }
                }
                val themeGroups = LockManager.getInstance().themeGroups
                // Primary items come before Gradient items in one new list, but the items are the
                // same objects as in themeGroups, so the flags set below change them there too; if
                // both groups are missing or empty, no Color section is added.
                mutableListOf<ThemeLockItem>().apply {
                    themeGroups["Primary"]?.let { addAll(it) }
                    themeGroups["Gradient"]?.let { addAll(it) }
                }.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        // isPremium is true when a file name in theme_lock equals the item's
                        // previewUrl.
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        // isActive is true when the id appears among the locked themes, and each
                        // check scans the whole list.
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131820791) + " \ud83c\udfa8",
                            this, 0, "Color"
                        )
                    )
                }

                // Each remaining group is added only when present and non-empty, passing its own
                // list from themeGroups; with only Primary and Anime loaded, the result is Custom,
                // Color, Anime in that order.
                themeGroups["ForYou"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131821075) + " \ud83d\udd25",
                            this, 0, "ForYou"
                        )
                    )
                }
                themeGroups["Emoji"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        // Emoji themes match thumbnailUrl and shortDescription rather than
                        // previewUrl, setting isNew as well as isPremium.
                        theme.isPremium = downloadedThemeIds?.contains(theme.thumbnailUrl) ?: false
                        // isNew checks the same directory names, so an Emoji item can be flagged
                        // both premium and new.
                        theme.isNew = downloadedThemeIds?.contains(theme.shortDescription) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131820933) + " \u2764\ufe0f",
                            this, 0, "Emoji"
                        )
                    )
                }
                themeGroups["Anime"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131820665) + " \ud83d\udd2e",
                            this, 0, "Anime"
                        )
                    )
                }
                themeGroups["Love"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131821626) + " \ud83d\udc95",
                            this, 0, "Love"
                        )
                    )
                }
                themeGroups["Landscape"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131821734) + " \u26f0\ufe0f",
                            this, 0, "Landscape"
                        )
                    )
                }
                themeGroups["Dark"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131821373) + " \ud83d\ude0e",
                            this, 0, "Dark"
                        )
                    )
                }
                // Neon is the last section; the finished list, which may hold only the Custom
                // section, is then posted to the view model's sections.
                themeGroups["Neon"]?.takeIf { it.isNotEmpty() }?.run {
                    forEach { theme ->
                        theme.isDefault = theme.index == currentTheme.index
                        theme.isPremium = downloadedThemeIds?.contains(theme.previewUrl) ?: false
                        theme.isActive = lockedThemes.any { it.index == theme.index }
                    }
                    themes.add(
                        ThemeSection(
                            ResourceUtil.getStringRes(2131820712) + " \ud83c\udf08",
                            this, 0, "Neon"
                        )
                    )
                }
                (target as ThemeHomeViewModel).sections.postValue(themes)
                return
            }
        }
    }
}
