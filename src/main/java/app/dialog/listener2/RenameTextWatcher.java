package app.dialog.listener2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talvelor.browser.R;
import com.talvelor.browser.home.dialog.VideoRenameDialog;

/**
 * Watches the rename field: typing clears a shown error, and the clear icon shows only while
 * there is text.
 */
public final class RenameTextWatcher implements TextWatcher {
    public final VideoRenameDialog dialog;

    public RenameTextWatcher(VideoRenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (dialog.binding.tvTitle.getVisibility() == View.VISIBLE) {
            dialog.binding.tvTitle.setVisibility(View.GONE);
            dialog.binding.etName.setBackgroundResource(R.drawable.edit_normal_bg);
            dialog.tintClearIcon(R.color.secondary_out_color);
        }
        dialog.binding.imageView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
