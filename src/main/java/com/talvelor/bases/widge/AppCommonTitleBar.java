/*
 * Horizontal title bar assembled in code. The constructor reads a title, a title color and a back
 * icon from XML. onFinishInflate then adds a back ImageView and, when a title was given, a bold
 * single-line TextView after it. setTitle creates that TextView on first use, and the back icon
 * falls back to a bundled arrow when none is set.
 */
package com.talvelor.bases.widge;

import app.res.StyleableIds;

import app.util2.TextStyles;

import app.util4.ResourceUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.talvelor.bases.R;

public class AppCommonTitleBar extends LinearLayout {

    public ImageView leftBackView;
    public TextView titleView;
    public final int titleColor;
    public String title;
    public final Drawable leftIcon;

    public AppCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Styleable indices 0, 1 and 2 give the icon, the title and the color; the color defaults
        // to the c04 resource.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.AppCommonTitleBar);
        try {
            title = a.getString(1);
            titleColor = a.getColor(2, ResourceUtil.getColorRes(R.color.c04));
            leftIcon = a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Creates the title view at most once and appends it as the last child, so it sits to the
     * right of the back icon when called after inflation.
     */
    public final void ensureTitleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTypeface(TextStyles.getTypeface(Typeface.BOLD));
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.f11t));

            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setIncludeFontPadding(false);

            addView(titleView);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();

        leftBackView = new ImageView(context);
        leftBackView.setPadding(ResourceUtil.getDimensionPixelSize(R.dimen.space12),
                0,
                ResourceUtil.getDimensionPixelSize(R.dimen.space6),
                0);
        if (leftIcon != null) {
            leftBackView.setImageDrawable(leftIcon);
        } else {
            leftBackView.setImageResource(R.drawable.icon_back_arrow);
        }
        // Added before any title so the back icon stays the first child of the row.
        addView(leftBackView);

        if (!TextUtils.isEmpty(title)) {
            ensureTitleView();

            titleView.setText(title);
        }

        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Has an effect only after onFinishInflate; before that leftBackView is null and the listener
     * is dropped.
     */
    public void setLeftBack(View.OnClickListener listener) {
        if (leftBackView != null) {
            leftBackView.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        // A null or empty title is ignored and the previous text stays shown; otherwise the title
        // view is created if needed and updated.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;

            ensureTitleView();

            titleView.setText(this.title);
        }
    }

    public void setTitle(@StringRes int title) {
        // Resource id 0 counts as no title and does nothing.
        if (title != 0) {
            setTitle(getContext().getResources().getString(title));
        }
    }
}
