package listener;

import android.view.View;

import app.util6.KeyboardUtils;

import com.talvelor.setting.widge.InputCodeView;

/** A tap on the code boxes gives them the focus and brings up the keyboard. */
public final class ViewClickListener implements View.OnClickListener {
    public final InputCodeView view;

    public ViewClickListener(InputCodeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.requestFocus();
        KeyboardUtils.showKeyboard(view);
    }
}
