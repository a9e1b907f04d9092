package android.supprot.design.widgit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The browser's loading indicator beside the address box. */
public class SquareProgressBar extends ProgressBar {

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
