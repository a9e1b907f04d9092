package com.talvelor.bases.widge.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

/**
 * A row of text tabs for a ViewPager2: a tap turns the page, the selected tab is marked and has
 * the indicator drawn under it.
 */
public class WeTabLayout extends HorizontalScrollView {
    public final LinearLayout tabContainer;
    public ViewPager2 viewPager;
    public Drawable indicatorDrawable;
    public boolean allTabTextBold;
    public int currentTab;

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setGravity(Gravity.CENTER);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager2 pager, String[] titles) {
        setViewPager(pager, Arrays.asList(titles));
    }

    public void setViewPager(ViewPager2 pager, List<String> titles) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        viewPager = pager;
        tabContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (getResources().getDisplayMetrics().density * 12);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.registerOnPageChangeCallback(pageChangeCallback);
        selectTab(pager.getCurrentItem());
    }

    public void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, allTabTextBold || i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        View selected = tabContainer.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        invalidate();
    }

    public void setAllTabTextStyleBold(boolean bold) {
        allTabTextBold = bold;
        selectTab(currentTab);
    }

    public void setTabContainerGravity(int gravity) {
        tabContainer.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = tabContainer.getChildAt(currentTab);
        if (indicatorDrawable == null || selected == null) {
            return;
        }
        int width = indicatorDrawable.getIntrinsicWidth() > 0 ? indicatorDrawable.getIntrinsicWidth() : selected.getWidth() / 2;
        int height = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight()
                : (int) (getResources().getDisplayMetrics().density * 3);
        int left = selected.getLeft() + (selected.getWidth() - width) / 2;
        indicatorDrawable.setBounds(left, getHeight() - height, left + width, getHeight());
        indicatorDrawable.draw(canvas);
    }
}
