/*
 * Builds and updates a MaterialButton's internal background. That background is a RippleDrawable
 * whose content is an InsetDrawable around a two-layer LayerDrawable of shape drawables, with one
 * more shape drawable as the mask. updateInternalBackground creates this tree from the fields, and
 * the two layer getters walk it by index, returning null before it exists. setShapeAppearance and
 * updateStrokeColors change the existing drawables, while updatePadding rebuilds the tree only
 * while initialized is false.
 */
package button;

import shape.ShapeAppearance;
import shape.ShapeDrawable;
import shape.ShapeMaskDrawable;

import drawable.TintHelper;
import tasks.DeleteTask;
import app.color2.ColorStateListHelper;

import view.ViewPropertyInfo;
import view.ViewSupport;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class ButtonHelper {
   public final MaterialButton button;
   public ShapeAppearance shapeAppearance;
   public int insetLeft;
   public int insetRight;
   public int insetTop;
   public int insetBottom;
   public int cornerRadius;
   public int strokeWidth;
   public ColorStateList backgroundTint;
   public PorterDuff.Mode backgroundTintMode;
   public ColorStateList strokeColor;
   public ColorStateList rippleColor;
   /**
    * Chooses whether the lower fill layer gets a resolved theme color (true) or color 0.
    */
   public boolean checkable = false;
   /**
    * While false, each updatePadding call rebuilds the background so the new insets reach the
    * InsetDrawable.
    */
   public boolean initialized = false;
   public boolean hasRipple;
   public boolean checked = false;
   public RippleDrawable rippleDrawable;
   public ShapeDrawable rippleMask;
   public int elevation;

   public ButtonHelper(MaterialButton button, ShapeAppearance shapeAppearance) {
      this.button = button;
      this.shapeAppearance = shapeAppearance;
   }

   /**
    * Three or more layers give layer 2, exactly two give layer 1, and fewer layers or no ripple
    * give null.
    */
   public final ShapeMaskDrawable getStrokeDrawable() {
      return this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1
         ? (this.rippleDrawable.getNumberOfLayers() > 2
            ? (ShapeMaskDrawable)this.rippleDrawable.getDrawable(2)
            : (ShapeMaskDrawable)this.rippleDrawable.getDrawable(1))
         : null;
   }

   /**
    * Unwraps layer 0 as an InsetDrawable and then as a LayerDrawable; given the order built below,
    * false returns index 1 (the background-tinted shape drawn on top) and true returns index 0
    * (the lower fill).
    */
   public final ShapeDrawable getSurfaceDrawable(boolean outsetFront) {
      if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) {
         LayerDrawable layer = (LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable();
         return (ShapeDrawable)layer.getDrawable(!outsetFront ? 1 : 0);
      } else {
         return null;
      }
   }

   public final void setShapeAppearance(ShapeAppearance shapeAppearance) {
      this.shapeAppearance = shapeAppearance;
      // Drawables absent before the first build are skipped; they take the stored appearance when
      // updateInternalBackground creates them.
      if (this.getSurfaceDrawable(false) != null) {
         this.getSurfaceDrawable(false).setShapeAppearanceModel(shapeAppearance);
      }

      if (this.getSurfaceDrawable(true) != null) {
         this.getSurfaceDrawable(true).setShapeAppearanceModel(shapeAppearance);
      }

      if (this.getStrokeDrawable() != null) {
         this.getStrokeDrawable().setShapeAppearanceModel(shapeAppearance);
      }
   }

   public final void updatePadding(int top, int bottom) {
      WeakHashMap<View, ViewPropertyInfo> propertyMap = ViewSupport.propertyMap;
      int start = this.button.getPaddingStart();
      int top1 = this.button.getPaddingTop();
      int end = this.button.getPaddingEnd();
      int bottom1 = this.button.getPaddingBottom();
      int prevTop = this.insetTop;
      int prevBottom = this.insetBottom;
      this.insetBottom = bottom;
      this.insetTop = top;
      // After initialization the new insets are only stored; the existing InsetDrawable keeps its
      // old ones until a rebuild.
      if (!this.initialized) {
         this.updateInternalBackground();
      }

      // shift the padding by the change of the vertical insets
      this.button.setPaddingRelative(start, top1 + top - prevTop, end, bottom1 + bottom - prevBottom);
   }

   public final void updateInternalBackground() {
      ShapeDrawable shapeDrawable = new ShapeDrawable(this.shapeAppearance);
      shapeDrawable.initializeElevationOverlay(this.button.getContext());
      TintHelper.DrawableTint.setTintList(shapeDrawable, this.backgroundTint);
      if (this.backgroundTintMode != null) {
         TintHelper.DrawableTint.setTintMode(shapeDrawable, this.backgroundTintMode);
      }

      float strokeWidth = this.strokeWidth;
      ColorStateList strokeColor = this.strokeColor;
      // Stroke width goes into state.cornerSize and strokeColor into the tint list; onStateChange
      // runs only when the list object differs.
      shapeDrawable.state.cornerSize = strokeWidth;
      shapeDrawable.invalidateSelf();
      ShapeDrawable.ShapeState shapeState = shapeDrawable.state;
      if (shapeState.tintList != strokeColor) {
         shapeState.tintList = strokeColor;
         shapeDrawable.onStateChange(shapeDrawable.getState());
      }

      // For the lower layer, the tint list becomes one color: the one resolved by
      // DeleteTask.resolveColor when checkable, otherwise 0.
      ShapeDrawable isCheckedDrawable = new ShapeDrawable(this.shapeAppearance);
      isCheckedDrawable.setTint(0);
      float strokeWidth1 = this.strokeWidth;
      int isCheckedIconTint = this.checkable ? DeleteTask.resolveColor(2130968881, this.button) : 0;
      isCheckedDrawable.state.cornerSize = strokeWidth1;
      isCheckedDrawable.invalidateSelf();
      ColorStateList colorStateList1 = ColorStateList.valueOf(isCheckedIconTint);
      shapeState = isCheckedDrawable.state;
      if (shapeState.tintList != colorStateList1) {
         shapeState.tintList = colorStateList1;
         isCheckedDrawable.onStateChange(isCheckedDrawable.getState());
      }

      // Tinted -1, all bits set, which is opaque white; the ripple is confined to this mask's
      // shape.
      this.rippleMask = new ShapeDrawable(this.shapeAppearance);
      TintHelper.DrawableTint.setTint(this.rippleMask, -1);
      ColorStateList rippleColor = ColorStateListHelper.fixColorStateList(this.rippleColor);
      // LayerDrawable draws index 0 first, so the fill sits beneath the background shape;
      // getSurfaceDrawable relies on this order.
      Drawable[] layers = new Drawable[]{isCheckedDrawable, shapeDrawable};
      LayerDrawable rippleDrawable = new LayerDrawable(layers);
      InsetDrawable insetDrawable = new InsetDrawable(
         rippleDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom
      );
      RippleDrawable rippleDrawable1 = new RippleDrawable(rippleColor, insetDrawable, this.rippleMask);
      // Set before the elevation step, since getSurfaceDrawable reads the tree through this field.
      this.rippleDrawable = rippleDrawable1;
      this.button.setInternalBackground(rippleDrawable1);
      ShapeDrawable surface = this.getSurfaceDrawable(false);
      if (surface != null) {
         surface.setElevation(this.elevation);
      }
   }

   /**
    * Re-applies stroke width and colors without rebuilding. The lower fill is touched only when
    * the top layer exists, and nothing happens before the first build.
    */
   public final void updateStrokeColors() {
      ShapeDrawable shapeDrawable = this.getSurfaceDrawable(false);
      ShapeDrawable shapeDrawable1 = this.getSurfaceDrawable(true);
      int isCheckedIconTint = 0;
      if (shapeDrawable != null) {
         float strokeWidth = this.strokeWidth;
         ColorStateList strokeColor = this.strokeColor;
         shapeDrawable.state.cornerSize = strokeWidth;
         shapeDrawable.invalidateSelf();
         ShapeDrawable.ShapeState shapeState = shapeDrawable.state;
         if (shapeState.tintList != strokeColor) {
            shapeState.tintList = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
         }

         if (shapeDrawable1 != null) {
            float strokeWidth1 = this.strokeWidth;
            if (this.checkable) {
               isCheckedIconTint = DeleteTask.resolveColor(2130968881, this.button);
            }

            shapeDrawable1.state.cornerSize = strokeWidth1;
            shapeDrawable1.invalidateSelf();
            ColorStateList valueOf = ColorStateList.valueOf(isCheckedIconTint);
            ShapeDrawable.ShapeState fillState = shapeDrawable1.state;
            if (fillState.tintList != valueOf) {
               fillState.tintList = valueOf;
               shapeDrawable1.onStateChange(shapeDrawable1.getState());
            }
         }
      }
   }
}
