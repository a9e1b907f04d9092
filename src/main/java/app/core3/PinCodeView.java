/*
 * A PIN keypad view that builds one key view per configured label when inflated, collects key
 * strings in inputBuffer and checks the code once it is full. Messages handled on the main looper
 * pass their string to appendInput, where an empty string deletes the last character. In set mode
 * the first full entry is kept in savedPassword and the next full entry must equal it; in unlock
 * mode the entry is compared with the gesture manager's stored password. A match disables the view
 * and posts follow-up tasks, a mismatch notifies the gesture manager's listeners, and NORMAL mode
 * blocks touches and skips checking.
 */
package app.core3;

import android.ac.be.R;
import android.ac.be.core.GestureViewManager;
import android.ac.be.view.pincode.PinNumberIndicatorView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import callback.GestureCallback;
import callback.IndicatorListener;
import gesture.GestureMode;
import listener.ClickListenerBase;
import pincode.BaseKeyboardView;
import app.callback.DrawableHelper;

public class PinCodeView extends BaseKeyboardView implements Destroyable {
	/**
	 * Characters typed so far; its length is the indicator index and never exceeds the inherited
	 * pinCodeLimit.
	 */
	public final StringBuilder inputBuffer;
	/**
	 * Delay in milliseconds before the splash task and the password-match task run.
	 */
	public int delayMillis = 10;
	/**
	 * First entry in set mode; while it is empty, the next full entry is stored here instead of
	 * being checked.
	 */
	public String savedPassword;
	public PinNumberIndicatorView indicator;
	public GestureViewManager gestureManager;
	public final ClickListenerBase clickListener;
	public final Handler handler;
	public final int maxLength = 1024;
	public GestureMode mode;

	public PinCodeView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		// Bound to the main looper, so appendInput runs on the UI thread whichever thread sends
		// the message; msg.obj must be a String or the cast throws ClassCastException.
		handler = new Handler( Looper.getMainLooper() ) {
			@Override
			public void handleMessage( @NonNull Message msg ) {
				String obj = ( String ) msg.obj;
				appendInput( PinCodeView.this, obj );
			}
		};

		inputBuffer = new StringBuilder();

		// Starts lastClickTime at 0, and returns false from onLongClick so long clicks are not
		// consumed.
		clickListener = new ClickListenerBase() {
			{
				lastClickTime = 0;
			}

			@Override
			public boolean onLongClick( View v ) {
				return false;
			}
		};
	}

	/**
	 * Repeats the two-argument setup because handler, inputBuffer and clickListener are final and
	 * each constructor must assign them.
	 */
	public PinCodeView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		handler = new Handler( Looper.getMainLooper() ) {
			@Override
			public void handleMessage( @NonNull Message msg ) {
				String obj = ( String ) msg.obj;
				appendInput( PinCodeView.this, obj );
			}
		};

		inputBuffer = new StringBuilder();
		clickListener = new ClickListenerBase() {
			{
				lastClickTime = 0;
			}

			@Override
			public boolean onLongClick( View v ) {
				return false;
			}
		};
	}

	/**
	 * Appends a key to the input, or removes the last one when the key is empty, and checks the
	 * password once the input reaches the configured length.
	 */
	public static void appendInput( PinCodeView view, String charSequence ) {
		StringBuilder sb = view.inputBuffer;
		int length = sb.length();
		if( TextUtils.isEmpty( charSequence ) ) {
			if( length > 0 ) {
				// Pre-decrement removes the character at index length - 1, the most recent key.
				sb.deleteCharAt( --length );
				PinNumberIndicatorView indicatorView = view.indicator;
				if( indicatorView != null ) {
					indicatorView.setCurrentIndex( sb.length() );
				}
			}
			// Only unlock mode reports the shortened length to the gesture manager.
			if( view.isUnlockMode() && view.gestureManager != null ) {
				view.gestureManager.onInputChanged( sb.length() );
				return;
			}
			return;
		}
		// Once the buffer is full, further keys are ignored until a delete or reset.
		if( length >= view.pinCodeLimit ) {
			return;
		}
		sb.append( charSequence );
		PinNumberIndicatorView numberIndicatorView = view.indicator;
		if( numberIndicatorView != null ) {
			numberIndicatorView.setCurrentIndex( sb.length() );
		}
		// Checking happens only on the key that makes the length exactly pinCodeLimit; with a
		// limit of 4 the third key returns here and the fourth goes on. NORMAL mode never checks.
		if( GestureMode.NORMAL == view.mode || sb.length() != view.pinCodeLimit ) {
			return;
		}
		String charSequence4 = null;
		// First entry while setting a password: remember it for the confirmation step
		if( !view.isUnlockMode() && TextUtils.isEmpty( view.savedPassword ) ) {
			view.savedPassword = sb.toString();
			view.postDelayed( new SplashAnimationTask( view, 0 ), view.delayMillis );
			return;
		}
		// An empty reference leaves charSequence4 null, so neither the match nor the mismatch
		// branch runs.
		String secretContainer = view.isUnlockMode() ? view.getPassword() : view.savedPassword;
		if( !TextUtils.isEmpty( secretContainer ) ) {
			charSequence4 = secretContainer;
		}
		if( charSequence4 != null ) {
			if( TextUtils.equals( charSequence4, sb.toString() ) ) {
				PinCodeView view2 = view;
				// Disabled before the match task is posted; an EnableViewTask is posted to run 100
				// ms later.
				view2.setEnabled( false );
				gf_task3( view2, charSequence4 );
				view2.postDelayed( new EnableViewTask( view2 ), 100L );
			} else {
				gf_task1( view );
			}
		}
	}

	private static void gf_task3( final Object enclosing, final String message ) {
		PinCodeView view = ( PinCodeView ) enclosing;
		// Runs the match handling after delayMillis, carrying the matched password.
		view.postDelayed( new PasswordMatchTask( 0, view, message ), view.delayMillis );
	}

	// Reports a password mismatch to the gesture manager's listeners
	private static void gf_task1( final Object enclosing ) {
		PinCodeView view = ( PinCodeView ) enclosing;
		GestureViewManager gestureManager = view.gestureManager;
		if( gestureManager == null ) {
			return;
		}
		GestureViewManager.ManagerState state = gestureManager.state;
		// Looks up the listener registered under key 2; if none is registered, that notice is
		// skipped.
		IndicatorListener listener = state.indicatorListeners.get( 2 );
		if( listener != null ) {
			listener.onError();
		}
		GestureCallback callback = state.gestureCallback;
		if( callback != null ) {
			callback.onStateChanged( 2, 2 );
		}
	}

	public final boolean isUnlockMode() {
		return GestureMode.UNLOCK == mode;
	}

	@Override
	public boolean dispatchTouchEvent( MotionEvent ev ) {
		// Returning false keeps every touch from reaching the keys while in NORMAL mode.
		if( mode == GestureMode.NORMAL ) {
			return false;
		}
		return super.dispatchTouchEvent( ev );
	}

	/**
	 * Passing true sends set mode back to its first-entry step. The buffer and indicator are
	 * cleared only when an indicator is attached and the buffer is non-empty, so without an
	 * indicator the typed characters stay.
	 */
	public final void reset( boolean clearSaved ) {
		if( clearSaved ) {
			savedPassword = null;
		}
		if( indicator != null && inputBuffer.length() > 0 ) {
			if( inputBuffer.length() > 0 ) {
				inputBuffer.delete( 0, inputBuffer.length() );
			}
			PinNumberIndicatorView indicatorView = indicator;
			indicatorView.inverted = false;
			indicatorView.paint.setColor( indicatorView.normalColor );
			// Index -1 shows no filled positions.
			indicatorView.setCurrentIndex( -1 );
		}
	}

	public String getPassword() {
		// Returns an empty string outside unlock mode or without a manager, which appendInput
		// treats as no reference.
		if( gestureManager != null && isUnlockMode() ) {
			return gestureManager.getStoredPassword();
		}
		return "";
	}

	public StringBuilder getTextContainer() {
		return inputBuffer;
	}

	@Override
	public void onDestroy() {
		// Drops every pending message, so no queued key reaches appendInput after destruction.
		handler.removeCallbacksAndMessages( null );
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Keys are added in label order; a "null" label records its position in noFormViewPosition
		// and adds no view.
		for( int i = 0; i < keyFactory.style.keyLabels.length; i++ ) {
			BaseKeyboardView.KeyFactory factory = keyFactory;
			BaseKeyboardView.KeyStyle style = factory.style;
			Context context = factory.context;
			View buildKeyView = null;
			if( context != null ) {
				AppCompatTextView keyView = new AppCompatTextView( context, null );
				String label = style.keyLabels[i];
				// A "null" label leaves an empty slot, "del" shows the delete icon
				if( !"null".equalsIgnoreCase( label ) ) {
					if( "del".equalsIgnoreCase( label ) ) {
						Drawable deleteIcon = style.deleteIcon;
						if( deleteIcon != null ) {
							int keySize = style.keySize;
							int iconSize;
							if( keySize > 0 ) {
								// Delete icon is 55.6% of the key size, truncated; a key size of
								// 90 gives a 50-pixel icon.
								iconSize = ( int ) ( keySize * 0.556F );
							} else {
								iconSize = 0;
							}
							Drawable icon;
							if( iconSize > 0 ) {
								icon = DrawableHelper.setDrawableBounds( deleteIcon, iconSize, iconSize );
							} else {
								icon = DrawableHelper.setDrawableBounds( deleteIcon, 0, 0 );
							}
							if( icon != null ) {
								keyView.setCompoundDrawables( icon, null, null, null );
							}
						}
					} else {
						keyView.setText( label );
						// Only text keys get this tag, so the delete key is found later by its
						// missing tag.
						keyView.setTag( R.id.tv_value, label );
					}
					keyView.setGravity( Gravity.CENTER );
					keyView.setIncludeFontPadding( false );
					int textAppearance = style.textAppearance;
					if( textAppearance != 0 ) {
						keyView.setTextAppearance( textAppearance );
					}
					int pressedTextColor = style.pressedTextColor;
					if( pressedTextColor != 0 ) {
						// A negative state id means "not pressed": unpressed keys keep their
						// current colour, pressed keys use pressedTextColor.
						keyView.setTextColor( new ColorStateList( new int[][]{ { -android.R.attr.state_pressed },
								{ android.R.attr.state_pressed } }, new int[]{ keyView.getCurrentTextColor(), pressedTextColor } ) );
					}
					Drawable background = style.keyBackground;
					// Falls back to a shape built from backgroundColor; if both are unset the
					// background stays null.
					if( background == null ) {
						int backgroundColor = style.backgroundColor;
						if( backgroundColor != 0 ) {
							background = factory.createShapeDrawable( backgroundColor, 0 );
						}
					}
					int pressedColor = style.pressedColor;
					if( pressedColor != 0 ) {
						// Effect 1 wraps the background in a ripple; otherwise a state list is
						// built.
						if( style.pressedEffect == 1 ) {
							background = new RippleDrawable( ColorStateList.valueOf( pressedColor ), background, null );
						} else {
							GradientDrawable pressed = factory.createShapeDrawable( pressedColor, style.pressedShape );
							float cornerRadius = style.cornerRadius;
							if( cornerRadius > 0.0F ) {
								pressed.setCornerRadius( cornerRadius );
							}
							StateListDrawable states = new StateListDrawable();
							states.addState( new int[]{ android.R.attr.state_pressed }, pressed );
							// The empty state set matches every state, so it must be added last to
							// serve as the default after the pressed entry.
							states.addState( new int[0], background );
							background = states;
						}
					}
					keyView.setBackground( background );
					buildKeyView = keyView;
				}
			}
			if( buildKeyView == null ) {
				noFormViewPosition = i;
			} else {
				Object tag = buildKeyView.getTag( R.id.tv_value );
				// The untagged delete key sets deleteIndex to its child index: a skipped slot
				// before it shifts the index down one. With labels 1–9, "null", 0, "del", the null
				// slot is 9, the delete key is at i = 11, and deleteIndex becomes 10.
				if( TextUtils.isEmpty( tag == null ? "" : tag.toString() ) ) {
					if( noFormViewPosition >= 0 ) {
						deleteIndex = i - 1;
					} else {
						deleteIndex = i;
					}
				}
				buildKeyView.setOnClickListener( clickListener );
				buildKeyView.setOnLongClickListener( clickListener );
				addView( buildKeyView );
			}
		}
	}

	public void setCurrentMode( GestureMode mode ) {
		this.mode = mode;
	}

	public void setIndicator( PinNumberIndicatorView pinNumberIndicatorView ) {
		this.indicator = pinNumberIndicatorView;
	}

	@NonNull
	@Override
	public String toString() {
		return inputBuffer.toString();
	}
}
