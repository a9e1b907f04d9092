/*
 * Named option with a default value and an encoder that writes its key and value into a digest.
 * Identity rests on the key alone.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

	/**
	 * Options built through of use this encoder, so they add nothing to a digest.
	 */
	public static final Encoder<Object> EMPTY_ENCODER = new Encoder<Object>() {
		@Override
		public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
			// adds nothing to the digest
		}
	};
	/**
	 * Filled lazily by Options.updateDigest; volatile so a computed value is seen across threads.
	 */
	public volatile byte[] keyBytes;
	public final String key;
	public final T value;
	public final Encoder<T> encoder;

	public Option(String key, T value, Encoder<T> encoder) {
		if(TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		this.key = key;
		this.value = value;
		this.encoder = encoder;
	}

	/**
	 * Takes the value first and the key second, the reverse of the constructor.
	 */
	public static Option of(Object value, String key) {
		return new Option<>(key, value, EMPTY_ENCODER);
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof Option) {
			Option<?> other = (Option<?>)o;
			// Two options with the same key are equal even when their defaults or encoders differ.
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{" + "key='" + key + '\'' + '}';
	}

	public interface Encoder<T> {
		void update(byte[] bytes, T value, MessageDigest messageDigest);
	}
}
