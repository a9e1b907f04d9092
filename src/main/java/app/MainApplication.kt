/*
 * Sets up each process of the app and, on demand, a manually managed Flutter engine. In the main
 * process only, attachBaseContext initializes MMKV and wraps the base context with a locale. In
 * the main process only, onCreate creates key holders, sets up activity tracking and router
 * loading, registers the screen receiver and attaches upgrade listeners; its WebView
 * data-directory step runs in every process. A failure while attaching sets initFailed, which
 * makes onConfigurationChanged and the rest of onCreate return early. The companion keeps the
 * shared statics. Its initFlutterEngine needs onCreate to have set instance first; it then loads
 * referrer state, starts an install-referrer connection, passes the signature hash to Dart, runs
 * the entrypoint and registers the message channels.
 */
package app

import com.android.installreferrer.api.InstallReferrerClient
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration as WorkConfiguration
import app.analytics.AnalyticsBridge
import app.analytics.FeatureApi
import app.analytics.FlutterAdApi
import app.analytics.HostApi
import app.analytics.MainThreadDispatcher
import app.analytics.ToolsApi
import app.bridge.ExtraMessageHandler
import app.bridge.IndexedMessageHandler
import app.callback.FeatureCallHandler
import app.callback.PrivateHelper
import app.callback.TaskHandler
import app.common.CacheCommandHandler
import app.dispatch2.ListCallHandler
import app.engine.EngineArgs
import app.events.EventCallback
import app.install.MyApplication
import app.intent.IntentActions
import app.keys.KeyInitializer
import app.keys.PrivateKeyHolder
import app.locale.LocaleHelper
import app.log.AppLogger
import app.permission3.PermissionGuide
import app.referrer.CachedReferrerListener
import app.referrer.InstallReferrerListener
import app.referrer.ReferrerInitializer
import app.referrer.ReferrerStore
import app.registry.ServiceRegistry
import app.tasks2.BridgeCallHandler
import app.tasks2.CacheActionHandler
import app.tools.ToolsCallHandler
import app.recall.UserRecallHelper
import app.trace.TraceSection
import app.update.UpdateStateListener
import app.update.UpgradeManager
import app.ui.AppContext
import app.util6.JunkAdapter
import app.util6.RomUtil
import app.zip.BaseApplication
import com.talvelor.bases.global.upgrade.UpgradeHelper
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.router.core.LoadCenterRouter
import com.google.android.play.core.install.model.InstallStatus
import com.tencent.mmkv.MMKV
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import app.flutter.messaging.FlutterBinaryMessenger
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.platform.PlatformViewsController
import java.io.File
import java.io.RandomAccessFile
import java.util.HashSet
import kotlin.concurrent.thread
import media.codec.CodecFilter
import media.codec.GoogleCodecFilter
import router.core.RouteLoader
import router.core.RouterState
import router.provider.ServiceLocator

/**
 * As a WorkManager configuration provider, this class supplies the configuration through
 * workManagerConfiguration below, so WorkManager reads it from here instead of the default.
 */
open class MainApplication : BaseApplication(), WorkConfiguration.Provider {

    /**
     * Only the main process gets MMKV and a locale-wrapped context; other processes attach the
     * base unchanged. Any Throwable sets initFailed and attaches the unwrapped base instead.
     */
    final override fun attachBaseContext(base: Context) {
        try {
            if (!JunkAdapter.isMainProcess(base)) {
                super.attachBaseContext(base)
            } else {
                // A non-null AppContext.mmkv means MMKV is already set up, so initialization
                // happens at most once per process.
                if (AppContext.mmkv == null) {
                    MMKV.initialize(base)
                    AppContext.mmkv = MMKV.defaultMMKV()
                }
                // The system locale is read before the base context is wrapped below.
                LocaleHelper.detectedLocale = LocaleHelper.getSystemLocale()
                //初始化应用语言环境
                super.attachBaseContext(LocaleHelper.applyDefaultLocale(base))
            }

        } catch (e: Throwable) {
            // initFailed is a shared companion flag; onConfigurationChanged and the main part of
            // onCreate both check it and stop early.
            initFailed = true
            super.attachBaseContext(base)
        }
    }

    /**
     * Reacts only in the main process when attach did not fail. The run block may broadcast a
     * language switch, and appContext is rebuilt afterwards either way.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (initFailed) {
            return
        }
        if (JunkAdapter.isMainProcess(this)) {

            try {
                run {
                    // The default -1 means no language was picked in the app. Any stored index
                    // means the user chose one, so a change in the system language is ignored.
                    val localAppLanguageIndex = AppContext.getInt(
                        "language_index", -1
                    )
                    // 仅在跟随系统语言时处理
                    if (localAppLanguageIndex != -1) {
                        return@run
                    }
                    try {
                        val oldCountry: String = LocaleHelper.getCurrentLocale().language
                        val newCountry: String = LocaleHelper.resolveLocale(newConfig).language
                        // Only language codes are compared. For example, "en" to "de" goes on to
                        // broadcast, while en-US to en-GB gives "en" both times and returns early.
                        if (TextUtils.isEmpty(oldCountry) || TextUtils.isEmpty(newCountry)) {
                            return@run
                        }
                        if (TextUtils.equals(newCountry, oldCountry)) {
                            return@run
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@run
                    }
                    // The broadcast stays inside this process. Next, the lock provider refreshes
                    // its data, but only if one is registered; a null lookup skips it.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(IntentActions.switchLanguageAction))

                    ServiceLocator.get(LockProvider::class.java)?.let {
                        it.updatePermissionData()
                        it.refreshBaseDataAsync()
                    }
                }
                // return@run leaves only the lambda, so this rebuild of appContext runs even when
                // no broadcast was sent. hasAppContext avoids reading the lateinit field before
                // onCreate has assigned it.
                if (hasAppContext) {

                    appContext = LocaleHelper.applyConfiguration(appContext, newConfig)
                } else {

                    appContext = LocaleHelper.applyConfiguration(this, newConfig)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @TargetApi(28)
    override fun onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// Android 9 起各进程不能共用 WebView 数据目录
            try {
                // A set is used, so paths that are added twice are stored once.
                val dataDirSet = HashSet<String>()
                val absolutePath = dataDir.absolutePath
                var processName = Application.getProcessName()
                // A process other than the main one gets its own WebView directory suffix. WebView
                // requires this to be set before the first WebView is created in the process.
                if (!TextUtils.equals(packageName, processName)) {
                    // If no process name is available, the package name is used as the suffix.
                    if (processName.isNullOrEmpty()) {
                        processName = this.packageName
                    }
                    WebView.setDataDirectorySuffix(processName!!)

                    dataDirSet.add(
                        "$absolutePath" + "" + "_" + processName + ""
                    )
                    if (RomUtil.usesAlternateWebViewDir()) {
                        dataDirSet.add(
                            "$absolutePath" + "" + "_" + processName + ""
                        )
                    }

                } else {
                    // In the main process, candidates are gathered both for this process and for
                    // the suffixed path.
                    dataDirSet.add(absolutePath + "")
                    dataDirSet.add("$absolutePath" + "" + "_" + processName + "")
                    if (RomUtil.usesAlternateWebViewDir()) {
                        dataDirSet.add(
                            absolutePath + ""
                        )
                        dataDirSet.add(
                            "$absolutePath" + "" + "_" + processName + ""
                        )
                    }
                }
                // 只处理第一个存在的文件：加锁失败说明被其他进程占用，删除后重建
                for (dataDir in dataDirSet) {
                    // The loop variable dataDir is a String; it hides the Context dataDir property
                    // read above.
                    val webViewCache = File(dataDir)
                    // A lock is a file: a blank lock name leaves the data directory itself, which stays.
                    if (webViewCache.isDirectory) continue
                    if (webViewCache.exists()) {
                        val deleted = try {
                            val lock = RandomAccessFile(webViewCache, "").channel.tryLock()
                            // The lock acquired here is released right away, because it only tests
                            // whether the file is free; a free file ends the search.
                            if (lock != null) {
                                lock.close()
                                break
                            }
                            // The delete result becomes the value of the try expression and is
                            // stored in deleted.
                            webViewCache.delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // If probing threw, the file is deleted and recreated if possible, and
                            // the search stops either way.
                            if (webViewCache.exists() && webViewCache.delete()) {
                                try {
                                    if (!webViewCache.exists()) {
                                        webViewCache.createNewFile()
                                    }
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                            break
                        }
                        try {
                            if (deleted && !webViewCache.exists()) {
                                webViewCache.createNewFile()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // At most one candidate is handled, namely the first existing
                        // non-directory path.
                        break
                    }
                }


            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        // All of the WebView work above runs before super.onCreate and before the initFailed
        // check, so it applies in every process, including ones where attach failed.
        super.onCreate()
        // These statics are set before the early return, so the companion getters work in every
        // process.
        appContext = this
        MainApplication.instance = this
        ownPackageName = packageName
        packageTag = packageName
        if (initFailed) {
            return
        }

        if (JunkAdapter.isMainProcess(this)) {
            val keyInitConfig = KeyInitConfig()
            // The lock on the holder class keeps two threads from both creating a
            // PrivateKeyHolder.
            synchronized(PrivateKeyHolder::class.java) {
                if (PrivateKeyHolder.instance == null) {
                    PrivateKeyHolder.instance = PrivateKeyHolder()
                }
            }
            // It counts as a first install when the stored version code is -1 or the install time
            // is 0. If reading the info throws, the install is treated as not first.
            val isFirstInstall: Boolean =
                try {
                    if (-1L == MyApplication.getInstance().localInstallAppInfo.installAppVersionCode || 0 == MyApplication.getInstance().localInstallAppInfo.installAppTime) {
                        true
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }

            // Key initialization always runs; the trace section starts only on a first install.
            KeyInitializer.init(keyInitConfig)
            if (isFirstInstall) {
                TraceSection.start(this)
            }

            val activityStackManager: ActivityStackManager = ActivityStackManager.instance
            // Two management-space screens are registered by class name as components the stack
            // manager ignores.
            activityStackManager.ignoredComponent =
                ComponentName(packageName, "com.talvelor.applock.lock.ManageSpaceUnlockActivity")
            activityStackManager.ignoredComponent2 =
                ComponentName(packageName, "com.talvelor.setting.managespace.ManageSpaceActivity")
            // A state listener assigned earlier is kept; the recall helper is used only when none
            // is set.
            if (activityStackManager.stateListener == null) {
                activityStackManager.stateListener = UserRecallHelper.HolderSingletonInstance.INSTANCE
            }
            registerActivityLifecycleCallbacks(
                ActivityLifecycleListener(activityStackManager)
            )

            // Router setup runs once. The routes are cleared before the loader adds its own, so a
            // stale table is not merged in.
            with(RouterState.Holder.instance) {
                if (!initialized) {
                    context = this@MainApplication
                    handler = Handler(Looper.getMainLooper())
                    RouteLoader.routes.clear()

                    // 调用子模块注册方法
                    try {
                        // load is looked up by reflection and invoked with a null receiver, which
                        // requires it to be static. If it fails, the error is logged and
                        // initialized is still set, so there is no retry.
                        val loaderClass = LoadCenterRouter::class.java
                        val loadMethod = loaderClass.getMethod("load")
                        loadMethod.invoke(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    initialized = true
                }
            }

            AppLogger.init(this)
            val screenStateReceiver = ScreenStateReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            try {
                // The receiver is registered as exported for screen on and off. Any failure to
                // register is swallowed.
                ContextCompat.registerReceiver(
                    this, screenStateReceiver, filter, ContextCompat.RECEIVER_EXPORTED
                )
            } catch (e: Exception) {
                // 注册失败时忽略
            }

            ServiceRegistry.instance.callback = ServiceCallback()

            UpgradeManager.appContext = this
            UpgradeManager.debugEnabled = true

            // When an update manager is available, each state is passed to every
            // UpdateStateListener in UpgradeManager.listeners. DOWNLOADED also calls onCompleted
            // and FAILED calls onFailed; any other status only reaches onStateUpdate.
            UpgradeManager.getAppUpdateManager(this)?.registerListener { state ->
                for (listener in UpgradeManager.listeners) {
                    (listener as? UpdateStateListener)?.run {
                        onStateUpdate(state)
                        when (state.installStatus()) {
                            InstallStatus.DOWNLOADED -> onCompleted()
                            InstallStatus.FAILED -> onFailed()
                        }
                    }
                }
            }
            val upgradeListener = UpgradeHelper.installStateListener
            val upgradeListeners = UpgradeManager.listeners
            // The contains check keeps the shared install-state listener from being added twice to
            // the list.
            if (!upgradeListeners.contains(upgradeListener)) {
                upgradeListeners.add(upgradeListener)
            }

            PermissionGuide.getInstance().listener = CacheActionHandler()
        }


    }

    /**
     * A new default configuration is built each time this property is read.
     */
    final override val workManagerConfiguration: WorkConfiguration
        get() {
            val builder = WorkConfiguration.Builder()
            return builder.build()
        }

    companion object {
        @JvmField
        var tag:String? = null
        @JvmField
        var ownPackageName: String? = null
        @JvmField
        var packageTag: String? = null
        @JvmField
        var instance: MainApplication? = null
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         * hasAppContext is the guard against that.
         */
        lateinit var appContext: Context
        private val hasAppContext: Boolean
            get() = ::appContext.isInitialized
        @JvmField
        var initFailed: Boolean = false
        /**
         * Only initFlutterEngine sets this, and only after every channel is registered.
         */
        var engineReady: Boolean = false // 标记引擎是否已经初始化

        val context: Context
            get() = appContext

        /**
         * The Kotlin property appContext already produces a JVM getter named getAppContext, so
         * this function gets a different JVM name to avoid a clash.
         */
        @JvmName("requireAppContext")
        fun getAppContext(): Context = appContext

        val TAG: String?
            get() = tag

        val appPackageName: String
            get() = appContext.packageName

        @JvmStatic
        fun initFlutterEngine() {
            // It does nothing before onCreate has set instance and after a complete run. If an
            // uncaught exception occurs before the end, engineReady stays false and a later call
            // tries again.
            if (engineReady || instance == null) {
                return // 如果引擎初始化已经完成或instance为null，则不再重复初始化
            }
            val context = instance!!
            val args = EngineArgs.args
            val callback = EngineArgs.callback
            AnalyticsBridge.appContext = context

            // 创建并初始化手动管理的FlutterEngine
            val flutterEngine = FlutterEngine(
                context, null, PlatformViewsController(), true, false
            )
            // The entrypoint uses the bundle path from the Flutter loader and a function name
            // decoded by PrivateHelper.
            val entrypoint = FlutterBinaryMessenger.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                PrivateHelper.decodeString("", "")
            )

            try {
                val applicationContext = context.applicationContext as Application
                // A missing bu_flag reads as -1, and a null referrer string from prefs is turned
                // into an empty string before it is stored and passed to ReferrerStore.
                ReferrerInitializer.buFlag = ReferrerInitializer.prefs(applicationContext).getInt("bu_flag", -1)
                var fl_referrer = ReferrerInitializer.prefs(applicationContext).getString("fl_referrer", "")
                if (fl_referrer == null) {
                    fl_referrer = ""
                }
                ReferrerInitializer.referrer = fl_referrer
                var fl_meta_referrer = ReferrerInitializer.prefs(applicationContext).getString("fl_meta_referrer", "")
                if (fl_meta_referrer == null) {
                    fl_meta_referrer = ""
                }
                ReferrerInitializer.metaReferrer = fl_meta_referrer
                ReferrerStore.update(ReferrerInitializer.referrer, ReferrerInitializer.metaReferrer)
                ReferrerInitializer.loadCachedReferrer(applicationContext)
                val buFlag = ReferrerInitializer.buFlag
                val cachedReferrer = ReferrerInitializer.cachedReferrer
                // The cached-referrer listener is used only when a flag was stored and the
                // referrer is not empty. On a fresh install with nothing stored, buFlag is -1, so
                // the else branch runs.
                if (buFlag != -1 && ReferrerInitializer.referrer.isNotEmpty()) {
                    val reporter = ReferrerInitializer.reporter
                    val referrerClient = InstallReferrerClient.newBuilder(applicationContext).build()
                    referrerClient.startConnection(CachedReferrerListener(referrerClient, reporter, cachedReferrer, applicationContext))
                } else {
                    // If a referrer was cached earlier, the campaign analytics property is set
                    // when present, and the initializer runs on a background thread. After that, a
                    // new referrer connection is started in every case.
                    if (cachedReferrer.isNotEmpty()) {
                        try {
                            val campaign =
                                ReferrerInitializer.prefs(applicationContext).getString("fl_meta_campaign", "") ?: ""
                            if (campaign.isNotEmpty()) {
                                AnalyticsBridge.setAnalyticsProperty(applicationContext, "campaign", campaign)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        thread { ReferrerInitializer(applicationContext).invoke() }
                    }
                    val referrerClient = InstallReferrerClient.newBuilder(applicationContext).build()
                    referrerClient.startConnection(InstallReferrerListener(referrerClient, applicationContext))
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            ReferrerStore.listener = EventCallback(1)
            val dartArgs = args.toMutableList()
            // 签名的 hashCode，取不到时为 "-1"
            var signatureHash = "-1"

            try {
                @SuppressLint("PackageManagerGetSignatures") val info: PackageInfo =
                    context.getPackageManager().getPackageInfo(
                        context.packageName, PackageManager.GET_SIGNATURES
                    )

                val signatures = info.signatures
                if (signatures != null) {
                    // Only the first signature's hashCode is used. If the signature array is null
                    // or empty, the value stays "-1".
                    for (signature: Signature in signatures) {
                        signatureHash = signature.hashCode().toString()
                        break
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // The hash is added as the last Dart argument, after the arguments from EngineArgs.
            dartArgs.add(signatureHash)

            flutterEngine.dartExecutor.executeDartEntrypoint(entrypoint, dartArgs)
            AnalyticsBridge.flutterEngine = flutterEngine
            AnalyticsBridge.callback = callback
            PrivateHelper.decodeString("", "")
            // The dispatcher and the Flutter API both wrap the engine's DartExecutor, which the
            // channels below use as their messenger as well.
            AnalyticsBridge.dispatcher = MainThreadDispatcher(flutterEngine.dartExecutor)
            AnalyticsBridge.flutterApi = FlutterAdApi(flutterEngine.dartExecutor)
            // This callback is registered only once per process, because the engineReady guard
            // blocks repeat calls after a complete run.
            context.registerActivityLifecycleCallbacks(AnalyticsBridge.ActivityCallbacks())
            val messenger1 = AnalyticsBridge.flutterEngine?.dartExecutor
            // Twelve channels are set up, grouped by codec: six use HostApi.codec, four use
            // FeatureApi.codec and two use ToolsApi.codec. Each one is attached to its own
            // handler.
            if (messenger1 != null) {
                // 注册与 Flutter 通信的消息通道
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    HostApi.codec,
                    null
                ).setMessageHandler(TaskHandler())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    HostApi.codec,
                    null
                ).setMessageHandler(CodecFilter())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    HostApi.codec,
                    null
                ).setMessageHandler(GoogleCodecFilter())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    HostApi.codec,
                    null
                ).setMessageHandler(ListCallHandler())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    HostApi.codec,
                    null
                ).setMessageHandler(CacheCommandHandler())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    HostApi.codec,
                    null
                ).setMessageHandler(CacheActionHandler())

                // The handlers from here on decode their messages with FeatureApi.codec instead of
                // the host codec.
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    FeatureApi.codec,
                    null
                ).setMessageHandler(FeatureCallHandler())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    FeatureApi.codec,
                    null
                ).setMessageHandler(BridgeCallHandler())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    FeatureApi.codec,
                    null
                ).setMessageHandler(app.bridge.AdReadyHandler())
                // This handler is built with the index 4, unlike the handlers around it, which
                // take no arguments.
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    FeatureApi.codec,
                    null
                ).setMessageHandler(IndexedMessageHandler(4))

                // The last two handlers use ToolsApi.codec.
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    ToolsApi.codec,
                    null
                ).setMessageHandler(ToolsCallHandler())
                BasicMessageChannel(
                    messenger1,
                    PrivateHelper.decodeString("", ""),
                    ToolsApi.codec,
                    null
                ).setMessageHandler(ExtraMessageHandler())
            }


            // The flag is set only after every channel is registered, so a call that threw partway
            // through does not mark the engine as ready.
            engineReady = true // 标记引擎初始化已完成
        }

    }
}
