/*
 * Rebuilds a Cue from a Bundle: apply reads each known key, copies the values it finds into a
 * Cue.Builder and returns the built cue. Keys that are absent leave the builder's defaults in
 * place. Styled text is restored by laying spans, described in nested bundles, over the plain
 * text. The class is also an ActionConsumer whose consume only checks the type of its argument,
 * and its companion maps integer codes to StatusCode values and to status names.
 */
package app.cue

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import androidx.datastore.preferences.protobuf.s_2
import app.functions.ActionConsumer
import app.state.AdState
import app.trace2.StatusCode
import app.util.CodecInfo
import com.inmobi.media.e2_2
import java.util.Objects

class BundleCueDecoder : CodecInfo.Consumer, ActionConsumer {

    /**
     * Does nothing beyond the cast, so any object other than a FileDeleteTask throws
     * ClassCastException.
     */
    override fun consume(obj: Any, state: AdState) {
        obj as FileDeleteTask
    }

    /**
     * Throws ClassCastException if obj is not a Bundle.
     */
    override fun apply(obj: Any): Cue {
        val bundle = obj as Bundle
        val builder = Cue.Builder()
        // Plain text is stored first and is replaced by a SpannableString only when a span list is
        // also present; spans are never read when there is no text.
        bundle.getCharSequence(Cue.TEXT)?.let { text ->
            builder.text = text
            bundle.getParcelableArrayList<Bundle>(Cue.SPANS)?.let { spanBundles ->
                val spannedString = SpannableString.valueOf(text)
                for (spanBundle in spanBundles) {
                    val start = spanBundle.getInt(SpanKeys.START)
                    val end = spanBundle.getInt(SpanKeys.END)
                    val flags = spanBundle.getInt(SpanKeys.FLAGS)
                    // A missing type defaults to -1, which matches no branch below, so that span
                    // is skipped. Type 3 adds an underline, 2 adds a color built from the red,
                    // green and blue ints in the span's data bundle, and 1 adds a typeface built
                    // from its family string and style int.
                    val spanType = spanBundle.getInt(SpanKeys.TYPE, -1)
                    val data = spanBundle.getBundle(SpanKeys.DATA)
                    
                    when (spanType) {
                        3 -> spannedString.setSpan(UnderlineSpan(), start, end, flags)
                        // Types 2 and 1 need the data bundle; without it data!! throws
                        // NullPointerException, and a missing family string throws through
                        // requireNonNull.
                        2 -> spannedString.setSpan(
                            ColorSpan(
                                data!!.getInt(ColorSpan.RED),
                                data.getInt(ColorSpan.GREEN),
                                data.getInt(ColorSpan.BLUE)
                            ), start, end, flags
                        )
                        1 -> spannedString.setSpan(
                            TypefaceSpan(
                                Objects.requireNonNull(data!!.getString(TypefaceSpan.FAMILY)),
                                data.getInt(TypefaceSpan.STYLE)
                            ), start, end, flags
                        )
                    }
                }
                builder.text = spannedString
            }
        }

        bundle.getSerializable(Cue.TEXT_ALIGNMENT)?.let {
            builder.textAlignment = it as Layout.Alignment
        }

        bundle.getSerializable(Cue.MULTI_ROW_ALIGNMENT)?.let {
            builder.multiRowAlignment = it as Layout.Alignment
        }

        // A parcelled Bitmap takes precedence, and the encoded bytes are decoded only when no
        // Bitmap is stored; BitmapFactory returns null for bytes it cannot decode.
        bundle.getParcelable<Bitmap>(Cue.BITMAP)?.let {
            builder.bitmap = it
        } ?: bundle.getByteArray(Cue.BITMAP_DATA)?.let { data ->
            builder.bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        }

        // Line and line type are applied as a pair, so a bundle holding only one of the two keys
        // keeps the builder defaults for both; text size below follows the same rule.
        if (bundle.containsKey(Cue.LINE) && bundle.containsKey(Cue.LINE_TYPE)) {
            val line = bundle.getFloat(Cue.LINE)
            val lineType = bundle.getInt(Cue.LINE_TYPE)
            builder.line = line
            builder.lineType = lineType
        }

        if (bundle.containsKey(Cue.LINE_ANCHOR)) {
            builder.lineAnchor = bundle.getInt(Cue.LINE_ANCHOR)
        }

        if (bundle.containsKey(Cue.POSITION)) {
            builder.position = bundle.getFloat(Cue.POSITION)
        }

        if (bundle.containsKey(Cue.POSITION_ANCHOR)) {
            builder.positionAnchor = bundle.getInt(Cue.POSITION_ANCHOR)
        }

        if (bundle.containsKey(Cue.TEXT_SIZE) && bundle.containsKey(Cue.TEXT_SIZE_TYPE)) {
            val textSize = bundle.getFloat(Cue.TEXT_SIZE)
            val textSizeType = bundle.getInt(Cue.TEXT_SIZE_TYPE)
            builder.textSize = textSize
            builder.textSizeType = textSizeType
        }

        if (bundle.containsKey(Cue.SIZE)) {
            builder.size = bundle.getFloat(Cue.SIZE)
        }

        if (bundle.containsKey(Cue.BITMAP_HEIGHT)) {
            builder.bitmapHeight = bundle.getFloat(Cue.BITMAP_HEIGHT)
        }

        if (bundle.containsKey(Cue.WINDOW_COLOR)) {
            builder.windowColor = bundle.getInt(Cue.WINDOW_COLOR)
            builder.windowColorSet = true
        }

        // Runs after the color check, so windowColorSet stays true only when the color and a true
        // WINDOW_COLOR_SET flag are both present. A bundle that holds a window color but no flag
        // keeps the color with windowColorSet false.
        if (!bundle.getBoolean(Cue.WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false
        }

        if (bundle.containsKey(Cue.VERTICAL_TYPE)) {
            builder.verticalType = bundle.getInt(Cue.VERTICAL_TYPE)
        }

        if (bundle.containsKey(Cue.SHEAR_DEGREES)) {
            builder.shearDegrees = bundle.getFloat(Cue.SHEAR_DEGREES)
        }

        return builder.build()
    }

    companion object {
        /**
         * Returns null when byCode has no entry for the converted code.
         */
        fun forCode(code: Int): StatusCode? {
            return StatusCode.byCode[s_2.a(code)]
        }

        /**
         * The result is prefix followed by the string form of e2.
         */
        fun concat(left: String, right: String, prefix: String, e2: e2_2): String {
            return StringBuilder(prefix).append(e2).toString()
        }

        /**
         * Maps 1 to 17 onto status names, so 5 gives DEADLINE_EXCEEDED; any other code, including
         * 0, throws NullPointerException instead of returning a value.
         */
        fun codeToName(code: Int): String {
            return when (code) {
                1 -> "OK"
                2 -> "CANCELLED"
                3 -> "UNKNOWN"
                4 -> "INVALID_ARGUMENT"
                5 -> "DEADLINE_EXCEEDED"
                6 -> "NOT_FOUND"
                7 -> "ALREADY_EXISTS"
                8 -> "PERMISSION_DENIED"
                9 -> "RESOURCE_EXHAUSTED"
                10 -> "FAILED_PRECONDITION"
                11 -> "ABORTED"
                12 -> "OUT_OF_RANGE"
                13 -> "UNIMPLEMENTED"
                14 -> "INTERNAL"
                15 -> "UNAVAILABLE"
                16 -> "DATA_LOSS"
                17 -> "UNAUTHENTICATED"
                else -> throw NullPointerException()
            }
        }
    }
}
