package app.core3;

/**
 * Hook for dropping pending work; PinCodeView removes its handler's queued callbacks and messages
 * here.
 */
public interface Destroyable {
	void onDestroy();
}
