/*
 * Runs Samsung Pass fingerprint identification on the handler inherited from AuthTask and reports
 * the outcome through the AuthTask notify methods. onFinished stores the status in resultCode, and
 * onCompleted maps that stored status to success, mismatch, failure or no call, so the mapping
 * depends on onFinished being delivered first. cancel posts its work to the same handler, after
 * any start already queued there.
 */
package fingerprint3;

import app.lock.listeners.ActionRunnable2;
import fingerprint.AuthTask;

import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

/**
 * Fingerprint authentication behaviour implemented with the Samsung SpassFingerprint API.
 */
public final class SpassFingerprintAuthenticator extends AuthTask {
    public SpassFingerprint spassFingerprint;
    /**
     * Last status from onFinished; it starts at 0 and is also what failure reports carry when
     * startIdentify throws.
     */
    public int resultCode;

    @Override public void start() {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    spassFingerprint.startIdentify(new SpassFingerprint.IdentifyListener() {
                            @Override
                            public void onReady() {
                            }

                            @Override
                            public void onStarted() {
                            }

                            @Override
                            public void onCompleted() {
                                // Statuses 0 and 100 count as success, 8 is ignored.
                                switch (resultCode) {
                                    case 0:
                                    case 100: {
                                        notifySuccess(1);
                                        break;
                                    }

                                    // These statuses count as a mismatch and pass the status on,
                                    // for example notifyMismatch(12).
                                    case 4:
                                    case 7:
                                    case 9:
                                    case 12:
                                    case 13:
                                    case 16:
                                    case 51: {
                                        notifyMismatch(resultCode);
                                        break;
                                    }

                                    case 8: {
                                        break;
                                    }

                                    // Any status not listed, such as 3, ends with
                                    // notifyFailure(status, false).
                                    default: {
                                        notifyFailure(resultCode, false);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onFinished(final int status) {
                                resultCode = status;
                            }
                        });
                } catch(Throwable throwable) {
                    // A SpassInvalidStateException of type 1 is passed to notifyFailure with true
                    // and is not reported; any other throwable is reported and passed with false.
                    if (throwable instanceof SpassInvalidStateException
                            && ((SpassInvalidStateException) throwable).getType() == 1) {
                        notifyFailure(resultCode, true);
                    } else {
                        reportError(throwable);
                        notifyFailure(resultCode, false);
                    }
                }
            }
        };
        // Identification starts on the handler's thread, not the caller's.
        handler.post(runnable);
    }

    @Override public void cancel() {
        ActionRunnable2 runnable = new ActionRunnable2(this, 1);
        handler.post(runnable);
    }

    public SpassFingerprintAuthenticator(Object item) {
        super(item);
    }
}
