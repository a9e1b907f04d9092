package app.res;

import com.talvelor.bases.R;

/**
 * The attribute sets the base widgets read from their layout attributes. Callers read each value by
 * its index in the set, so each set keeps its attributes in that order.
 */
public final class StyleableIds {
    /** 0 left icon, 1 title, 2 title color. */
    public static final int[] AppCommonTitleBar = R.styleable.AppCommonTitleBar;
    /** 0 maximum height. */
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    /** 0 maximum line count. */
    public static final int[] MiddleEllipsisTextView = R.styleable.MiddleEllipsisTextView;
    /** 0 bottom-left, 1 bottom-right radius, 2 background color, 3 top-left, 4 top-right radius. */
    public static final int[] RadiusView = R.styleable.RadiusView;
    /** The same attributes as RadiusView. */
    public static final int[] RadiusRecyclerView = R.styleable.RadiusRecyclerView;
    /** 0 maximum line count, 1 maximum, 2 minimum text size, 3 step size. */
    public static final int[] AutoSizeTextView = R.styleable.AutoSizeTextView;
    /** ClipViewLayout: 0 border width, 1 clip type, 2 horizontal padding. */
    public static final int[] attrs = R.styleable.ClipViewLayout;
    /** 0 gradient color array, 1 corner radius. */
    public static final int[] GradientProgressBar = R.styleable.GradientProgressBar;
}
