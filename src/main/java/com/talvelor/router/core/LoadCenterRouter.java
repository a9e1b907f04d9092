package com.talvelor.router.core;

import java.util.HashMap;

import router.core.RouteLoader;

/**
 * The route table of all modules, loaded by reflection when the application starts: each
 * "native://name" route the code opens, and each provider interface with its implementation.
 */
public final class LoadCenterRouter {

    public static void load() {
        HashMap<String, String> routes = RouteLoader.routes;
        routes.put("native://ChooseLanguageActivity", "com.talvelor.applock.startup.welcome.ChooseLanguageActivity");
        routes.put("native://LockSetPasswordActivity", "com.talvelor.applock.startup.password.LockSetPasswordActivity");
        routes.put("native://UnlockSelfActivity", "com.talvelor.applock.lock.UnlockSelfActivity");
        routes.put("native://WelcomeBackActivity", "com.talvelor.applock.lock.WelcomeBackActivity");
        routes.put("native://VerifyPasswordActivity", "com.talvelor.applock.lock.VerifyPasswordActivity");
        routes.put("native://homeActivity", "com.talvelor.applock.home.HomeActivity");
        routes.put("native://CustomUnlockTimeActivity", "com.talvelor.applock.customlock.CustomUnlockTimeMainActivity");
        routes.put("native://feedbackActivity", "com.talvelor.setting.feedback.FeedbackActivity");
        routes.put("native://uninstallProtectionActivity", "com.talvelor.setting.uninstall.UninstallProtectionActivity");
        routes.put("native://ManageSpaceActivity", "com.talvelor.setting.managespace.ManageSpaceActivity");
        routes.put("native://VerifyEmailActivity", "com.talvelor.setting.security.VerifyEmailActivity");
        routes.put("native://VerifyQuestionActivity", "com.talvelor.setting.security.VerifyQuestionActivity");
        routes.put("native://galleryHomeActivity", "com.talvelor.gallery.vault.GalleryHomeActivity");
        routes.put("native://BrowserDownloadActivity", "com.talvelor.browser.download.BrowserDownloadActivity");
        routes.put("native://PrivacyBrowserActivity", "com.talvelor.browser.home.PrivacyBrowserActivity");

        HashMap<String, String> providers = RouteLoader.providers;
        providers.put("com.talvelor.bases.router.provider.LockProvider", "com.talvelor.applock.provider.AppLockProviderImpl");
        providers.put("com.talvelor.bases.router.provider.PermissionSettingProvider", "com.talvelor.applock.provider.PermissionSettingProviderImpl");
        providers.put("com.talvelor.bases.router.provider.SettingProvider", "com.talvelor.setting.global.helper.SettingProviderImp");
        providers.put("com.talvelor.bases.router.provider.GalleryProvider", "com.talvelor.gallery.global.GalleryProviderImpl");
        providers.put("com.talvelor.bases.router.provider.BrowserProvider", "com.talvelor.browser.global.BrowserProviderImpl");
        providers.put("com.talvelor.bases.router.provider.CleanProvider", "com.talvelor.clean.global.CleanProviderImp");
    }
}
