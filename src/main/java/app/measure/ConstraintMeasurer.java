/*
 * Measures widgets through one reusable MeasureState and a callback, and resizes a container.
 * collectMatchConstraints lists the container's children that use MATCH_CONSTRAINT on either axis.
 * measure fills measureState, lets the callback measure, then copies the result onto the widget,
 * so each call overwrites the previous values. performLayout applies a new size and then calls N
 * on matrixCollection.
 */
package app.measure;

import C0.e_2;
import C0.f_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer {
  /**
   * Filled by measure before the callback (behaviors, size, index) and read back after it
   * (measured size, baseline, wrapContent, needsMeasure).
   */
  public static final class MeasureState {
    public e_2.a_2 horizontalBehavior;

    public e_2.a_2 verticalBehavior;


    public int baseline;
    public int height;

    public int index;

    public int measuredHeight;

    public int measuredWidth;

    public boolean needsMeasure;
    public boolean wrapContent;
    public int width;
  }

    /**
     * Has no methods, yet measure casts it to ConstraintLayout.b_2, so any other implementation
     * throws ClassCastException.
     */
    public interface MeasurerCallback {
    }
    public final f_2 matrixCollection;

  public final MeasureState measureState;

  public final ArrayList<e_2> matchConstraintWidgets;

  public ConstraintMeasurer(f_2 container) {
    matchConstraintWidgets = new ArrayList<>();
    measureState = new MeasureState();
    matrixCollection = container;
  }

  public final void collectMatchConstraints(f_2 container) {
    matchConstraintWidgets.clear();
    int count = container.r0.size();
    for (int j = 0; j < count; j++) {
      e_2 widget = container.r0.get(j);
      e_2.a_2[] behaviors = widget.U;
      e_2.a_2 matchConstraint = e_2.a_2.MATCH_CONSTRAINT;
      if (behaviors[0] == matchConstraint || behaviors[1] == matchConstraint) {
        matchConstraintWidgets.add(widget);
      }
    }
    container.t0.b = true;
  }

  public final void performLayout(f_2 container, int level, int width, int height) {
    int prevD0 = container.d0;
    int prevE0 = container.e0;
    // d0 and e0 are zeroed while the size is applied, then restored with negatives clamped: a
    // saved -5 comes back as 0, a saved 12 as 12.
    container.d0 = 0;
    container.e0 = 0;
    container.K(width);
    container.H(height);
    if (prevD0 < 0) {
      container.d0 = 0;
    } else {
      container.d0 = prevD0;
    }
    if (prevE0 < 0) {
      container.e0 = 0;
    } else {
      container.e0 = prevE0;
    }
    matrixCollection.u0 = level;
    matrixCollection.N();
  }
  public final boolean measure(int i, e_2 widget, MeasurerCallback callback) {
    e_2.a_2[] behaviors = widget.U;
    measureState.horizontalBehavior = behaviors[0];
    measureState.verticalBehavior = behaviors[1];
    measureState.width = widget.o();
    measureState.height = widget.i();
    measureState.needsMeasure = false;
    measureState.index = i;
    boolean horizontalMatch = measureState.horizontalBehavior == e_2.a_2.MATCH_CONSTRAINT;
    boolean verticalMatch = measureState.verticalBehavior == e_2.a_2.MATCH_CONSTRAINT;
    // A MATCH_CONSTRAINT axis with positive Y and a t value of 4 is shown to the callback as
    // FIXED; the widget's own U array stays unchanged.
    boolean horizontalRatio = horizontalMatch && widget.Y > 0.0f;
    boolean verticalRatio = verticalMatch && widget.Y > 0.0f;
    if (horizontalRatio && widget.t[0] == 4) {
      measureState.horizontalBehavior = e_2.a_2.FIXED;
    }
    if (verticalRatio && widget.t[1] == 4) {
      measureState.verticalBehavior = e_2.a_2.FIXED;
    }
    ((ConstraintLayout.b_2) callback).b(widget, measureState);
    widget.K(measureState.measuredWidth);
    widget.H(measureState.measuredHeight);
    widget.E = measureState.wrapContent;
    widget.E = (widget.c0 = measureState.baseline) > 0;
    measureState.index = 0;
    return measureState.needsMeasure;
  }
}
