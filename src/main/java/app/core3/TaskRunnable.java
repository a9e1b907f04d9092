/*
 * Holds a PatternViewComponent and a string so that, when posted and run, the string is forwarded
 * to the component's gesture manager through dispatchMode with argument 1 and the component's
 * current mode. The constructor always sets kind 0, the only case run handles.
 */
package app.core3;

import android.ac.be.core.GestureViewManager;
import android.ac.be.core.component.PatternViewComponent;


/**
 * The pattern view's input dispatch, posted to the view (kind 0).
 */
public final class TaskRunnable implements Runnable {
	public final Object target;
	public final int kind;
	public final Object argument;

	public TaskRunnable( final PatternViewComponent target, final String argument ) {
		kind = 0;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void run() {
		switch( kind ) {
			case 0:
				__run( target, ( String ) argument );
				break;
		}
	}

	private static void __run( final Object counter, final String message ) {
		int callCount = PatternViewComponent.callCount;
		PatternViewComponent component = ( PatternViewComponent ) counter;
		GestureViewManager gestureManager = component.gestureManager;
		// Without a gesture manager the string is dropped.
		if( gestureManager != null ) {
			gestureManager.dispatchMode( 1, message, component.currentMode );
		}
	}
}
