package app.m3u8;

import android.content.Context;

import java.io.IOException;

import net.DownloadConnection;

/** The download engine's shared set-up: the application context and the engine's pluggable parts. */
public final class CostStrategy {

    /** The application context, set when the download engine is set up at start. */
    public static Context context;

    /** Opens the connection that downloads url. */
    public interface ConnectionFactory {
        DownloadConnection create(String url) throws IOException;
    }

    /** How many connections download a file of the given length from url. */
    public interface CostCalculator {
        int calculate(long totalLength, String url);
    }
}
