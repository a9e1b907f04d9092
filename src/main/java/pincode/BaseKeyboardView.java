package pincode;

import app.callback.DrawableHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drawable.DrawableLoader;
import res.attrs.StyleAttrs;

import java.util.Map;

/**
 * The PIN keypad base: a grid of key views, three to a row, built and styled by a subclass.
 */
public class BaseKeyboardView extends ViewGroup {

    // rowGap is also the base unit of the proportional layout mode
    public int rowGap = 0, columnOffset, columnGap, gridWidth, gridHeight, forcedKeySize = 0;
    public final KeyStyle keypadStyle;
    public KeyFactory keyFactory;
    public Map<String, Drawable> emojiBackgrounds;

    public int noFormViewPosition = -1, deleteIndex = -1;

    public int pinCodeLimit;
    public boolean locked = false;

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pinCodeLimit = 4;
        locked = false;
        int[] styleable = StyleAttrs.shapeAttrs;

        TypedArray a;
        // A non-zero defStyleAttr is read as a style resource, and the XML attrs are not read in
        // that case.
        if (defStyleAttr != 0) {
            a = context.obtainStyledAttributes(defStyleAttr, styleable);
        } else {
            a = context.obtainStyledAttributes(attrs, styleable);
        }

        pinCodeLimit = a.getInt(22, 4);
        keypadStyle = new KeyStyle(a, defStyleAttr);

        if (keyFactory == null) {
            keyFactory = new KeyFactory(getContext(), keypadStyle);
        }

        int keyTextColor = keypadStyle.keyTextColor;
    }

    public static final class KeyFactory {
        public final Context context;
        public final KeyStyle style;

        public KeyFactory(Context context, KeyStyle style) {
            final String[] defaultLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "null", "0", "del"};
            this.context = context;
            this.style = style;
            // When no labels were parsed, the defaults are written into the shared style object
            // itself.
            if(style.keyLabels==null || style.keyLabels.length<=0){
                style.keyLabels = defaultLabels;
            }
        }



        public final GradientDrawable createShapeDrawable(int startColor, int endColor) {
            final GradientDrawable gd = new GradientDrawable();
            // An end color of 0 means a solid fill. Because 0 is also Color.TRANSPARENT, a
            // gradient ending in transparent cannot be requested.
            if (endColor != 0) {
                gd.setColors(new int[]{startColor, endColor});
            } else {
                gd.setColor(startColor);
            }
            // Shape 1, the attribute default, is oval. Any other value gives a rectangle.
            if (style.shapeType == 1) {
                gd.setShape(GradientDrawable.OVAL);
            } else {
                gd.setShape(GradientDrawable.RECTANGLE);
            }
            return gd;
        }


    }

    /**
     * Digits are consumed in order, and a negative entry still consumes its position but leaves
     * the key unchanged.
     */
    public final void assignNumbers(int[] digits) {
        if (getChildCount() > 0) {
            int digIndex = 0;
            for (int i = 0; i < getChildCount(); i++) {
                TextView tv = (TextView) getChildAt(i);
                if (i + 1 >= digits.length && (i == this.keypadStyle.nullIndex || i == this.keypadStyle.deleteKeyIndex)) {
                    continue;
                }
                if (digIndex < digits.length) {
                    final int digit = digits[digIndex];
                    if(digit>=0){
                        if (i > digIndex) {
                            tv = (TextView) getChildAt(digIndex);
                        }
                        String val = String.valueOf(digit);
                        // the key's value is kept as a tag so emoji backgrounds can be matched later
                        tv.setTag(2131297226, val);

                        // A key with an emoji background keeps its background and gets no digit
                        // text.
                        if (this.emojiBackgrounds != null
                                && this.emojiBackgrounds.containsKey(val)) {
                            Drawable background = this.emojiBackgrounds.get(val);
                            if (background != null) {
                                tv.setBackground(background);
                            }
                        } else {
                            tv.setText(val);
                        }
                    }
                    digIndex++;
                }
            }
        }
    }


    /**
     * Does nothing unless a non-empty map is set. Every child loses its background, not only the
     * emoji keys.
     */
    public final void clearEmojiBackground(){
        if (this.emojiBackgrounds != null
                && !this.emojiBackgrounds.isEmpty()
                && getChildCount() > 0) {

            this.emojiBackgrounds.clear();
            this.emojiBackgrounds = null;

            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                Object micro_emoji_id = child.getTag(2131297226);
                if (child instanceof TextView && micro_emoji_id instanceof String) {
                    ((TextView) child).setText((String) micro_emoji_id);
                }
                child.setBackground(null);
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A disabled keypad returns false, so no child receives the touch.
        if(!isEnabled()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getPinCodeLimit() {
        return pinCodeLimit;
    }


    /* ---------- Layout ---------- */

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int availW = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        final int availH = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Centers the grid in the padded area. The offset goes negative when the grid is larger
        // than the space.
        final int xOffset = (availW - gridWidth) / 2;
        final int yOffset = (availH - (gridHeight - getPaddingTop() - getPaddingBottom())) / 2 + getPaddingTop();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) continue;

            // Children fill a grid three wide in child order, so index 9 starts the fourth row.
            final int col = i % 3;
            final int row = i / 3;

            int left = getPaddingStart();
            int top;

            if(this.keypadStyle !=null && this.keypadStyle.layoutMode==KeyStyle.LAYOUT_MODE_FIXED){
                // Every child at or after noFormViewPosition is pushed right by one key width plus one
                // gap, as if a column were skipped.
                if (noFormViewPosition >= 0 && i >= noFormViewPosition) {
                    left += child.getMeasuredWidth() + this.keypadStyle.horizontalGapPx;
                }

                left += col * child.getMeasuredWidth() + col *  this.keypadStyle.horizontalGapPx + xOffset;
                top = row * child.getMeasuredHeight() + row * this.keypadStyle.verticalGapPx + yOffset;

            }else{

                if (noFormViewPosition >= 0 && i >= noFormViewPosition) {
                    left += child.getMeasuredWidth() + columnGap;
                }

                left += col * child.getMeasuredWidth() + col * columnGap + xOffset + columnOffset;
                top = row * child.getMeasuredHeight() + row * rowGap + yOffset;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /* ---------- Measurement ---------- */

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(this.keypadStyle==null){
            return;
        }

        final int availH = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int availW = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();

        int keyNewW, keyNewH;


        if(this.keypadStyle.layoutMode==KeyStyle.LAYOUT_MODE_FIXED){
            keyNewW = this.keypadStyle.keySize;
            keyNewH = this.keypadStyle.keySize;
            int newGridWidth = keyNewW * 3 + (2 * this.keypadStyle.horizontalGapPx);
            int newGridH = (keyNewH * 4) + (3 * this.keypadStyle.verticalGapPx);
            gridWidth = newGridWidth;
            gridHeight = newGridH + getPaddingTop() + getPaddingBottom();

        }else if(this.keypadStyle.layoutMode == KeyStyle.LAYOUT_MODE_SCALED){
            int newsize = Math.min(availW, availH);
            // Scaled mode makes the grid square in width, e.g. 900 gives keys 300 wide, and aspect
            // 0.8 makes them 240 high.
            keyNewW = newsize / 3;
            keyNewH = (int) (keyNewW * this.keypadStyle.keyAspectRatio);
            int newGridWidth = newsize;
            int newGridH = keyNewH * 4;
            gridWidth = newGridWidth;
            gridHeight = newGridH + getPaddingTop() + getPaddingBottom();
        }else{
            final int minDim = Math.min(availW, availH);
            // Proportional mode, reached for any layoutMode other than 2 or 3, including the
            // default 1. With the default ratios (gap 2, column 3.2, spacing 2), totalUnits = 2*2
            // + 3*3.2 + 2*2 = 17.6.
            final float totalUnits = 2 * keypadStyle.gapRatio + (3 * keypadStyle.columnRatio + 2 * keypadStyle.spacingRatio);

            if (forcedKeySize > 0) {
                // A forced size fixes the unit, and the grid width follows from it rather than
                // from the view, e.g. 40 * 17.6 = 704.
                rowGap = forcedKeySize;
                gridWidth = (int) (forcedKeySize * totalUnits);
            } else {
                // The unit comes from the smaller side, e.g. minDim 900 gives 900 / 17.6 = 51.
                rowGap = (int) (minDim / totalUnits);
                gridWidth = minDim;
            }

            final int unit = rowGap;
            final int baseOffset = (int) (unit * keypadStyle.spacingRatio);
            columnOffset = baseOffset;
            columnGap = (int) (keypadStyle.gapRatio * unit);
            keyNewW = (int) (unit * keypadStyle.columnRatio);
            keyNewH = keyNewW;

            // Truncation leaves some width unused. With unit 51: offset 102, gap 102 and key 163
            // use 897 of 900, so 3 remain and columnOffset becomes 1 + 102 = 103 to re-center.
            int remaining = gridWidth - (columnGap * 2 + (keyNewW * 3 + baseOffset * 2));
            if (remaining > 1) {
                columnOffset = remaining / 2 + baseOffset;
            }

            // The height is three scaled unit gaps plus four key rows plus padding, e.g. 1 * 3 *
            // 51 + 163 * 4 = 805 before padding.
            gridHeight = (int) (keypadStyle.iconScale * 3.0F * unit + keyNewW * 4) + getPaddingTop() + getPaddingBottom();
        }

        final int specW = MeasureSpec.makeMeasureSpec(keyNewW, MeasureSpec.EXACTLY);
        final int specH = MeasureSpec.makeMeasureSpec(keyNewH, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            // deleteIndex starts at -1, so no child gets this treatment until it is assigned.
            if(i == this.deleteIndex){
                final TextView deleteTv = (TextView) child;
                final Drawable[] drawables = deleteTv.getCompoundDrawables();
                final Drawable drawableLeft = drawables[0];
                if(drawableLeft!=null){
                    int iconWidth = 0;
                    if (keypadStyle.iconWidthFraction > 0 && keypadStyle.iconWidthFraction <= 1.0f) {
                        iconWidth = (int) (keyNewW * keypadStyle.iconWidthFraction);
                        int iconHeight = (int) (keyNewW * keypadStyle.iconHeightFraction);
                        drawableLeft.setBounds(0,0, iconWidth, iconHeight);
                        deleteTv.setCompoundDrawables(drawableLeft,null,null,null);
                    } else {
                        // With no valid fraction, the icon keeps the bounds set in
                        // setPinCodeDeleteIcon when a fixed key size exists. Otherwise its minimum
                        // width is used.
                        if (keypadStyle.keySize > 0) {
                            iconWidth = drawableLeft.getBounds().width();
                        } else {
                            iconWidth = drawableLeft.getMinimumWidth();
                        }
                    }
                    // Left padding centers the icon in the key, e.g. key 160 with fraction 0.4
                    // gives icon 64 and padding 80 - 32 = 48.
                    deleteTv.setPadding(keyNewW /2 - iconWidth/2, 0,0,0);

                }
            }

            child.measure(specW, specH);
        }

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                ? gridHeight
                : MeasureSpec.getSize(heightMeasureSpec)
        );
    }


    public void setEmojiBtnBackground(Map<String, Drawable> drawableList) {
        // An empty map does nothing, and the map must not be null.
        if (!drawableList.isEmpty()
                && getChildCount() > 0) {

            // The caller's map is kept by reference, so clearEmojiBackground later empties that
            // same map.
            this.emojiBackgrounds = drawableList;


            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                Object elementId = child.getTag(2131297226);
                // Only children that already hold a value tag from assignNumbers can receive a
                // background.
                if(elementId==null){
                    continue;
                }
                String key = elementId.toString();
                if(drawableList.containsKey(key)){
                    Drawable drawable = drawableList.get(key);
                    if(drawable!=null){
                        child.setBackground(drawable);
                        // The text is emptied so that only the drawable shows.
                        // clearEmojiBackground restores the text from the tag.
                        if(child instanceof TextView){
                            ((TextView) child).setText("");
                        }
                    }
                }
            }
        }
    }


    public void setForceVariable(int forceVariable) {
        this.forcedKeySize = forceVariable;
    }

    public void setPinCodeDeleteIcon(int pinCodeDeleteIcon) {
        if(this.keypadStyle==null){
            return;
        }
        // Any failure, including a last child that is not a TextView, is discarded and leaves the
        // icon unchanged.
        try {
            int childCount = getChildCount();
            if (childCount > 0) {
                // The last child is taken to be the delete key.
                int indx = childCount - 1;
                View child = getChildAt(indx);
                if(child!=null){
                    final TextView deleteTxtV = (TextView) getChildAt(indx);
                    final Drawable drawable = DrawableLoader.load(getContext(), pinCodeDeleteIcon);
                    int iconSize = 0;

                    if(keypadStyle.keySize>0){
                        // The icon is about 0.556 of the fixed key size, e.g. 90 px gives 50.
                        iconSize = (int) (keypadStyle.keySize * 0.556);
                    }
                    if(iconSize > 0 ){
                        final Drawable addDrawable = DrawableHelper.setDrawableBounds(drawable, iconSize, iconSize);
                        if(addDrawable!=null){
                            deleteTxtV.setCompoundDrawables(addDrawable, null,null,null);
                        }
                    }else{
                        final Drawable addDrawable = DrawableHelper.setDrawableBounds(drawable, 0, 0);
                        if(addDrawable!=null){
                            deleteTxtV.setCompoundDrawables(addDrawable, null,null,null);
                        }
                    }

                }
            }
        } catch (Exception e) {}
    }

    public void setPinCodeDeleteTint(int pinCodeDeleteTint) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int indx = childCount - 1;
            View child = getChildAt(indx);
            if(child!=null){
                final TextView deleteTxtV = (TextView) getChildAt(indx);
                // Only takes effect once a left drawable is present, e.g. after
                // setPinCodeDeleteIcon.
                final Drawable drawable = deleteTxtV.getCompoundDrawables()[0];
                if(drawable!=null) {
                    drawable.setTint(pinCodeDeleteTint);
                }
            }

        }
    }

    public void setPinNumberBackground(int padLabelBackground) {
        // A resource id of 0 leaves the backgrounds unchanged.
        if(padLabelBackground!=0 && getChildCount()>0){
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.setBackground(DrawableLoader.load(getContext(), padLabelBackground));
            }
        }
    }

    public void setPinNumberTextColor(int padLabelTextColor){
        if(padLabelTextColor!=0 && getChildCount()>0){
            // The argument is a color resource id, not a color value. 0 is ignored.
            int textColor =  getContext().getResources().getColor(padLabelTextColor);

            final int childCount = getChildCount();
            // Every child must be a TextView here, because there is no type check.
            for (int i = 0; i < childCount; i++) {
                ((TextView) getChildAt(i)).setTextColor(textColor);
            }
        }
    }

    public void setTextStyleId(int textStyleId) {
        if(getChildCount()>0){
            for(int i = 0; i < getChildCount(); i++){
                View child = getChildAt(i);
                if(child instanceof TextView){
                    ((TextView) child).setTextAppearance(textStyleId);
                }
            }
        }
    }


    public static final class KeyStyle {

        public static final int LAYOUT_MODE_SCALED = 2;
        public final int styleId;
        /**
         * 1 matches neither constant, so it selects the proportional layout.
         */
        public int layoutMode = 1;

        public static final int LAYOUT_MODE_FIXED = 3;

        public KeyStyle(TypedArray a, int styleId) {
            try {
                this.styleId = styleId;
                backgroundColor = a.getColor(9, Color.TRANSPARENT);
                keyTextColor = a.getColor(11, Color.TRANSPARENT);
                pressedColor = a.getColor(10, Color.TRANSPARENT);
                iconTint = a.getColor(12, Color.TRANSPARENT);
                textSize = a.getDimension(8, 0);
                keyBackground = a.getDrawable(1);
                deleteIcon = a.getDrawable(3);
                iconColor = a.getColor(0, Color.TRANSPARENT);
                layoutMode = a.getInt(7, 1);
                shapeType = a.getInt(2, 1);
                horizontalGapPx = (int) a.getDimension(19, 0);
                verticalGapPx = (int) a.getDimension(20, 0);
                keySize = (int) a.getDimension(23, 0);
                keyAspectRatio = a.getFloat(6, 1f);
                spacingRatio = a.getFloat(21, 2f);
                columnRatio = a.getFloat(18, 3.2f);
                gapRatio = a.getFloat(13, 2f);
                iconScale = a.getFloat(17, 1f);
                iconWidthFraction = a.getFloat(5, 0f);
                iconHeightFraction = a.getFloat(4, 0f);
                String keyLabelStr = a.getString(16);
                if (!TextUtils.isEmpty(keyLabelStr)) {
                    String[] keyLabels = keyLabelStr.split(",");
                    // Sized for all labels except two, so the list is expected to hold exactly two
                    // entries that are not single characters, such as "null" and "del".
                    int[] valRef = new int[keyLabels.length - 2];
                    this.valueIndexes = valRef;
                    int j = 0;
                    for (int i = 0; i < keyLabels.length; i++) {
                        if (keyLabels[i].length() == 1) {
                            try {
                                valRef[j] = Integer.parseInt(keyLabels[i]);
                                j++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("null".equals(keyLabels[i])) {
                            nullIndex = i;
                        } else if ("del".equals(keyLabels[i])) {
                            deleteKeyIndex = i;
                        }
                    }
                    this.keyLabels = keyLabels;
                } else {
                    this.valueIndexes = null;
                }
            } finally {
                // The TypedArray is recycled even if reading fails, so nothing may read it after
                // this constructor.
                a.recycle();
            }
        }

        public final int backgroundColor,
                keyTextColor, pressedColor, iconTint;

        public final Drawable keyBackground;
        public final Drawable deleteIcon;

        public final int iconColor;

        public final float textSize;

        public final int shapeType;
        public final int horizontalGapPx;
        public final int verticalGapPx;
        public final int keySize;
        public final float keyAspectRatio;
        public final float spacingRatio;
        public final float columnRatio;
        public final float gapRatio;
        public final float iconScale;
        public final float iconWidthFraction;
        public final float iconHeightFraction;

        public String[] keyLabels;

        public final int[] valueIndexes;
        public int nullIndex = -1;
        public int deleteKeyIndex = -1;
        // Optional key looks that a theme sets; 0 leaves each off.
        public int textAppearance, pressedTextColor, pressedEffect, pressedShape;
        public float cornerRadius;

    }

}
