package app.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

/**
 * Finds the zip end of central directory record by scanning the last part of the file
 * backwards for its signature.
 */
public final class ZipEndLocator {

    // Length of the tail scanned in front of the minimal end record
    private static final int COMMENT_SCAN_SIZE = 1 << 16;

    // PKZIP (the format, not the tool) constants
    private static final int PKZIP_EOCD_SIZE = 22;

    // PKZIP signatures (stored as Little Endian ints)
    private static final int PKZIP_EOCD_SIGNATURE =
            Integer.reverseBytes(0x06054b50);

    /**
     * Returns the central directory size and offset from the last end record in the final 22 +
     * 65536 bytes. Throws ZipException when the file is under 22 bytes or no signature is found.
     */
    public static EndRecord readEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        // Determine the start and end of the range to search for the zip end marker.
        long fileSize = randomAccessFile.length();
        if (fileSize - PKZIP_EOCD_SIZE < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }

        // Example: a 100,000-byte file gives 100000 - 22 - 65536 = 34442; a result below 0 is
        // clamped to 0.
        long scanStart = fileSize - PKZIP_EOCD_SIZE /* Minimum EOCD size */
                                  - COMMENT_SCAN_SIZE;
        if (scanStart < 0) {
            scanStart = 0;
        }
        long scanEnd = fileSize;

        // Scan for that marker.
        EndRecord endRecord = findEndRecord(randomAccessFile, scanStart, scanEnd);
        if (endRecord == null) {
            throw new ZipException("End Of Central Directory signature not found");
        }

        return endRecord;
    }

    private static EndRecord findEndRecord(RandomAccessFile raf, long scanStart, long scanEnd)
            throws IOException {
        // Scan backwards for the EOCD magic.
        int magic = PKZIP_EOCD_SIGNATURE;
        // The scan starts at the last offset where a whole 22-byte record fits and moves
        // backwards, so the match nearest the end wins.
        for (long pos = scanEnd - PKZIP_EOCD_SIZE /* Minimum EOCD size */;
                pos >= scanStart;
                pos--) {
            raf.seek(pos);
            // readInt is big-endian, hence the byte-reversed signature constant.
            int currentMagic = raf.readInt();

            // After the 4-byte signature and four 2-byte fields, the reads land on record bytes 12
            // and 16. Masking to unsigned keeps values of 2 GiB or more from turning negative.
            if (currentMagic == magic) {
                // Skip the disk numbers and entry counts.
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);

                // Read the central directory size and offset.
                long centralDirectorySize =
                        Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
                long centralDirectoryOffset =
                        Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;

                EndRecord endRecord = new EndRecord();
                endRecord.centralDirectorySize = centralDirectorySize;
                endRecord.centralDirectoryOffset = centralDirectoryOffset;
                return endRecord;
            }
        }

        // Could not find the magic.
        return null;
    }

    public static final class EndRecord {
        public long centralDirectorySize;
        public long centralDirectoryOffset;
    }
}
