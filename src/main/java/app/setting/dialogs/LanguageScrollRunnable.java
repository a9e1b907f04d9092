package app.setting.dialogs;

import com.talvelor.setting.databinding.SettingDialogLanguageBinding;
import com.talvelor.setting.global.dialog.LanguageDialog;

/**
 * Scrolls the language dialog's list to the selected entry when run. The index is read at run
 * time, not at construction.
 */
public final class LanguageScrollRunnable implements Runnable {
    public final LanguageDialog dialog;

    public LanguageScrollRunnable(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() { ((SettingDialogLanguageBinding) this.dialog.binding).recyclerView.scrollToPosition(this.dialog.selectedIndex); }
}
