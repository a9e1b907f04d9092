package com.talvelor.applock.home.allfeatures

import android.os.Build
import com.talvelor.applock.R
import com.talvelor.bases.component.activitys.BaseActivity
import app.adconfig.AdConfig
import app.permission3.PermissionGuide
import app.intruder.alert.LauncherHelper
import app.lock2.LockManager
import app.util.ProtoFactory

/**
 * HomeModuleConfig — реестр модулей секции "Features" на главном экране.
 *
 * Порядок модулей хранится в MMKV (ключ "home_module_shortcut_order").
 *
 * ID хранятся как строки.
 */
object HomeModuleConfig {
    /**
     * Дефолтный список всех модулей (порядок по умолчанию).
     */
    val MODULE_KEYS: List<String> = listOf(
        "vault",           // Безопасный Сейф
        "theme",           // Темы приложения
        "hide_apps",       // Скрыть приложения
        "remove_junk",     // Очистить мусор
        "browser",         // Безопасный Браузер
        "notifications",   // Скрытие уведомлений
        "unlock_limits",   // Лимиты разлочек
    )

    /**
     * Данные модуля: ключ, строковый ресурс названия и иконка.
     */
    data class ModuleDef(
        val key: String,
        val nameResId: Int,
        val iconResId: Int,
    )

    /**
     * Маппинг ключ → определение модуля.
     * Используется для получения nameResId и iconResId по ключу из сохранённого порядка.
     */
    val MODULE_DEFS: Map<String, ModuleDef> = mapOf(
        Pair("vault",         ModuleDef("vault",          R.string.lock_main_module_1,              R.drawable.lock_ic_module_vault)),
        Pair("theme",         ModuleDef("theme",          R.string.theme_module,                    R.drawable.lock_ic_module_theme)),
        Pair("hide_apps",     ModuleDef("hide_apps",      R.string.app_hider,                       R.drawable.lock_ic_module_hide_icon)),
        Pair("remove_junk",   ModuleDef("remove_junk",    R.string.main_clean_module,               R.drawable.lock_ic_module_clean)),
        Pair("browser",       ModuleDef("browser",        R.string.browser,                        R.drawable.lock_ic_module_browser)),
        Pair("notifications", ModuleDef("notifications",  R.string.hide_notification,              R.drawable.lock_ic_module_hide_notification)),
        Pair("unlock_limits", ModuleDef("unlock_limits",  R.string.unlock_face,                   R.drawable.lock_ic_module_unlock)),
    )

    /**
     * Получить сохранённый порядок модулей.
     * Если порядок не сохранён — возвращает дефолтный MODULE_KEYS.
     * Автоматически добавляет модули, которых нет в сохранённом порядке.
     */
    fun getModuleOrder(): List<String> {
        // Both null and empty mean no order was ever saved, so the default order is used.
        val saved = ProtoFactory.getStringOrDefault("home_module_shortcut_order", "")
        if (saved.isNullOrEmpty()) {
            return MODULE_KEYS
        }

        // Blank and unknown keys are dropped; repeated keys are kept. Example: "browser,,x,vault"
        // gives [browser, vault], and then the rest are appended below.
        val savedList = saved.split(",")
            .filter { key -> key.isNotEmpty() }
            .filter { key -> MODULE_DEFS.containsKey(key) } // Убираем невалидные ключи

        // Добавляем модули, отсутствующие в сохранённом порядке
        val result = savedList.toMutableList()
        // Any module missing from the saved order goes to the end, in MODULE_KEYS order. With
        // [browser, vault] that appends theme, hide_apps, remove_junk, notifications and
        // unlock_limits, so a new module still shows up under an old saved order.
        for (key in MODULE_KEYS) {
            if (!result.contains(key)) {
                result.add(key)
            }
        }

        return result
    }

    /**
     * Проверить, нужно ли показывать badge "New".
     */
    fun hasNewBadge(moduleKey: String): Boolean {
        // Only hide_apps defaults to true. Its badge shows until the flag is written false, even
        // when the store is null. Unknown keys never get a badge.
        return when (moduleKey) {
            "theme"         -> ProtoFactory.store?.a(
                "has_new_theme", false) ?: false
            "notifications" -> ProtoFactory.store?.a(
                "is_new_hide_notification", false) ?: false
            "unlock_limits" -> ProtoFactory.store?.a(
                "is_new_unlock_limits", false) ?: false
            "hide_apps"     -> ProtoFactory.store?.a(
                "is_hide_app_new_user", true) ?: true  // default true
            "browser"       -> ProtoFactory.store?.a(
                "is_new_browser", false) ?: false
            else            -> false
        }
    }

    /**
     * Проверить, нужно ли показывать модуль в списке.
     */
    fun shouldShowModule(activity: BaseActivity<*>, moduleKey: String): Boolean {
        if (moduleKey == "hide_apps") {
            val lockLauncherEnableDevice: Boolean = AdConfig.isLauncherDisabledDevice()
            // Устройство (модель или модель#SDK) из списка, где модуль недоступен
            val blockedDevices = LockManager.getInstance().hideAppDisabledApis
            // A null or empty list means no device is blocked.
            val isBlockedDevice = if (blockedDevices != null && blockedDevices.isNotEmpty()) {
                PermissionGuide.getInstance()
                val deviceKey = PermissionGuide.getDeviceKey()
                // A bare device key blocks it on every SDK. "key#33" blocks it only on SDK 33.
                blockedDevices.contains(deviceKey) ||
                    blockedDevices.contains("$deviceKey#${Build.VERSION.SDK_INT}")
            } else {
                false
            }
            if (!isBlockedDevice) {
                // The module shows only when the "disable_show_hide_app" flag is not true and
                // either the device is flagged by AdConfig or this app is the default launcher.
                if (ProtoFactory.store?.a("disable_show_hide_app", false) != true &&
                    (lockLauncherEnableDevice || LauncherHelper.isDefaultLauncher(activity))
                ) {
                    return true
                }
            }
            // The debug flag shows the module even on a blocked device or when the checks above
            // failed.
            return ProtoFactory.store?.a("debug_show_hide_app", false) == true
        }

        if (moduleKey == "notifications") {
            // This module stays hidden unless the flag is explicitly true. That includes when the
            // store is null.
            return ProtoFactory.store?.a(
                "show_hide_notification_module", false
            ) == true
        }

        // Keys not handled above are always shown.
        return true
    }
}
