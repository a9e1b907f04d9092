package pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.core3.Destroyable;

/**
 * A 3 x 3 grid of dots that the user joins with one stroke. Cells are numbered 0 to 8 row by row.
 * The host (the subclass) hears when a stroke starts and gets the finished pattern; view mode 2
 * shows the pattern as wrong until it is cleared. Dots are drawn as circles, or as the given
 * drawables when a theme sets them.
 */
public abstract class PatternViewBase extends View implements GestureHost {
    public static final int MODE_CORRECT = 0;
    public static final int MODE_WRONG = 2;

    /** The pattern views now attached to a window. */
    public static final HashSet<Destroyable> lifecycleListeners = new HashSet<>();
    /** How many patterns have been finished since the process started. */
    public static int callCount;

    public Drawable normalDotDrawable;
    public Drawable selectedDotDrawable;
    /** Whether a newly joined dot gives haptic feedback. */
    public boolean touchEnabled = true;

    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final boolean[] selected = new boolean[9];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int viewMode = MODE_CORRECT;
    private int dotNormalSize;
    private int dotSelectedSize;
    private int normalStateColor = Color.WHITE;
    private int dotSelectColor = Color.WHITE;
    private int normalPathColor = Color.WHITE;
    private int wrongStateColor = Color.RED;
    private float touchX;
    private float touchY;
    private boolean drawing;
    /** Set from the hide-unlock-path setting: the stroke is not drawn, only the dots. */
    private boolean inStealthMode;

    public PatternViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float density = context.getResources().getDisplayMetrics().density;
        dotNormalSize = (int) (12 * density);
        dotSelectedSize = (int) (16 * density);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeWidth(4 * density);
    }

    public void setDotNormalSize(int size) {
        dotNormalSize = size;
        invalidate();
    }

    public void setDotSelectedSize(int size) {
        dotSelectedSize = size;
        invalidate();
    }

    public void setNormalStateColor(int color) {
        normalStateColor = color;
        invalidate();
    }

    public void setDotSelectColor(int color) {
        dotSelectColor = color;
        invalidate();
    }

    public void setNormalPathColor(int color) {
        normalPathColor = color;
        invalidate();
    }

    public void setWrongStateColor(int color) {
        wrongStateColor = color;
        invalidate();
    }

    public void setPathWidth(int width) {
        pathPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setInStealthMode(boolean stealth) {
        inStealthMode = stealth;
        invalidate();
    }

    /** MODE_CORRECT (0) or MODE_WRONG (2); the drawn pattern stays until it is cleared. */
    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        Arrays.fill(selected, false);
        drawing = false;
        viewMode = MODE_CORRECT;
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int cell) {
        return getPaddingLeft() + (cell % 3 + 0.5f) * cellWidth();
    }

    private float centerY(int cell) {
        return getPaddingTop() + (cell / 3 + 0.5f) * cellHeight();
    }

    /** The cell whose dot area holds the point, or -1. */
    private int cellAt(float x, float y) {
        float hitRadius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int cell = 0; cell < 9; cell++) {
            if (Math.hypot(x - centerX(cell), y - centerY(cell)) <= hitRadius) {
                return cell;
            }
        }
        return -1;
    }

    private void addCell(int cell) {
        if (!pattern.isEmpty()) {
            // A stroke straight over an unjoined middle dot joins it too, e.g. 0 to 2 also joins 1.
            int last = pattern.get(pattern.size() - 1);
            int row = last / 3 + cell / 3;
            int column = last % 3 + cell % 3;
            if (row % 2 == 0 && column % 2 == 0) {
                int middle = row / 2 * 3 + column / 2;
                if (!selected[middle]) {
                    selected[middle] = true;
                    pattern.add(middle);
                }
            }
        }
        selected[cell] = true;
        pattern.add(cell);
        if (isTouchEnabled()) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        int cell = cellAt(touchX, touchY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                onStarted();
                if (cell >= 0) {
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing && cell >= 0 && !selected[cell]) {
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty()) {
                    callCount++;
                    onPatternChanged(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean wrong = viewMode == MODE_WRONG;
        if (!pattern.isEmpty() && !inStealthMode) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                int cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell), centerY(cell));
                } else {
                    path.lineTo(centerX(cell), centerY(cell));
                }
            }
            if (drawing) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(wrong ? wrongStateColor : normalPathColor);
            canvas.drawPath(path, pathPaint);
        }
        for (int cell = 0; cell < 9; cell++) {
            int size = selected[cell] ? dotSelectedSize : dotNormalSize;
            float x = centerX(cell);
            float y = centerY(cell);
            Drawable drawable = selected[cell] ? selectedDotDrawable : normalDotDrawable;
            if (drawable != null) {
                drawable.setBounds((int) (x - size / 2f), (int) (y - size / 2f), (int) (x + size / 2f), (int) (y + size / 2f));
                drawable.draw(canvas);
            } else {
                dotPaint.setColor(selected[cell] ? (wrong ? wrongStateColor : dotSelectColor) : normalStateColor);
                canvas.drawCircle(x, y, size / 2f, dotPaint);
            }
        }
    }
}
