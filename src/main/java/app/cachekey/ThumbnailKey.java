package app.cachekey;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide cache signature for a thumbnail, from the file's cache key, so that a changed file gets
 * a fresh thumbnail.
 */
public final class ThumbnailKey implements Key {
    public final String cacheKey;

    public ThumbnailKey(String cacheKey) {
        this.cacheKey = cacheKey == null ? "" : cacheKey;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKey.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbnailKey && cacheKey.equals(((ThumbnailKey) o).cacheKey);
    }

    @Override
    public int hashCode() {
        return cacheKey.hashCode();
    }
}
