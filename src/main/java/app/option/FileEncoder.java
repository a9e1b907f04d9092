/*
 * Contract for writing data of type T to a file under options.
 */
package app.option;

import java.io.File;

public interface FileEncoder<T> {
	/**
	 * Returns a boolean result from writing the data to the file.
	 */
	boolean encode(T data, File file, Options options);
}
