package mail;

import android.text.TextUtils;

import app.storage.model.TextRecord;
import com.talvelor.setting.security.vm.VerifyEmailViewModel;

/**
 * Hands the mail server's answer to the verify-email screen: a sent code as the record's value, a
 * failure as "codeSendFail" labelled with the server's code. Called on the main thread, or on the
 * request's worker when the request could not be made.
 */
public final class EmailCallback {
    private final VerifyEmailViewModel viewModel;

    public EmailCallback(VerifyEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onResult(String value, String code, boolean success) {
        TextRecord record = new TextRecord();
        record.label = code;
        if (success && !TextUtils.isEmpty(value)) {
            record.key = "codeSent";
            record.value = value;
        } else {
            record.key = "codeSendFail";
        }
        viewModel.emailResult.postValue(record);
    }
}
