package listener;

import android.view.View;

/** The long-press handler of a key; lastClickTime is the time of the key's last accepted click. */
public abstract class ClickListenerBase implements View.OnLongClickListener {
    public long lastClickTime;
}
