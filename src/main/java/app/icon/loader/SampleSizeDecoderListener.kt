/*
 * ImageDecoder header callback that sets the fixed sample size before pixels are decoded, then
 * passes the decoder to b_2.b.
 */
package app.icon.loader

import android.graphics.ImageDecoder

class SampleSizeDecoderListener(val sampleSize: Int) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.setTargetSampleSize(sampleSize)
        com.google.android.gms.internal.consent_sdk.b_2.b(decoder)
    }
}
