package com.talvelor.setting.uninstall

import android.content.Intent
import android.os.Bundle
import app.ActivityStackManager
import app.background.AdminHelper
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.setting.databinding.SettingActivityUninstallProtectionBinding

/**
 * Uninstall protection (route native://uninstallProtectionActivity, from the vault's menu and its
 * anti-loss tip, extra "params_from_tip"): the confirm button asks the system to make the app a
 * device administrator, as the settings row and the home switch do, and the screen returns once
 * the system page answers.
 */
class UninstallProtectionActivity : BaseActivity<SettingActivityUninstallProtectionBinding>() {

    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.confirmButton.setOnClickListener {
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            AdminHelper.requestDeviceAdmin(this, REQUEST_APPLY_DEVICE_ADMIN)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_APPLY_DEVICE_ADMIN) finish()
    }

    companion object {
        private const val REQUEST_APPLY_DEVICE_ADMIN = 102
    }
}
