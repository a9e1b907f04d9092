/*
 * Bottom sheet for choosing the unlock type from three rows, where the first row is type 0, the
 * second is 1 and the third is 2. setupViews labels the second and third rows with 4 and 6 digits
 * and highlights the row that matches the passwordType given at construction. A single debounced
 * click listener maps the tapped row to a type, stores it through the LockProvider service, and
 * closes the sheet.
 */
package com.talvelor.setting.global.dialog;

import router.provider.ServiceLocator;

import app.util4.ResourceUtil;

import listeners.DebounceClickListener;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.bases.router.provider.LockProvider;
import com.talvelor.setting.R;
import com.talvelor.setting.databinding.SettingDialogPasswordTypeBinding;
import com.talvelor.setting.settings.SettingsPasswordActivity;

public class PasswordTypeDialog extends BaseBottomSheetDialog<SettingDialogPasswordTypeBinding> {
    public static final int DEFAULT_TYPE = 0;
    public final int passwordType;
    /**
     * The LockProvider is looked up on every click instead of being cached.
     */
    public final DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public void mFilterClick(View v) {
            LockProvider lockProvider = ServiceLocator.getService(LockProvider.class);
            int id = v.getId();
            // When no provider is registered or the cancel id is tapped, the sheet closes without
            // saving anything.
            if (lockProvider != null && id != R.id.button_cancel) {
                // Any id other than the second or third row maps to type 0. For example, tapping
                // linearLayout3 stores 2.
                int selectedType = DEFAULT_TYPE;
                if (id == binding.linearLayout2.getId()) {
                    selectedType = 1;
                } else if (id == binding.linearLayout3.getId()) {
                    selectedType = 2;
                }
                lockProvider.setUnLockType(mContext, selectedType);
                dismiss();
            } else {
                dismiss();
            }
        }
    };

    public PasswordTypeDialog(@NonNull SettingsPasswordActivity context, int passwordType) {
        super(context);
        this.passwordType = passwordType;
    }

    @Override
    public void setupViews() {
        binding.textView2.setText(ResourceUtil.getFormattedString(R.string.m_password_type_bit, "4"));
        binding.textView3.setText(ResourceUtil.getFormattedString(R.string.m_password_type_bit, "6"));

        // A passwordType outside 0 to 2 leaves every row unhighlighted.
        switch (passwordType) {
            case DEFAULT_TYPE -> {
                binding.linearLayout1.setBackgroundResource(R.drawable.setting_shape_oval_days9);
                binding.imageView2.setVisibility(View.VISIBLE);
                binding.textView1.setTextColor(ResourceUtil.getColorRes(R.color.millet_secure_text));
            }
            case 1 -> {
                binding.linearLayout2.setBackgroundResource(R.drawable.setting_shape_oval_days9);
                binding.imageView3.setVisibility(View.VISIBLE);
                binding.textView2.setTextColor(ResourceUtil.getColorRes(R.color.millet_secure_text));
            }
            case 2 -> {
                binding.linearLayout3.setBackgroundResource(R.drawable.setting_shape_oval_days9);
                binding.imageView4.setVisibility(View.VISIBLE);
                binding.textView3.setTextColor(ResourceUtil.getColorRes(R.color.millet_secure_text));
            }
        }
        binding.linearLayout1.setOnClickListener(clickListener);
        binding.linearLayout2.setOnClickListener(clickListener);
        binding.linearLayout3.setOnClickListener(clickListener);
        binding.imageView1.setOnClickListener(clickListener);
    }
}
