/*
 * A text view that swaps its text and color between a normal state and error states for unlock,
 * confirm and setting steps, and can shake or hide itself. The constructor takes the text and
 * color already set on the view as the normal state and reads the other strings, colors and two
 * behavior flags from styled attributes. applyState picks one text and one color from those fields
 * using its four flags; the setters only replace fields, so their changes show when applyState
 * runs again.
 */
package android.ac.be.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import res.attrs.StyleAttrs;

public class GestureChangeTextView extends AppCompatTextView
{

	public int normalColor;
	public int errorColor;
	public String normalText;
	public String unLockErrorText;
	public String unLockConnectionErrorText;
	public int unLockErrorColor;
	public String confirmText;
	public String confirmErrorText;
	public String confirmConnectionErrorText;
	public int confirmColor;
	public String settingErrorText;
	public int settingErrorColor;
	public boolean errorTipNeedGone;
	public boolean errorIsSha;

	public GestureChangeTextView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet, android.R.attr.textViewStyle);
		if (attributeSet != null)
		{
			getText().toString();
			// Read before the attributes, so the XML text and color become the non-error state and
			// the default for errorColor.
			this.normalColor = getCurrentTextColor();
			this.normalText = getText().toString();
			TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleAttrs.lightStyleAttrs);
			try
			{
				// errorColor falls back to normalColor, and the three per-state error colors below
				// fall back to errorColor, so one attribute can color every error state.
				this.errorColor = typedArray.getColor(4, normalColor);

				// Absent string attributes leave these fields null.
				this.unLockErrorText = typedArray.getString(11);

				this.unLockConnectionErrorText = typedArray.getString(9);

				this.unLockErrorColor = typedArray.getColor(10, errorColor);

				this.confirmText = typedArray.getString(3);

				this.confirmErrorText = typedArray.getString(2);

				this.confirmConnectionErrorText = typedArray.getString(0);

				this.confirmColor = typedArray.getColor(1, errorColor);

				this.settingErrorText = typedArray.getString(8);

				this.settingErrorColor = typedArray.getColor(7, errorColor);

				this.errorTipNeedGone = typedArray.getBoolean(5, false);

				this.errorIsSha = typedArray.getBoolean(6, true);
			}
			finally
			{
				typedArray.recycle();
			}
		}
	}

	/**
	 * selected marks the error state and needPattern picks the connection-error texts. Example:
	 * unLock false, confirm true, selected true, needPattern false shows confirmErrorText in
	 * confirmColor; with selected false the confirm step shows confirmText rather than normalText.
	 */
	public final void applyState(boolean unLock, boolean selected, boolean needPattern, boolean confirm)
	{
		if (unLock)
		{
			setTextColor(selected ? this.unLockErrorColor : this.normalColor);
			if (needPattern)
				setText(selected ? this.unLockConnectionErrorText : this.normalText);
			else
				setText(selected ? this.unLockErrorText : this.normalText);
		} else
		{	
			if (confirm)
				setTextColor(selected ? this.confirmColor : this.normalColor);
			else
				setTextColor(selected ? this.settingErrorColor : this.normalColor);
			if(confirm){
				if(needPattern)
					setText(selected ? this.confirmConnectionErrorText : this.confirmText);
				else
					setText(selected ? this.confirmErrorText : this.confirmText);
			}else
				setText(selected ? this.settingErrorText : this.normalText);
		}
		// An error makes the view visible even if an earlier call hid it; leaving the error state
		// hides it (INVISIBLE, keeping its layout space) only when errorTipNeedGone is set, and
		// otherwise leaves visibility as it was.
		if (selected)
		{
			setVisibility(0);
			if (this.errorIsSha)
			{
				// CycleInterpolator(1) runs one sine cycle, moving the text right to 30 px, left
				// to -30 px and back to 0 within 150 ms.
				Animation translateAnimation = new TranslateAnimation(0.0F, 30.0F, 0.0F, 0.0F);
				translateAnimation.setInterpolator(new CycleInterpolator(1.0F));
				translateAnimation.setDuration(150L);
				startAnimation(translateAnimation);
			}
		} else if (this.errorTipNeedGone)
			setVisibility(INVISIBLE);
	}

	public final String getStringResource(int resId)
	{
		Context context = getContext();
		// Without a context an empty string is returned instead of a resource lookup.
		return context == null ? "" : context.getResources().getString(resId);
	}

	public void setConfirmConnectionErrorText(int resId)
	{
		this.confirmConnectionErrorText = getStringResource(resId);
	}

	public void setConfirmConnectionErrorText(String confirmConnectionErrorText)
	{
		this.confirmConnectionErrorText = confirmConnectionErrorText;
	}

	public void setConfirmErrorText(int resId)
	{
		this.confirmErrorText = getStringResource(resId);
	}

	public void setConfirmText(int resId)
	{
		this.confirmText = getStringResource(resId);
	}

	public void setConfirmText(String confirmText)
	{
		this.confirmText = confirmText;
	}

	public void setErrorColor(int resId)
	{
		Context context = getContext();
        // Takes a color resource id, not a color; the per-state error colors were derived at
        // construction and don't follow this change.
        this.errorColor = context == null ? 0 : context.getResources().getColor(resId);
	}

	public void setErrorIsSha(boolean errorIsSha)
	{
		this.errorIsSha = errorIsSha;
	}

	public void setErrorTipNeedGone(boolean errorTipNeedGone)
	{
		this.errorTipNeedGone = errorTipNeedGone;
	}

	public void setNormalText(int resId)
	{
		 setNormalText(getStringResource(resId));

	}

	public void setNormalText(String normalText)
	{
		this.normalText = normalText;
	}

	public void setSettingErrorText(String settingErrorText)
	{
		this.settingErrorText = settingErrorText;
	}

	public void setSettingErrorText(int resId)
	{
		this.settingErrorText = getStringResource(resId);
	}

	public void setUnLockConnectionErrorText(int resId)
	{
		this.unLockConnectionErrorText = getStringResource(resId);
	}

	public void setUnLockConnectionErrorText(String unLockConnectionErrorText)
	{
		this.unLockConnectionErrorText = unLockConnectionErrorText;
	}

	/**
	 * Unlike setErrorColor, this takes a color value directly.
	 */
	public void setUnLockErrorColor(int unLockErrorColor)
	{
		this.unLockErrorColor = unLockErrorColor;
	}

	public void setUnLockErrorText(int resId)
	{
		this.unLockErrorText = getStringResource(resId);
	}

	public void setUnLockErrorText(String unLockErrorText)
	{
		this.unLockErrorText = unLockErrorText;
	}
}
