package com.talvelor.applock.widge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lock keypad for a six-digit PIN.
 */
public class LockSixPinCodeView extends LockPinCodeView {
	public LockSixPinCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pinCodeLimit = 6;
	}
}
