package app.option;

import app.resource.Resource;

public interface ResourceDecoderFactory<T> extends FileEncoder<Resource<T>> {
	/**
	 * Picks the resource encoder to use for the given options.
	 */
	ResourceEncoder getEncoder(Options options);
}
