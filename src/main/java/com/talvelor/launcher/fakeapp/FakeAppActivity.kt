/*
 * Lets the user give one launcher app a substitute name and icon, then writes that substitution to
 * the icon cache (or removes it) and broadcasts the change. onCreate reads the component and user
 * from the intent, binds the views, registers observers on the view model's LiveData and only then
 * calls loadData, whose cache result fills realEntry and fakeEntry. Tapping the icon opens a
 * picker pager that is built once; saving a choice there sets finalIconPath, and a chosen image
 * goes through loading, an optional crop overlay and the custom list. The shared fields fakeEntry,
 * finalIconPath and isPickerIcon drive the confirm button, the analytics key and back handling.
 */
package com.talvelor.launcher.fakeapp

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.UserHandle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.MainApplication
import app.analytics2.LockReporter
import app.intent.IntentActions
import listeners.DebounceClickListener
import drawable.DrawableLoader
import app.ui.AppContext
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import app.util6.ScreenUtils
import com.bumptech.glide.Glide
import com.talvelor.bases.global.cropview.CropView
import com.talvelor.bases.widge.tablayout.WeTabLayout
import com.talvelor.launcher.IconCache
import com.talvelor.launcher.LauncherAppState
import com.talvelor.launcher.R

class FakeAppActivity : AppContext() {

    /**
     * True while the icon picker panel replaces the main panel; onBackPressed reads it to close
     * the picker before leaving.
     */
    private var isPickerIcon = false
    /**
     * Set only when the keyboard listener shrank the scroll view, so the hide branch restores
     * WRAP_CONTENT only after a real shrink.
     */
    private var hasHeightChanged = false
    private var componentName: ComponentName? = null
    private var user: UserHandle? = null
    /**
     * Filled by the cache observer; realEntry must be non-null there or the screen finishes, while
     * fakeEntry is null when the app has no substitution yet.
     */
    private var realEntry: IconCache.CacheEntry? = null
    private var fakeEntry: IconCache.CacheEntry? = null
    private var loadingDialog: LoadingDialog? = null
    private var fakeAppVpAdapter: FakeAppVpAdapter? = null
    /**
     * Icon path that confirm will store. It is seeded from fakeEntry, replaced on save or page
     * selection, and set to null when a bitmap-type icon is saved.
     */
    private var finalIconPath: String? = null

    private lateinit var viewModel: FakeAppViewModel

    private lateinit var clMainView: View
    private lateinit var clPickerIcon: View
    private lateinit var root: View
    private lateinit var nestScrollView: View

    private lateinit var etAppName: EditText
    private lateinit var tvAppName: TextView
    private lateinit var ivClear: View
    private lateinit var ivIcon1: ImageView
    private lateinit var ivIcon2: ImageView
    private lateinit var confirmButton: View

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: WeTabLayout
    private lateinit var flSave: View

    private lateinit var cropRoot: View
    private lateinit var cropBackView: View
    private lateinit var cropView: CropView
    private lateinit var cropConfirmView: View


    /**
     * One debounced listener serves every clickable view and dispatches on the view id.
     */
    private val clickListener = object : DebounceClickListener() {

        override fun mFilterClick(v: View) {

            when (v.id) {

                R.id.ivBack -> {
                    LockReporter.sendEvent("app_info", "app_info_edit_cancel")
                    finish()
                }

                R.id.etAppName -> KeyboardUtils.showKeyboard(v)

                R.id.iv_app_name_clear -> etAppName.setText("")

                // Applies the edit to the icon cache for the package and user taken from the
                // launch intent.
                R.id.e_ke_confirm -> {

                    val iconCache = LauncherAppState.getInstance(this@FakeAppActivity).iconCache
                    val input = etAppName.text.toString().trim()

                    // An input of only spaces trims to empty, so with no icon path it removes the
                    // substitution; a name "Notes" with a null path still adds it, with only the
                    // name.
                    if (TextUtils.isEmpty(input) && TextUtils.isEmpty(finalIconPath)) {
                        iconCache.removeFakeIconAndRefresh(componentName!!.packageName, user)
                    } else {
                        iconCache.addFakeIconAndRefresh(componentName!!.packageName, input, finalIconPath, user)
                    }

                    // Sent after the cache call so receivers see the updated entry.
                    val fakeChangeIntent = Intent(IntentActions.launcherFakeChangedAction)
                    sendBroadcast(fakeChangeIntent)

                    logEditResult()

                    finish()

                }

                // Closes the picker without saving, so ivIcon1 and finalIconPath keep their
                // previous values.
                R.id.ivClearEdittext -> changePickerIconState(false)

                R.id.ivChangeIcon -> {
                    KeyboardUtils.hideKeyboardFromView(etAppName)
                    changePickerIconState(true)
                    LockReporter.sendEvent("app_info", "app_icon_show")
                }

                // A null selection returns from mFilterClick entirely. LOCAL shows its resource id
                // but stores its path, CUSTOM shows and stores the file path, and any other type
                // shows the bitmap and clears the path.
                R.id.tvSave -> {
                    fakeAppVpAdapter?.run {
                        val selectData = saveCurrentSelect() ?: return
                        val iconPath = selectData.path
                        when (selectData.type) {
                            LauncherFakeIcon.Category.LOCAL -> {
                                Glide.with(this@FakeAppActivity).load(selectData.iconId)
                                    .into(ivIcon1)
                                finalIconPath = iconPath
                                LockReporter.reportAppIconSave(selectData.id)
                            }
                            LauncherFakeIcon.Category.CUSTOM -> {
                                Glide.with(this@FakeAppActivity).load(iconPath)
                                    .into(ivIcon1)
                                finalIconPath = iconPath

                                // A flag in shared preferences starts true, is flipped on the
                                // first custom save, and chooses the _1 or _2 event suffix.
                                val isFirstSave = getSharedPreferences("com.talvelor.launcher.prefs", Context.MODE_PRIVATE)
                                    .getBoolean("is_first_save_custom_fake", true)
                                if (isFirstSave) {
                                    getSharedPreferences("com.talvelor.launcher.prefs", Context.MODE_PRIVATE)
                                        .edit().putBoolean("is_first_save_custom_fake", false).apply()
                                    LockReporter.sendEvent("app_info_icon", "image_save_" + "_1")
                                } else {
                                    LockReporter.sendEvent("app_info_icon", "image_save_" + "_2")
                                }
                            }
                            else -> {
                                Glide.with(this@FakeAppActivity).load(selectData.bitmap)
                                    .into(ivIcon1)
                                finalIconPath = null
                                LockReporter.reportAppIconSave(0)
                            }
                        }
                        // Hides the save bar and re-evaluates confirm because finalIconPath may
                        // have changed, then returns to the main panel.
                        flSave.visibility = View.GONE
                        refreshConfirmButton()
                        changePickerIconState(false)
                        LockReporter.sendEvent("app_info", "app_icon_save1")
                    }
                }

                R.id.tv_fake_crop_back -> changeCropIconState(false)


                // A null crop saves nothing, but the overlay still closes and the event is still
                // sent.
                R.id.tv_fake_crop_confirm -> {
                    val cropBitmap = cropView.croppedData
                    if (cropBitmap != null) {
                        viewModel.saveCropIcon(this@FakeAppActivity, cropBitmap)
                    }
                    changeCropIconState(false)
                    LockReporter.sendEvent("app_info_icon", "image_crop_save_" + if (LauncherFakeAppUtil.isFirstImportImg) "_1" else "_2")
                }
            }
        }
    }

    /**
     * Layers are closed from the top down: crop overlay first, then the picker, and only then the
     * activity.
     */
    override fun onBackPressed() {
        if (cropRoot.visibility == View.VISIBLE) {
            changeCropIconState(false)
        } else if (isPickerIcon) {
            changePickerIconState(false)
        } else {
            LockReporter.sendEvent("app_info", "app_info_edit_cancel")
            super.onBackPressed()
        }
    }

    /**
     * Suppresses the exit animation; finish is also called from onCreate on bad input, so this
     * applies there too.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transition and edge-to-edge setup run before super.onCreate.
        overridePendingTransition(0, 0)
        enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)

        val intent = intent
        // Leaving here or on missing extras happens before setContentView, so the lateinit views
        // stay unset; onDestroy guards for that.
        if (intent == null) {
            finish()
            return
        }

        componentName = intent.getParcelableExtra("extra_component_name")
        user = intent.getParcelableExtra("extra_user")
        if (componentName == null || user == null) {
            finish()
            return
        }

        setContentView(R.layout.activity_fake_app)
        clMainView = findViewById(R.id.clMainView)
        clPickerIcon = findViewById(R.id.clPickIcon)
        etAppName = findViewById(R.id.etAppName)
        tvAppName = findViewById(R.id.tv_app_title_fake)
        ivClear = findViewById(R.id.iv_app_name_clear)
        ivIcon1 = findViewById(R.id.ivChangeIcon)
        ivIcon2 = findViewById(R.id.ivChangeIconSelf)
        confirmButton = findViewById(R.id.e_ke_confirm)
        viewPager = findViewById(R.id.vp_selector_icon)
        tabLayout = findViewById(R.id.tb_selector_icon)
        flSave = findViewById(R.id.flSave)
        root = findViewById(R.id.root)
        nestScrollView = findViewById(R.id.nsv_fake)
        cropView = findViewById(R.id.crop_view)
        cropBackView = findViewById(R.id.tv_fake_crop_back)
        cropConfirmView = findViewById(R.id.tv_fake_crop_confirm)
        cropRoot = findViewById(R.id.csl_fake_crop_root)

        val lai = LauncherAppState.getInstance(this)
        val cache = lai.iconCache

        // NewInstanceFactory builds the view model through its no-argument constructor and keeps
        // one per activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FakeAppViewModel::class.java)

        NavBarUtils.setNavBarPadding(clMainView)
        NavBarUtils.setNavBarPadding(clPickerIcon)
        NavBarUtils.setNavBarMargin(cropBackView)
        NavBarUtils.setNavBarMargin(cropConfirmView)

        findViewById<View>(R.id.ivBack).setOnClickListener(clickListener)
        confirmButton.setOnClickListener(clickListener)
        findViewById<View>(R.id.ivClearEdittext).setOnClickListener(clickListener)
        ivIcon1.setOnClickListener(clickListener)
        etAppName.setOnClickListener(clickListener)
        ivClear.setOnClickListener(clickListener)
        findViewById<View>(R.id.tvSave).setOnClickListener(clickListener)
        cropBackView.setOnClickListener(clickListener)
        cropConfirmView.setOnClickListener(clickListener)

        // Only afterTextChanged acts: the clear icon shows when the text is non-empty and the
        // field has focus, and every edit re-evaluates the confirm button.
        etAppName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(etAppName.text.toString()) && etAppName.hasFocus()) {
                    ivClear.visibility = View.VISIBLE
                } else {
                    ivClear.visibility = View.INVISIBLE
                }
                refreshConfirmButton()
            }
        })

        // A positive height means the keyboard is showing; the root is padded by that height so
        // content stays above it.
        KeyboardUtils.addKeyboardListener(this) { height ->
            if (height > 0) {
                etAppName.requestFocus()
                etAppName.isSelected = true
                if (!TextUtils.isEmpty(etAppName.text.toString())) ivClear.visibility = View.VISIBLE

                root.setPadding(0, 0, 0, height)

                // Shrink the scroll area when the keyboard leaves too little room
                if (ScreenUtils.getScreenRealHeight(this@FakeAppActivity) - height < ResourceUtil.getDimensionPixelSize(R.dimen.second_title_height)) {
                    // Example: screen 2400 and keyboard 900 leave 1500; only if that is below
                    // second_title_height does the scroll view get 2400 - 900 - bottom_bar_height.
                    val params = nestScrollView.layoutParams
                    params.height = ScreenUtils.getScreenRealHeight(this@FakeAppActivity) - height - ResourceUtil.getDimensionPixelSize(R.dimen.bottom_bar_height)
                    nestScrollView.layoutParams = params
                    hasHeightChanged = true
                }
            } else {
                etAppName.clearFocus()
                etAppName.isSelected = false
                ivClear.visibility = View.INVISIBLE

                root.setPadding(0, 0, 0, 0)

                // Restores the natural height only when the shown branch changed it.
                if (hasHeightChanged) {
                    val params = nestScrollView.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    nestScrollView.layoutParams = params
                    hasHeightChanged = false
                }
            }
        }

        // A null result or missing real entry ends the screen. The fake icon is preferred for both
        // previews, and finalIconPath starts at the fake path so an unchanged icon does not count
        // as a change.
        viewModel.mCacheLiveData.observe(this, Observer { data ->
            if (data == null || data.first == null) {
                finish()
                return@Observer
            }
            realEntry = data.first
            // fakeEntry is set before setText below, because setText runs the text watcher, which
            // reads fakeEntry through refreshConfirmButton.
            fakeEntry = data.second
            if (fakeEntry != null && fakeEntry!!.icon != null) {
                ivIcon1.setImageBitmap(fakeEntry!!.icon)
                ivIcon2.setImageBitmap(fakeEntry!!.icon)
                finalIconPath = fakeEntry!!.iconPath
            } else {
                ivIcon1.setImageBitmap(realEntry!!.icon)
                ivIcon2.setImageBitmap(realEntry!!.icon)
            }

            if (fakeEntry != null && !TextUtils.isEmpty(fakeEntry!!.title)) {
                etAppName.setText(fakeEntry!!.title)
                tvAppName.text = fakeEntry!!.title
            } else {
                tvAppName.text = realEntry!!.title
            }
            // The hint is always the real title, so an empty field shows the app's own name.
            etAppName.hint = realEntry!!.title
        })

        // Fills the picker pages, marking the current fake path; if the adapter returns a
        // selection, its path becomes finalIconPath. The adapter is created in
        // changePickerIconState before loadFakeAppImg runs.
        viewModel.mFakeImgLiveData.observe(this, Observer { pair ->
            fakeAppVpAdapter?.run {
                pair?.let {
                    val selectData = setPageData(it.first, it.second, fakeEntry?.iconPath)
                    selectData?.let {
                        finalIconPath = selectData.path
                    }
                }
            }
        })

        // Shows the crop overlay and posts setBitmap so the view has been laid out after becoming
        // visible.
        viewModel.mCropLiveData.observe(this, Observer<Bitmap?> { cropBitmap ->
            cropBitmap?.let {
                changeCropIconState(true)
                cropView.post {
                    cropView.setBitmap(it)
                    LockReporter.sendEvent("app_info_icon", "image_crop_show_" + if (LauncherFakeAppUtil.isFirstImportImg) "_1" else "_2")
                }
            }
        })

        // Each non-empty path is appended to the adapter's custom images; nothing happens before
        // the picker has been opened.
        viewModel.mCustomImgLiveData.observe(this, Observer { customPath ->
            if (!TextUtils.isEmpty(customPath)) {
                fakeAppVpAdapter?.run {
                    addCustomImg(customPath)
                }
            }
        })

        // Each true creates and shows a new dialog; false dismisses only the most recent one.
        viewModel.mLoadingLiveData.observe(this, Observer { isShow ->
            if (isShow) {
                loadingDialog = LoadingDialog(this, R.style.loadingDialogStyle)
                loadingDialog!!.mContext = this
                loadingDialog!!.setContentView(R.layout.dialog_loading)
                loadingDialog!!.show()
            } else {
                loadingDialog?.dismiss()
            }
        })

        // Called last so that every observer above is registered before results arrive.
        viewModel.loadData(this, componentName!!, user!!, cache)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 1210, RESULT_OK and a URI are handled; loading is shown
        // before the image is read.
        if (requestCode == 1210 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data ?: return
            viewModel.mLoadingLiveData.value = true
            viewModel.loadCustomIcon(this, uri)
        }
    }

    // Enabled when either the name or the icon differs from the saved fake entry
    private fun refreshConfirmButton() {
        // Example: fake title "Mail", input "Mail", fake path "a.png" and finalIconPath "a.png"
        // reach the third branch and disable confirm. Clearing the input to empty enables it
        // through the first branch.
        val title = etAppName.text.toString().trim()
        when {

            fakeEntry != null && !TextUtils.isEmpty(fakeEntry!!.title) && !fakeEntry!!.title.equals(title) ->
                confirmButton.isEnabled = true

            (fakeEntry == null || TextUtils.isEmpty(fakeEntry!!.title)) && !TextUtils.isEmpty(title) ->
                confirmButton.isEnabled = true

            fakeEntry != null && !TextUtils.isEmpty(fakeEntry!!.iconPath) ->
                confirmButton.isEnabled = !fakeEntry!!.iconPath.equals(finalIconPath)

            else -> confirmButton.isEnabled = finalIconPath != null
        }
    }

    // Key: A = name and icon changed, B = only name changed, C = otherwise
    private fun logEditResult() {
        // Same comparisons as refreshConfirmButton, so the logged key matches what made confirm
        // enabled.
        val changeName = if (fakeEntry != null && !TextUtils.isEmpty(fakeEntry!!.title)) {
            !fakeEntry!!.title.equals(etAppName.text.toString().trim())
        } else {
            etAppName.text.toString().trim().isNotEmpty()
        }

        val changeIcon = if (fakeEntry != null && !TextUtils.isEmpty(fakeEntry!!.iconPath)) {
            !fakeEntry!!.iconPath.equals(finalIconPath)
        } else {
            finalIconPath != null
        }

        // A change of icon alone also gives C.
        val logKey = when {
            changeName && changeIcon -> "A"
            changeName -> "B"
            else -> "C"
        }
        LockReporter.sendEvent("app_info", "app_info_edit_ok1_" + logKey)
        LockReporter.sendEvent("app_info", "app_info_edit_ok2")
        LockReporter.sendEvent("app_info_edit_ok", componentName!!.packageName)
    }

    /**
     * Opening hides the main panel; the first opening builds the pager, and later openings only
     * reset the adapter to its current selection.
     */
    private fun changePickerIconState(show: Boolean) {
        isPickerIcon = show
        if (show) {
            clMainView.visibility = View.GONE
            clPickerIcon.visibility = View.VISIBLE

            if (viewPager.adapter == null) {
                // The picker takes three quarters of the real screen height, e.g. 2400 gives 1800.
                clPickerIcon.layoutParams.height = (ScreenUtils.getScreenRealHeight(this@FakeAppActivity) / 4.0f * 3.0f).toInt()
                // The callback shows the save bar only when isCurrent is true and previews the
                // chosen icon in ivIcon2 by its type, while ivIcon1 waits for tvSave.
                fakeAppVpAdapter = FakeAppVpAdapter(this@FakeAppActivity) { selectLauncherFakeIcon, isCurrent ->
                    if (isCurrent) flSave.visibility = View.VISIBLE else flSave.visibility = View.GONE
                    selectLauncherFakeIcon?.run {
                        when (type) {
                            LauncherFakeIcon.Category.LOCAL -> {
                                Glide.with(this@FakeAppActivity).load(selectLauncherFakeIcon.iconId)
                                    .into(ivIcon2)
                            }
                            LauncherFakeIcon.Category.CUSTOM -> {
                                Glide.with(this@FakeAppActivity).load(selectLauncherFakeIcon.path)
                                    .into(ivIcon2)
                            }
                            else -> {
                                Glide.with(this@FakeAppActivity).load(selectLauncherFakeIcon.bitmap)
                                    .into(ivIcon2)
                            }
                        }
                    }
                }
                // Keeps both tab pages alive so switching tabs does not rebuild them.
                viewPager.offscreenPageLimit = 2
                viewPager.adapter = fakeAppVpAdapter
                tabLayout.setIndicatorDrawable(DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.white_ind))
                val tabs = arrayOf(getString(R.string.fake_tab_local_title), getString(R.string.fake_tab_custom_title))
                tabLayout.setViewPager(viewPager, tabs)
                // Requested after the adapter is attached so the fake-image observer can fill it.
                viewModel.loadFakeAppImg(realEntry, fakeEntry, this@FakeAppActivity)
            } else {
                fakeAppVpAdapter?.run {
                    resetToCurrentSelect()
                }
            }
        } else {
            clMainView.visibility = View.VISIBLE
            clPickerIcon.visibility = View.GONE
            // Closing always returns the pager to the first tab for the next opening.
            viewPager.currentItem = 0
        }
    }

    /**
     * Hiding also clears the crop bitmap and shows the navigation bar that showing the overlay
     * hid.
     */
    fun changeCropIconState(show: Boolean) {
        if (show) {
            cropRoot.visibility = View.VISIBLE
            NavBarUtils.setNavBarVisible(false, this)
        } else {
            cropRoot.visibility = View.GONE
            cropView.setBitmap(null)
            NavBarUtils.setNavBarVisible(true, this)
        }
    }

    override fun onDestroy() {
        // The views may be unset when onCreate finished early, hence the isInitialized check.
        if (::etAppName.isInitialized) KeyboardUtils.hideKeyboardFromView(etAppName)

        // Removes the keyboard listener that onCreate registered on this activity.
        window?.let {
            val window1 = it
            KeyboardUtils.removeKeyboardListener(window1)
        }
        super.onDestroy()
    }


}
