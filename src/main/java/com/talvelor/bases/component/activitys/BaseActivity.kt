/*
 * A generic activity base that inflates its view binding by reflection, applies edge-to-edge and
 * navigation bar settings, wraps the context in the app locale, and manages a single loading
 * dialog. onCreate keeps a fixed order: bar styles, super.onCreate, binding creation, content
 * view, immersive fitting, then initCreate, initEvent, initListener and initData, which run only
 * if the binding exists. Subclasses change this behaviour by overriding the boolean hooks, not
 * onCreate.
 */
package com.talvelor.bases.component.activitys

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.viewbinding.ViewBinding
import app.locale.LocaleHelper
import app.ui.AppContext
import app.util2.ViewBindingInflater
import app.util6.NavBarUtils
import com.talvelor.bases.R
import com.talvelor.bases.component.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseActivity<VB: ViewBinding> : AppContext() {

    /**
     * Set only by createViewBinding; reading it when no binding type was found or inflation
     * returned null throws.
     */
    lateinit var mViewBinding: VB

    protected var mLoadingDialog: Dialog? = null

    abstract fun initCreate(savedInstanceState: Bundle?)

    open fun initEvent(){}

    open fun initData(){}

    private fun addDefaultEvent() {
    }

    open fun initListener(){
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bar modes come from overridable hooks and are applied before super.onCreate runs.
        val lightStatusBar = isStatusLightMode()
        val lightNavBar = isNavLightMode()
        enableEdgeToEdge(
            if (lightStatusBar) SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            else SystemBarStyle.dark(Color.TRANSPARENT),
            if (lightNavBar) SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            else SystemBarStyle.dark(Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        // 1. 尝试自动反射创建 VB
        createViewBinding()
        // With no generic binding type or a failed inflation, no content view is set and the init
        // hooks below are skipped.
        if (::mViewBinding.isInitialized) {
            setContentView(mViewBinding.root)
        }
        // 2. 沉浸式适配
        if (!fitImmersiveBySelf()) {
            // Hands the root to NavBarUtils unless the subclass returns true from
            // fitImmersiveBySelf.
            NavBarUtils.fitImmersive(mViewBinding.root)
        }
        // The navigation bar is hidden by default; onWindowFocusChanged repeats this so it stays
        // hidden after every focus change.
        if (!isNavBarVisible()) {
            NavBarUtils.setNavBarVisible(window, false)
        }
        // 3. 初始化, 已经创建成功了
        if (ensureCreateSuccess()) {
            initCreate(savedInstanceState)
            if (registerDefaultEvent()) {
                addDefaultEvent()
            }
            initEvent()
            initListener()
            initData()
        }
    }

    /**
     * Gate for the init hooks; subclasses can add their own conditions.
     */
    open fun ensureCreateSuccess(): Boolean {
        return ::mViewBinding.isInitialized
    }

    /**
     * Rebuilds edge-to-edge with only a status bar style, leaving the navigation bar at the
     * library default.
     */
    open fun setStatusBarLightMode(light: Boolean) {
        val statusBarStyle = if (light) SystemBarStyle.light(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        ) else SystemBarStyle.dark(
            Color.TRANSPARENT
        )
        // 导航栏使用默认的 SystemBarStyle.auto 样式
        enableEdgeToEdge(statusBarStyle)
    }

    open fun getNeedOffsetView(): View? = null

    /**
     * 子类可覆写：是否需要状态栏的亮色模式
     * 默认 true
     */
    open fun isStatusLightMode(): Boolean {
        return true
    }

    /** 子类可覆写：是否需要导航栏的亮暗模式，默认 false */
    open fun isNavLightMode(): Boolean {
        return false
    }

    /** 子类可覆写：是否显示导航栏，默认隐藏 */
    open fun isNavBarVisible(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Drops saved fragment state so fragments are not restored automatically on recreation.
        outState.remove("android:fragments")
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!isNavBarVisible()) {
            NavBarUtils.setNavBarVisible(window, false)
        }
    }

    open fun needLockBySelf(): Boolean {
        return true
    }

    /**
     * 返回 true 时由子类自行处理沉浸式适配
     */
    open fun fitImmersiveBySelf(): Boolean {
        return false
    }

    open fun needShowUnLockAd(): Boolean {
        return true
    }

    open fun registerDefaultEvent(): Boolean {
        return false
    }

    open fun reflectViewModel(actualTypeArguments: Array<Type>) {}

    open fun thisActivity(): Activity {
        return this
    }

    /**
     * Does nothing once the activity is finishing or destroyed, and builds a new dialog only when
     * none is showing, so repeated calls don't stack dialogs.
     */
    open fun showLoadingDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (mLoadingDialog == null || mLoadingDialog?.isShowing == false) {
            val dialog = LoadingDialog(this, R.style.FullScreenDialogStyle)
            dialog.setCancelable(false)
            // FLAG_NOT_FOCUSABLE keeps focus and key input on the activity window while the dialog
            // shows.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            mLoadingDialog = dialog
            dialog.show()
        }
    }

    /**
     * Dismisses but keeps the reference, so loadingIsShow then reports false and the next
     * showLoadingDialog builds a fresh dialog.
     */
    open fun hiddenLoadingDialog() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    open fun loadingIsShow(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }

    open fun finishAllActivityWhenApplicationStop(): Boolean = false

    // -------------------------------------------------
    // 适配语言
    // -------------------------------------------------
    public override fun attachBaseContext(newBase: Context) {
        // Wraps the base context in the app locale before it is attached, so resources resolve in
        // that language.
        val applyLocale = LocaleHelper.applyDefaultLocale(newBase)
        super.attachBaseContext(applyLocale)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the app locale after each configuration change.
        LocaleHelper.refreshLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // -------------------------------------------------
    // 自动反射创建 ViewBinding
    // -------------------------------------------------
    private fun createViewBinding() {
        // 获取子类声明的泛型父类，比如 MainActivity extends BaseActivity<ActivityMainBinding>
        val superClass = javaClass.genericSuperclass as ParameterizedType?
        // 获取 ViewBinding 的实际类型参数
        val actualTypeArguments = superClass?.actualTypeArguments
        if (actualTypeArguments == null) {
            // 没有泛型，直接返回
            return
        }
        // 取第一个泛型参数，即 VB 的具体类型
        val viewBindingClass = actualTypeArguments[0] as Class<*>

        // 调用静态 inflate 方法创建 ViewBinding 实例
        (ViewBindingInflater.inflate(
            viewBindingClass,
            layoutInflater,
            null
        ) as VB?)?.let { mViewBinding = it }
        // Called with all type arguments even when inflation returned no binding.
        reflectViewModel(actualTypeArguments);
    }
}
