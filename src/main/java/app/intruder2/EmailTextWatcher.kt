package app.intruder2

import android.text.Editable
import android.text.TextWatcher
import com.talvelor.applock.intruder.IntruderEmailSetActivity

/** As the address is typed, the save button is enabled only while the field holds text. */
class EmailTextWatcher(private val activity: IntruderEmailSetActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.updateSubmitState(activity.getInputEmail())
    }
}
