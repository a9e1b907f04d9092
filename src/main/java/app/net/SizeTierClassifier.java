package app.net;

import app.m3u8.CostStrategy;

public final class SizeTierClassifier implements CostStrategy.CostCalculator {

    /**
     * Assigns a cost tier based on size thresholds.
     *
     * Tier 1: < 1 MB
     * Tier 2: < 5 MB
     * Tier 3: < 50 MB
     * Tier 4: < 100 MB
     * Tier 5: >= 100 MB
     *
     * @param sizeBytes Size of the resource in bytes.
     * @param url       Ignored. Included to satisfy the CostCalculator interface.
     * @return Cost tier from 1 (smallest) to 5 (largest).
     */
    @Override
    public int calculate(long sizeBytes, String url) {
        // Thresholds use binary megabytes, so 1 MB is 1,048,576 bytes and 100 MB is 104,857,600,
        // which still fits in int. Zero or negative sizes fall into tier 1.
        if (sizeBytes < 1024 * 1024) {
            return 1;
        } else if (sizeBytes < 5 * 1024 * 1024) {
            return 2;
        } else if (sizeBytes < 50 * 1024 * 1024) {
            return 3;
        } else if (sizeBytes < 100 * 1024 * 1024) {
            return 4;
        } else {
            return 5;
        }
    }
}
