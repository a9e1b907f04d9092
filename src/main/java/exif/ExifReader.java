package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/** Reads the EXIF tags of an image file; getIntAttribute takes the default value first. */
public class ExifReader extends ExifInterface {
    public ExifReader(String filename) throws IOException {
        super(filename);
    }

    public int getIntAttribute(int defaultValue, String tag) {
        return getAttributeInt(tag, defaultValue);
    }
}
