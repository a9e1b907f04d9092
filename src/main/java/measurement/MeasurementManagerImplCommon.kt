/*
 * Wraps the callback-based android.adservices MeasurementManager in suspend functions. Each public
 * override only forwards to a private Impl helper. The helpers that reach the platform call it
 * inside suspendCancellableCoroutine. They pass a ContinuationOutcomeReceiver holding the
 * continuation, and the coroutine stays suspended until that receiver resumes it. AdState() goes
 * in the executor position of each platform call.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.compat.ContinuationOutcomeReceiver

/**
 * The lint suppression covers platform calls that need a newer API level; this class itself runs
 * no SDK version check before making them.
 */
@SuppressLint(value = ["NewApi", "ClassVerificationFailure"])
open class MeasurementManagerImplCommon constructor(val mMeasurementManager: MeasurementManager) :
    MeasurementApi() {
    override suspend fun getMeasurementApiStatus(): Int? {
        return getStatusImpl()
    }

    override suspend fun registerSource(request: NativeAdItem) {
        registerSourcesImpl(request)
    }

    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent) {
        registerSourceImpl(attributionSource, inputEvent)
    }

    override suspend fun registerTrigger(trigger: Uri) {
        registerTriggerImpl(trigger)
    }

    suspend fun deleteRegistrations(request: DeletionRequest?) {
        deleteRegistrationsImpl(request)
    }

    suspend fun registerWebSource(request: CodecInfo) {
        registerWebSourceImpl(request)
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        registerWebTriggerImpl(request)
    }

    /**
     * Suspends until the receiver resumes with the status; no cancellation handler is registered,
     * so cancelling the coroutine leaves the platform request alone.
     */
    private suspend fun getStatusImpl(): Int = suspendCancellableCoroutine { cont ->
        mMeasurementManager.getMeasurementApiStatus(
            AdState(),
            ContinuationOutcomeReceiver(cont)
        )
    }

    private suspend fun registerSourcesImpl(request: NativeAdItem): Unit = coroutineScope {
        throw NullPointerException()
    }

    /**
     * The source URI and input event are passed on as given, and the call suspends until the
     * platform callback reaches the receiver.
     */
    private suspend fun registerSourceImpl(attributionSource: Uri, inputEvent: InputEvent): Unit =
        suspendCancellableCoroutine { cont ->
            mMeasurementManager.registerSource(
                attributionSource,
                inputEvent,
                AdState(),
                ContinuationOutcomeReceiver(cont)
            )
        }

    /**
     * Works like registerSourceImpl, but only a trigger URI is passed to the platform.
     */
    private suspend fun registerTriggerImpl(trigger: Uri): Unit = suspendCancellableCoroutine { cont ->
        mMeasurementManager.registerTrigger(
            trigger, AdState(), ContinuationOutcomeReceiver(cont)
        )
    }


    private suspend fun deleteRegistrationsImpl(request: DeletionRequest?): Unit = suspendCancellableCoroutine {
        throw NullPointerException()
    }

    private suspend fun registerWebSourceImpl(request: CodecInfo): Unit = suspendCancellableCoroutine {
        throw NullPointerException()
    }

    private suspend fun registerWebTriggerImpl(request: WebTriggerRequest): Unit =
        suspendCancellableCoroutine {
            throw NullPointerException()
        }

}
