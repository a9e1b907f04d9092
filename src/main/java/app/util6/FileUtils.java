/*
 * Copies an input stream into a file. The target must already be a regular file, or be creatable
 * along with its parent directories. The copy overwrites any earlier content and reports success
 * as a boolean. Once copying has started, the input stream is closed whatever the outcome.
 */
package app.util6;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件辅助方法
 */
public final class FileUtils {
    /**
     * 将输入流写入文件
     *
     * @param filePath 要写入的文件
     * @param is   输入流
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeStreamToFile(File filePath, InputStream is) {
        if (is == null || !createOrExistsFile(filePath)) {
            Log.e("FileIOUtils", "create file <" + filePath + "> failed.");
            return false;
        }
        BufferedOutputStream os = null;
        try {
            // Append is false, so existing content is truncated; the output buffer and the read
            // chunk are both 524288 bytes.
            os = new BufferedOutputStream(new FileOutputStream(filePath, false), 524288);
            byte[] data = new byte[524288];
            // read returns -1 at end of stream, and each write covers only the len bytes actually
            // read. A final partial read of 1000 bytes writes 1000 bytes, not the whole buffer.
            for (int len; (len = is.read(data)) != -1; ) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The input stream is closed here even on success, so callers must not read from it
            // afterwards.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件存在时判断是否为文件，不存在时创建父目录和文件
     */
    private static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing path counts only if it is a regular file; a directory with that name
            // yields false.
            return file.isFile();
        }
        File parentFile = file.getParentFile();
        // A path with no parent, such as a bare name, fails. Otherwise the parent must already be
        // a directory or be created by mkdirs.
        if (parentFile == null || !(parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
