/*
 * A SeekBar shown vertically by rotating its canvas and swapping width and height during
 * measurement and size changes. topToBottom selects a rotation of 90 or -90 degrees. The D-pad
 * keys are remapped so that up and down act as right and left would on a horizontal bar.
 */
package com.talvelor.bases.widge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {

  public boolean topToBottom = false;

  public VerticalSeekBar(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // Any action other than ACTION_DOWN returns false unhandled.
    if (event.getAction() != KeyEvent.ACTION_DOWN) {
      return false;
    }

    KeyEvent mapped;
    switch (event.getKeyCode()) {
      // Up becomes right and down becomes left, so in a left-to-right layout up raises progress.
      // Left and right are turned into down and up.
      case KeyEvent.KEYCODE_DPAD_UP:
        mapped = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        break;

      case KeyEvent.KEYCODE_DPAD_DOWN:
        mapped = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        break;

      case KeyEvent.KEYCODE_DPAD_LEFT:
        mapped = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        break;

      case KeyEvent.KEYCODE_DPAD_RIGHT:
        mapped = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        break;

      default:
        mapped = new KeyEvent(event.getAction(), event.getKeyCode());
        break;
    }
    KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
    state.isTracking(event);
    return mapped.dispatch(this, state, event);
  }

  @Override
  public final void onDraw(Canvas c) {
    if (topToBottom) {
      // Each rotation is followed by a translation that moves the rotated track back inside the
      // view's bounds.
      c.rotate(90);
      c.translate(0, -getWidth());
    } else {
      c.rotate(-90);
      c.translate(-getHeight(), 0);
    }
    super.onDraw(c);
  }

  @Override
  public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measuring with the specs swapped, then swapping the result, makes the horizontal bar's
    // length become this view's height.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(h, w, oldh, oldw);
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public final boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  public void setOnSeekBarChangeListener(ProgressChangeListener l) {
  }

  @Override
  public synchronized void setProgress(int progress) {
    super.setProgress(progress);
    // Replays the size change with the current dimensions so the swapped-size handling is
    // reapplied after each progress change.
    onSizeChanged(getWidth(), getHeight(), 0, 0);
  }

  public void setTopToBottom(boolean topToBottom) {
    this.topToBottom = topToBottom;
  }

  public interface ProgressChangeListener {
  }
}
