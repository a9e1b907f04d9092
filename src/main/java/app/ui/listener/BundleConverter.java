/*
 * Implements two callbacks chosen by type. apply turns a media3 Cue into a Bundle: text, custom
 * spans, layout fields and an optional PNG-encoded bitmap. invoke either reports a release timeout
 * to a Player.Listener or touches an AnalyticsListener. The third constructor always produces type
 * 1.
 */
package app.ui.listener;

import analytics.AnalyticsListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.HorizontalTextInVerticalContextSpan;
import androidx.media3.common.text.RubySpan;
import cue.SpanBundler;
import androidx.media3.common.text.TextEmphasisSpan;

import functions.ActionConsumer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;
import app.util.ProtoFactory;

public final class BundleConverter implements ListenerSet.Event, ActionConsumer {
    public final int type;

    public BundleConverter(int type) {
        this.type = type;
    }


    /**
     * Narrows a long to int and fails instead of wrapping; for example, 2147483648 casts to
     * -2147483648, which differs from the input, so ArithmeticException is thrown, while 5 passes
     * through unchanged.
     */
    public static int toIntExact(long j) {
        int i = (int) j;
        if (j != i) {
            throw new ArithmeticException();
        }
        return i;
    }

    @Override
    public Object apply(Object obj) {
        Cue cue = (Cue) obj;
        // Fails fast with NullPointerException when a null cue is passed.
        cue.getClass();
        Bundle bundle = new Bundle();
        CharSequence charSequence = cue.text;
        if (charSequence != null) {
            bundle.putCharSequence(Cue.KEY_TEXT, charSequence);
            // Span bundling happens only for Spanned text; plain text is stored under KEY_TEXT
            // alone.
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                String str = SpanBundler.KEY_START;
                ArrayList arrayList2 = new ArrayList();
                for (RubySpan rubySpan : (RubySpan[]) spanned.getSpans(0, spanned.length(), RubySpan.class)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(RubySpan.KEY_TEXT, rubySpan.rubyText);
                    bundle2.putInt(RubySpan.KEY_POSITION, rubySpan.position);
                    // Each span kind gets its own tag (1 ruby, 2 emphasis, 3
                    // horizontal-in-vertical), which SpanBundler stores with the span's range in
                    // the text.
                    arrayList2.add(SpanBundler.bundle(spanned, rubySpan, 1, bundle2));
                }
                for (TextEmphasisSpan emphasisSpan : (TextEmphasisSpan[]) spanned.getSpans(0, spanned.length(), TextEmphasisSpan.class)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt(TextEmphasisSpan.KEY_MARK_SHAPE, emphasisSpan.markShape);
                    bundle3.putInt(TextEmphasisSpan.KEY_MARK_FILL, emphasisSpan.markFill);
                    bundle3.putInt(TextEmphasisSpan.KEY_POSITION, emphasisSpan.position);
                    arrayList2.add(SpanBundler.bundle(spanned, emphasisSpan, 2, bundle3));
                }
                for (HorizontalTextSpan horizontalSpan : (HorizontalTextSpan[]) spanned.getSpans(0, spanned.length(), HorizontalTextSpan.class)) {
                    arrayList2.add(SpanBundler.bundle(spanned, horizontalSpan, 3, null));
                }
                // The span list key is left out entirely when no spans were found, rather than
                // stored as an empty list.
                if (!arrayList2.isEmpty()) {
                    bundle.putParcelableArrayList(Cue.KEY_CUSTOM_SPANS, arrayList2);
                }
            }
        }
        bundle.putSerializable(Cue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
        bundle.putSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
        bundle.putFloat(Cue.KEY_LINE, cue.line);
        bundle.putInt(Cue.KEY_LINE_TYPE, cue.lineType);
        bundle.putInt(Cue.KEY_LINE_ANCHOR, cue.lineAnchor);
        bundle.putFloat(Cue.KEY_POSITION, cue.position);
        bundle.putInt(Cue.KEY_POSITION_ANCHOR, cue.positionAnchor);
        bundle.putInt(Cue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
        bundle.putFloat(Cue.KEY_TEXT_SIZE, cue.textSize);
        bundle.putFloat(Cue.KEY_SIZE, cue.size);
        bundle.putFloat(Cue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
        bundle.putBoolean(Cue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
        bundle.putInt(Cue.KEY_WINDOW_COLOR, cue.windowColor);
        bundle.putInt(Cue.KEY_VERTICAL_TYPE, cue.verticalType);
        bundle.putFloat(Cue.KEY_SHEAR_DEGREES, cue.shearDegrees);
        Bitmap bitmap2 = cue.bitmap;
        if (bitmap2 != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 has no effect; checkState fails if
            // compression reports false.
            ProtoFactory.checkState(bitmap2.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
            bundle.putByteArray(Cue.KEY_BITMAP, byteArrayOutputStream.toByteArray());
        }
        return bundle;
    }

    @Override
    public void invoke(Object o) {
        // Type 0 tells a Player.Listener about a timeout; every other type only null-checks an
        // AnalyticsListener.
        switch (type) {
            case 0:
                Player.Listener listener = (Player.Listener) o;
                int i = AdSession.initMarker;
                // The error is built with code 1003 and a timeout cause carrying the message
                // shown.
                listener.onPlayerError(new PlayerException(2, new PlayerTimeoutException("Player release timed out."), 1003));
                return;
            default:
                ((AnalyticsListener) o).getClass();
                return;
        }
    }

    /**
     * The arguments are ignored; this constructor exists to produce the type-1 invoker.
     */
    public BundleConverter(int unused, long j, AnalyticsListener.EventTime eventTime) {
        this.type = 1;
    }
}
