/*
 * Decodes a bitmap subtitle sample into bitmap cues. The bytes are first inflated if they look
 * zlib-compressed, then read as a run of sections, each with a type and a length header. Palette,
 * bitmap-fragment and window sections build up the shared DecodeState, and an end section (type
 * 128) turns that state into at most one bitmap cue and then clears it. All cues from the sample
 * are wrapped in a StaticSubtitle, so they apply for the whole sample regardless of time.
 */
package subtitle.decoder;

import G6.A_2;
import G6.K_2;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import u6.f_2;
import u6.g_2;

@Deprecated
public final class SubtitleDecoder extends f_2 {
    /**
     * Reused across calls; g reloads it from the sample bytes at the start of each call.
     */
    public final A_2 data = new A_2();
    public final A_2 inflaterData = new A_2();
    public final DecodeState decodeState = new DecodeState();
    /**
     * Created lazily for the first compressed sample and then reused; inflate resets it after
     * every attempt.
     */
    public Inflater inflater;

    @Override
    public final g_2 g(byte[] subtitleBytes, int size, boolean flag_unused) {
        A_2 subData = this.data;
        subData.D(size, subtitleBytes);
        // A first byte of 0x78 marks zlib-compressed data
        if (subData.a() > 0 && (subData.a[subData.b] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }

            // If inflation fails (malformed data, a needed dictionary or a truncated stream), the
            // raw bytes are decoded as they are.
            if (inflate(subData, this.inflaterData, this.inflater)) {
                subData.D(this.inflaterData.c, this.inflaterData.a);
            }
        }

        // State is cleared at the start of each sample, so sections left over from an earlier
        // sample without an end section never leak into this one.
        DecodeState decodeState = this.decodeState;
        decodeState.videoWidth = 0;
        decodeState.videoHeight = 0;
        decodeState.windowX = 0;
        decodeState.windowY = 0;
        decodeState.bitmapWidth = 0;
        decodeState.bitmapHeight = 0;
        A_2 data = decodeState.data;
        data.C(0);
        decodeState.hasPalette = false;

        ArrayList<u6.a_2> cues = new ArrayList<>();
        // Each pass reads one section header; fewer than three readable bytes cannot hold one and
        // end the loop.
        while (subData.a() >= 3) {
            int limit = subData.c;
            int sectionType = subData.u();
            int sectionLength = subData.z();
            int nextPosition = subData.b + sectionLength;
            u6.a_2 cue = null;
            // A section that claims more bytes than remain moves the reader to the limit, which
            // ends the loop and drops the rest of the sample.
            if (nextPosition > limit) {
                subData.F(limit);
            } else {
                int[] palette = decodeState.palette;
                switch (sectionType) {
                    case 20: {
                        // Palette section: two skipped bytes, then five-byte entries (index, Y,
                        // Cr, Cb, alpha). The length must be 2 plus a multiple of 5, so 12 gives
                        // 12 / 5 = 2 entries.
                        if (sectionLength % 5 != 2) {
                            break;
                        }
                        subData.G(2);
                        // Every palette section replaces the whole table, so any index it does not
                        // name becomes 0, a fully transparent color.
                        Arrays.fill(palette, 0);

                        int entryCount = sectionLength / 5;
                        for (int entry = 0; entry < entryCount; entry++) {
                            int index = subData.u();
                            int luma = subData.u();
                            int cr = subData.u();
                            int cb = subData.u();
                            int alpha = subData.u();
                            double y = luma;
                            double crOffset = cr - 128;
                            double cbOffset = cb - 128;
                            // YCbCr to ARGB with the usual full-range coefficients, each channel
                            // passed through K_2.h with bounds 0 and 255. For example, Y 128, Cr
                            // 128, Cb 128 and alpha 255 give 0xFF808080.
                            int color = alpha << 24 | K_2.h((int) (1.402 * crOffset + y), 0, 255) << 16
                                    | K_2.h((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8;
                            palette[index] = K_2.h((int) (cbOffset * 1.772 + y), 0, 255) | color;
                        }

                        decodeState.hasPalette = true;
                        break;
                    }
                    case 21: {
                        if (sectionLength < 4) {
                            break;
                        }
                        // Bitmap section: three skipped bytes, then a flag byte whose 0x80 bit
                        // marks the first fragment. The first fragment also carries a total
                        // length, a width and a height, 11 header bytes in all.
                        subData.G(3);
                        boolean isFirstFragment = (subData.u() & 128) != 0;
                        int remaining = sectionLength - 4;
                        if (isFirstFragment) {
                            if (remaining < 7) {
                                break;
                            }
                            int totalLength = subData.w();
                            if (totalLength < 4) {
                                break;
                            }

                            decodeState.bitmapWidth = subData.z();
                            decodeState.bitmapHeight = subData.z();
                            // The total length counts the four width and height bytes, so the
                            // buffer is sized to the pixel data alone; later fragments append to
                            // it until it is full.
                            data.C(totalLength - 4);
                            remaining = sectionLength - 11;
                        }

                        int position = data.b;
                        int dataLimit = data.c;
                        if (position < dataLimit && remaining > 0) {
                            // Copies at most the room left in the buffer, so surplus fragment
                            // bytes are dropped when the reader jumps to nextPosition below.
                            int count = Math.min(remaining, dataLimit - position);
                            subData.e(position, count, data.a);
                            data.F(position + count);
                        }
                        break;
                    }
                    case 22:
                        // Window section: video width and height, 11 skipped bytes, then the
                        // window position; sections shorter than 19 bytes are ignored.
                        if (sectionLength < 19) {
                            break;
                        }

                        decodeState.videoWidth = subData.z();
                        decodeState.videoHeight = subData.z();
                        subData.G(11);
                        decodeState.windowX = subData.z();
                        decodeState.windowY = subData.z();
                        break;
                    case 128: {
                        // A cue is built only when both sizes, a palette and a completely filled
                        // bitmap buffer (read position equal to its limit) are present; otherwise
                        // the end section just discards the partial state.
                        if (decodeState.videoWidth != 0 && decodeState.videoHeight != 0 && decodeState.bitmapWidth != 0 && decodeState.bitmapHeight != 0 && data.c != 0 && data.b == data.c && decodeState.hasPalette) {
                            data.F(0);
                            int pixelCount = decodeState.bitmapWidth * decodeState.bitmapHeight;
                            int[] pixels = new int[pixelCount];
                            int pixelIndex = 0;
                            // Run-length data: a nonzero byte is one pixel of that palette index.
                            // A 0 is followed by a flag byte: 0x40 selects a length made of its
                            // low six bits and the next byte, and 0x80 takes a color index from
                            // the next byte instead of 0. For example, 0x00 0xC1 0x05 0x07 fills
                            // 0x105 = 261 pixels with palette[7].
                            while (pixelIndex < pixelCount) {
                                int colorIndex = data.u();
                                int runEnd;
                                if (colorIndex != 0) {
                                    runEnd = pixelIndex + 1;
                                    pixels[pixelIndex] = palette[colorIndex];
                                } else {
                                    int switchBits = data.u();
                                    if (switchBits == 0) {
                                        // A zero pair fills no pixels
                                        continue;
                                    }

                                    int runLength = (switchBits & 64) == 0 ? switchBits & 63 : (switchBits & 63) << 8 | data.u();
                                    int runColor = (switchBits & 128) == 0 ? 0 : palette[data.u()];
                                    // Runs are clipped at the bitmap's end, so an oversized run
                                    // cannot write past pixels.
                                    runEnd = Math.min(runLength + pixelIndex, pixelCount);
                                    Arrays.fill(pixels, pixelIndex, runEnd, runColor);
                                }
                                pixelIndex = runEnd;
                            }

                            Bitmap bitmap = Bitmap.createBitmap(pixels, decodeState.bitmapWidth, decodeState.bitmapHeight, Bitmap.Config.ARGB_8888);
                            u6.a_2.a_3 builder = new u6.a_2.a_3();
                            builder.b = bitmap;
                            // These values are ratios against the video size, e.g. windowX 480
                            // over videoWidth 1920 gives 0.25; the check above keeps both divisors
                            // nonzero.
                            builder.h = (float) decodeState.windowX / (float) decodeState.videoWidth;
                            builder.i = 0;
                            builder.e = (float) decodeState.windowY / (float) decodeState.videoHeight;
                            builder.f = 0;
                            builder.g = 0;
                            builder.l = (float) decodeState.bitmapWidth / (float) decodeState.videoWidth;
                            builder.m = (float) decodeState.bitmapHeight / (float) decodeState.videoHeight;
                            cue = builder.a();
                        }

                        // Cleared after every end section, whether or not a cue was built, so each
                        // cue is built only from sections that follow the previous end.
                        decodeState.videoWidth = 0;
                        decodeState.videoHeight = 0;
                        decodeState.windowX = 0;
                        decodeState.windowY = 0;
                        decodeState.bitmapWidth = 0;
                        decodeState.bitmapHeight = 0;
                        data.C(0);
                        decodeState.hasPalette = false;
                        break;
                    }
                    default:
                        break;
                }

                subData.F(nextPosition);
            }

            if (cue != null) {
                cues.add(cue);
            }
        }

        return new StaticSubtitle(Collections.unmodifiableList(cues));
    }

    /** Inflates the readable bytes of {@code input} into {@code output}; returns whether it finished. */
    private static boolean inflate(A_2 input, A_2 output, Inflater inflater) {
        if (input.a() <= 0) {
            return false;
        }
        // When the output array is shorter than the input, output.b is called with twice the input
        // size before inflating.
        if (output.a.length < input.a()) {
            output.b(input.a() * 2);
        }
        if (inflater == null) {
            inflater = new Inflater();
        }
        inflater.setInput(input.a, input.b, input.a());
        try {
            int outputSize = 0;
            while (true) {
                byte[] buffer = output.a;
                // Each pass writes after the bytes already produced, into whatever space remains
                // in the current array.
                outputSize += inflater.inflate(buffer, outputSize, buffer.length - outputSize);
                if (inflater.finished()) {
                    output.E(outputSize);
                    return true;
                }
                // Only reaching the stream's end counts as success; a stream that needs a preset
                // dictionary or more input than the sample holds counts as failure.
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                byte[] current = output.a;
                // Once the whole array is filled and the stream is unfinished, output.b is called
                // with double the length before the next pass.
                if (outputSize == current.length) {
                    output.b(current.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Reset in finally so the shared inflater starts clean for the next sample, even after
            // a DataFormatException.
            inflater.reset();
        }
    }

    /**
     * Holds the sections gathered between end sections: sizes and window position, bitmap bytes
     * filled by fragments, and a 256-entry ARGB palette indexed by the byte values of the bitmap
     * data.
     */
    public static final class DecodeState {

        public boolean hasPalette;
        public int videoWidth;
        public int videoHeight;
        public int windowX;
        public int windowY;
        public int bitmapWidth;
        public int bitmapHeight;
        public final A_2 data = new A_2();
        public final int[] palette = new int[256];
    }
}
