package app.option;

import java.security.MessageDigest;

/**
 * Set of option values that can update a digest and answers lookups. When an option has no entry,
 * the lookup falls back to that option's default.
 */
public final class Options implements Key2 {
	public final t4.b_2 values = new t4.b_2<>();

	@Override
	public void updateDigest(MessageDigest messageDigest) {
		// For each index below values.c, the option's encoder receives the option's key bytes, the
		// value paired with that option, and the digest.
		for(int i = 0; i < values.c; i++) {
			Option option = (Option)values.i(i);
			Object value = values.m(i);
			Option.Encoder encoder = option.encoder;
			// the key bytes are computed once and cached on the option
			if(option.keyBytes == null) {
				// An unsynchronized race here only means the same bytes may be computed twice.
				option.keyBytes = option.key.getBytes(Key2.CHARSET);
			}
			encoder.update(option.keyBytes, value, messageDigest);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T get(Option<T> option) {
		// An option that has an entry returns the stored value, even when that value is null; an
		// option without an entry returns its own default.
		return values.containsKey(option) ? (T)values.getOrDefault(option, null) : option.value;
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof Options) {
			Options other = (Options)o;
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return "Options{" + "values=" + values + '}';
	}
}
