package app.option;

import com.bumptech.glide.load.engine.Resource;

/**
 * Encoder of Glide resources that also supplies an encoder for given options.
 */
public interface ResourceDecoderFactory<T> extends FileEncoder<Resource<T>> {
	ResourceEncoder getEncoder(Options options);
}
