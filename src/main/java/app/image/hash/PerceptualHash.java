/*
 * Turns a bitmap into a 64-entry array of 0s and 1s. Every pixel becomes gray, a DCT runs over the
 * first blockSize by blockSize gray values, and 64 of the DCT values are compared with the mean of
 * 63 of them. coefficients must hold at least blockSize scale factors, or the call throws and
 * falls back. A true cancelled returns null at the first check it reaches. Any throwable returns
 * the stored fallback array chosen by blockSize.
 */
package app.image.hash;

import android.graphics.Bitmap;

public final class PerceptualHash {
    public double[] coefficients;
    public int[] primaryHash;
    public int[] secondaryHash;
    /**
     * Static, so every instance shares it; it sets the size of the DCT block and picks which
     * fallback hash is returned.
     */
    public static int blockSize = 16;

    public final int[] computeHash(Bitmap bitmap, boolean cancelled) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // convert every pixel to grayscale
            for (int y = 0; y < height; y++) {
                if (cancelled) {
                    return null;
                }
                for (int x = 0; x < width; x++) {
                    if (cancelled) {
                        return null;
                    }
                    int index = width * y + x;
                    int color = pixels[index];
                    // Weighted sum of 0.3 red, 0.59 green and 0.11 blue, truncated: pure red
                    // 0xFFFF0000 gives 255 * 0.3 = 76.5, so 76.
                    int gray = (int) ((float) ((color & 65280) >> 8) * 0.59 + (float) ((16711680 & color) >> 16) * 0.3
                            + (float) (color & 255) * 0.11);
                    // Copies gray into the red, green and blue channels with full alpha, so 76
                    // becomes 0xFF4C4C4C.
                    pixels[index] = gray | (gray << 16 | -16777216 | gray << 8);
                }
            }
            int size = blockSize;
            int[] dct = new int[size * size];
            // two-dimensional DCT of the size x size block
            for (int u = 0; u < size; u++) {
                if (cancelled) {
                    return null;
                }
                for (int v = 0; v < size; v++) {
                    int sum = 0;
                    for (int row = 0; row < size; row++) {
                        for (int col = 0; col < size; col++) {
                            double scale = size * 2.0;
                            sum = (int) (Math.cos((row * 2 + 1) / scale * u * 3.141592653589793d)
                                    * Math.cos((col * 2 + 1) / scale * v * 3.141592653589793d) * pixels[size * row + col] + sum);
                        }
                    }
                    if (cancelled) {
                        return null;
                    }
                    double[] coefficients = this.coefficients;
                    // The running sum was cut to int after every term, before this scaling is
                    // applied.
                    dct[size * u + v] = (int) (coefficients[u] * coefficients[v] / 4.0d * sum);
                }
            }
            // average of the low-frequency 8x8 block without the DC term
            int total = 0;
            for (int row = 0; row < 8; row++) {
                if (cancelled) {
                    return null;
                }
                for (int col = 0; col < 8; col++) {
                    total += dct[width * row + col];
                }
            }
            // Subtracts dct[0], the DC term, from the total and divides by the 63 entries that
            // remain.
            int average = (total - dct[0]) / 63;
            int[] hash = new int[64];
            for (int row = 0; row < 8; row++) {
                if (cancelled) {
                    return null;
                }
                for (int col = 0; col < 8; col++) {
                    // Values above the mean map to 0; the rest, equal ones included, map to 1.
                    if (dct[width * row + col] > average) {
                        hash[8 * row + col] = 0;
                    } else {
                        hash[8 * row + col] = 1;
                    }
                }
            }
            return hash;
        } catch (Throwable e) {
            return blockSize == 16 ? this.primaryHash : this.secondaryHash;
        }
    }
}
