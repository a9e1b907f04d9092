package password

import android.content.ContextWrapper
import android.content.res.AssetManager
import android.view.View
import app.MainApplication
import app.applock.sort.BackgroundJob
import app.lock2.LockManager
import app.storage.model.TextRecord
import app.storage.model.SettingItem
import app.util.ProtoFactory
import com.talvelor.applock.lock.VerifyPasswordActivity
import com.talvelor.applock.startup.password.LockSetPasswordActivity
import com.talvelor.setting.R
import com.talvelor.setting.global.dialog.PasswordTypeDialog
import com.talvelor.setting.security.FindPasswordTypeActivity
import com.talvelor.setting.security.RecoveryEmailActivity
import com.talvelor.setting.security.SetSecurityQaActivity
import com.talvelor.setting.security.VerifyQuestionActivity
import com.talvelor.setting.security.dialog.ConfirmSecurityQuestionDialog
import com.talvelor.setting.security.vm.EmailHttpConnection
import com.talvelor.setting.security.vm.VerifyEmailViewModel
import com.talvelor.setting.settings.SettingsPasswordActivity
import appserver.AppServer
import crypto.CryptoUtils
import mail.EmailCallback
import org.json.JSONObject
import app.lock.verify.SixPinVerifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** E1, E2, E4, E6. E3 (RecoveryEmailActivity) and E5 (VerifyEmailActivity) end the process in their tamper check: only their starts and, for E5, the mail-code request behind it are checked. */
@RunWith(RobolectricTestRunner::class)
class PasswordJobsTest {
    /** Clicks after the 500 ms debounce window of the program's click listeners. */
    private fun click(view: View) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens Settings > Password and taps the row with the given id. */
    private fun tapPasswordSettingsRow(rowId: Int): SettingsPasswordActivity {
        val activity = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
        val list = activity.mViewBinding.passwordList
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val rows = activity.settingsAdapter!!.baseList!!.map { (it as SettingItem).id }
        click(list.findViewHolderForAdapterPosition(rows.indexOf(rowId))!!.itemView)
        return activity
    }

    @Test
    fun resetPasswordRowOpensSetupForTheCurrentType() {
        LockManager.getInstance().setPasswordType(2)
        val activity = tapPasswordSettingsRow(R.id.reset_password)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LockSetPasswordActivity::class.java.name, started.component!!.className)
        assertEquals(36, started.getIntExtra("intentParams", 0))
    }

    @Test
    fun choosingPinAsksTheOldPinThenSwitches() {
        val manager = LockManager.getInstance()
        manager.setPasswordType(0)
        manager.pinCode = "1234"
        val settings = tapPasswordSettingsRow(R.id.change_password)
        click((ShadowDialog.getLatestDialog() as PasswordTypeDialog).binding.linearLayout2)
        val route = shadowOf(settings).nextStartedActivity
        assertEquals(2, route.getIntExtra("verifyPasswordType", 0))
        val activity = Robolectric.buildActivity(VerifyPasswordActivity::class.java, route).setup().get()
        ShadowLooper.idleMainLooper()
        "1234".forEach { digit -> click(findKey(activity.window.decorView, digit.toString())!!) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, manager.passwordType)
        assertTrue(activity.isFinishing)
    }

    private fun findKey(view: View, label: String): View? {
        if (view.getTag(android.ac.be.R.id.tv_value) == label) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findKey(view.getChildAt(i), label)?.let { return it }
        return null
    }

    @Test
    fun recoveryOverviewShowsEmailAndOpensBothMethods() {
        ProtoFactory.putString("setting_email_address", "me@example.com")
        ProtoFactory.putString("setting_security_answer", "")
        val route = shadowOf(tapPasswordSettingsRow(R.id.findPasswordWayLayout)).nextStartedActivity
        assertEquals(FindPasswordTypeActivity::class.java.name, route.component!!.className)
        val activity = Robolectric.buildActivity(FindPasswordTypeActivity::class.java, route).setup().get()
        val binding = activity.mViewBinding
        assertEquals("me@example.com", binding.titleEmail.text.toString())
        assertEquals(activity.getString(R.string.lock_setting_security_setup_2), binding.hintText.text.toString())
        assertEquals(activity.getString(R.string.lock_setting_security_setup), binding.noteText.text.toString())
        click(binding.emailOption)
        assertEquals(RecoveryEmailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(binding.phoneOption)
        assertEquals(SetSecurityQaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rightSecurityAnswerOpensPasswordReset() {
        ProtoFactory.putInt(1, "setting_security_question_index")
        ProtoFactory.putString("setting_security_answer", "rex")
        LockManager.getInstance().setPasswordType(1)
        val activity = Robolectric.buildActivity(VerifyQuestionActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        assertEquals(activity.getString(R.string.setting_security_question_pet_breed), binding.questionText.text.toString())
        binding.answerInput.setText("cat")
        click(binding.hintText)
        assertEquals(View.VISIBLE, binding.nextButton.visibility)
        assertEquals(activity.getString(R.string.setting_security_wrong_answer), binding.nextButton.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        binding.answerInput.setText("  rex")
        click(binding.hintText)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LockSetPasswordActivity::class.java.name, started.component!!.className)
        assertEquals(18, started.getIntExtra("intentParams", 0))
        assertTrue(started.getBooleanExtra("p_from_forget", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun securityQuestionSetupStoresQuestionAndAnswer() {
        val activity = Robolectric.buildActivity(SetSecurityQaActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        binding.listView.measure(0, 0); binding.listView.layout(0, 0, 1080, 4000)
        click(binding.listView.findViewHolderForAdapterPosition(1)!!.itemView)
        // The answer box is the one the save button waits for; the custom-question box stays hidden.
        assertEquals(View.GONE, binding.containerLayout.visibility)
        binding.questionInput.setText(" rex ")
        assertTrue(binding.saveButton.isEnabled)
        click(binding.saveButton)
        val dialog = ShadowDialog.getLatestDialog() as ConfirmSecurityQuestionDialog
        assertEquals("rex", dialog.answer)
        click(dialog.binding.textView2)
        assertEquals(1, ProtoFactory.getInt("setting_security_question_index", 0))
        assertEquals("rex", ProtoFactory.getString("setting_security_answer"))
        assertEquals(SettingsPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // E5 behind its tamper check: the code request that VerifyEmailActivity.sendEmailCode sends, to the stand-in mail
    // server (stubs/appserver) named by the mailApi asset; the code that the app receives is the one mailed.
    @Test
    fun mailServerSendsTheCodeThatTheAppReceives() {
        val app = RuntimeEnvironment.getApplication()
        val mails = ByteArrayOutputStream()
        val server = AppServer.start(0, PrintStream(mails, true))
        // The mailApi asset, read as BackgroundJob reads it, names the test's server.
        val apk = File.createTempFile("mailApi", ".zip")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/mailApi"))
            it.write("""{"mail_api":"http://127.0.0.1:${server.address.port}/"}""".toByteArray())
        }
        val mailAssets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(mailAssets, apk.path)
        MainApplication.appContext = object : ContextWrapper(app) { override fun getAssets() = mailAssets }
        try {
            val viewModel = VerifyEmailViewModel()
            val connection = EmailHttpConnection().apply { listener = EmailCallback(viewModel) }
            fun send(email: String): TextRecord {
                val json = JSONObject().put("useremail", email).put("lang", "en").toString()
                BackgroundJob(connection, hashMapOf("pkg" to app.packageName, "version" to "1.4.3.0", "maildata" to CryptoUtils.encrypt(app, json)), 1).run()
                ShadowLooper.idleMainLooper()
                return viewModel.emailResult.value!!
            }
            val sent = send("ann@example.org")
            assertEquals("codeSent", sent.key)
            assertEquals("mail to ann@example.org (${app.packageName}): verification code ${sent.value}", mails.toString().trim())
            assertEquals("400", send("").label) // a request without an address is refused
        } finally {
            server.stop(0)
            MainApplication.appContext = app
        }
    }

    @Test
    fun changingTypeOpensTheSetupOnAWrongStoredPinAndSwitchesOnTheRightOne() {
        val manager = LockManager.getInstance()
        manager.setPasswordType(1)
        manager.pinCode = "2580"
        manager.sixPinCode = "147258"
        fun verify(entry: String): VerifyPasswordActivity {
            val settings = tapPasswordSettingsRow(R.id.change_password)
            click((ShadowDialog.getLatestDialog() as PasswordTypeDialog).binding.linearLayout3)
            val route = shadowOf(settings).nextStartedActivity
            assertEquals(4, route.getIntExtra("verifyPasswordType", 0))
            val activity = Robolectric.buildActivity(VerifyPasswordActivity::class.java, route).setup().get()
            ShadowLooper.idleMainLooper()
            val keypad = (activity.supportFragmentManager.fragments.single() as SixPinVerifyFragment).binding.sixPinCodeView
            entry.forEach { digit -> click(findKey(keypad, digit.toString())!!) }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            return activity
        }
        val wrong = verify("258025")
        val setup = shadowOf(wrong).nextStartedActivity
        assertEquals(LockSetPasswordActivity::class.java.name, setup.component!!.className)
        assertEquals(4, setup.getIntExtra("intentParams", 0)) // the set-up of a 6-digit PIN
        assertTrue(wrong.isFinishing)
        assertEquals(1, manager.passwordType)
        val right = verify("147258")
        assertEquals(2, manager.passwordType)
        assertTrue(right.isFinishing)
    }

    @Test
    fun verifyScreenAsksTheQuestionThatWasSet() {
        val setup = Robolectric.buildActivity(SetSecurityQaActivity::class.java).setup().get()
        val binding = setup.mViewBinding
        binding.listView.measure(0, 0); binding.listView.layout(0, 0, 1080, 4000)
        fun save(row: Int, question: String?, answer: String): String {
            click(binding.listView.findViewHolderForAdapterPosition(row)!!.itemView)
            question?.let { binding.answerInput.setText(it) }
            binding.questionInput.setText(answer)
            click(binding.saveButton)
            click((ShadowDialog.getLatestDialog() as ConfirmSecurityQuestionDialog).binding.textView2)
            return Robolectric.buildActivity(VerifyQuestionActivity::class.java).setup().get().mViewBinding.questionText.text.toString()
        }
        assertEquals(setup.getString(R.string.setting_security_question_mother_name), save(2, null, "ann"))
        assertEquals("My first car?", save(3, "My first car?", "golf"))
    }
}
