package downloader;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.services.ForegroundServiceConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import app.common.VideoProcessor;
import app.m3u8.CostStrategy;
import download.ServiceBuilder;
import net.DownloadConnection;

/**
 * Holds the download engine's set-up, which the application fills in at start, and runs the
 * engine on the served FileDownloader: its service, its tasks' states, and the tasks themselves.
 */
public final class DownloadServiceHolder {

    public static final ServiceBuilder.Builder config = new ServiceBuilder.Builder();
    private static final DownloadServiceHolder INSTANCE = new DownloadServiceHolder();
    private static boolean initialized;
    /** Gets each finished download (DownloadManager.startDownload sets it). */
    public static VideoProcessor listener;

    /** Keeps the application context for the engine and returns its set-up to fill in. */
    public static ServiceBuilder.Builder setup(Context context) {
        CostStrategy.context = context.getApplicationContext();
        return config;
    }

    public static DownloadServiceHolder getInstance() {
        return INSTANCE;
    }

    /** Hands the set-up (connections, connection counts, foreground notification) to FileDownloader once. */
    public synchronized void init() {
        if (initialized || CostStrategy.context == null) {
            return;
        }
        initialized = true;
        DownloadMgrInitialParams.InitCustomMaker maker =
                FileDownloader.setupOnApplicationOnCreate((Application) CostStrategy.context);
        if (config.connectionFactory != null) {
            CostStrategy.ConnectionFactory factory = config.connectionFactory;
            maker.connectionCreator(url -> new Connection(factory.create(url)));
        }
        if (config.costCalculator != null) {
            CostStrategy.CostCalculator calculator = config.costCalculator;
            maker.connectionCountAdapter((id, url, path, totalLength) -> calculator.calculate(totalLength, url));
        }
        if (config.foregroundConfig != null && config.foregroundConfig.enabled) {
            maker.foregroundServiceConfig(new ForegroundServiceConfig.Builder()
                    .notificationId(config.foregroundConfig.notificationId)
                    .notificationChannelId(config.foregroundConfig.notificationChannelId)
                    .notificationChannelName(config.foregroundConfig.notificationChannelName)
                    .notification(config.foregroundConfig.notification)
                    .needRecreateChannelId(config.foregroundConfig.needRecreateChannelId)
                    .build());
        }
        maker.commit();
    }

    public static boolean isServiceRunning() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /** Binds the download service (if needed) and runs the work once it is connected. */
    public static void execute(Runnable work) {
        getInstance().init();
        if (isServiceRunning()) {
            work.run();
        } else {
            FileDownloader.getImpl().bindService(work);
        }
    }

    public static void start(Context context) {
        getInstance().init();
        FileDownloader.getImpl().bindService();
    }

    /** Lets the service go once no download runs. */
    public static void stop() {
        FileDownloader.getImpl().unBindServiceIfIdle();
    }

    public static void setListener(VideoProcessor processor) {
        listener = processor;
    }

    /** Starts the download. */
    public static void register(DownloadTask task) {
        getInstance().init();
        task.start();
    }

    /** Stops the download of this id, so that it can be started again with new settings. */
    public static void enqueue(int id, String path) {
        FileDownloader.getImpl().pause(id);
    }

    /** Stops the download of this id and forgets it, with its unfinished file. */
    public static void remove(int id, String path) {
        FileDownloader.getImpl().pause(id);
        FileDownloader.getImpl().clear(id, path);
    }

    /** The FileDownloader status of the download (0 when it is unknown). */
    public static byte queryState(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    /** The project's connection (DownloadConnection) as FileDownloader uses one. */
    static final class Connection implements FileDownloadConnection {
        final DownloadConnection connection;

        Connection(DownloadConnection connection) {
            this.connection = connection;
        }

        @Override
        public void addHeader(String name, String value) {
            connection.addHeader(name, value);
        }

        @Override
        public boolean dispatchAddResumeOffset(String etag, long offset) {
            return false;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return connection.getInputStream();
        }

        @Override
        public Map<String, List<String>> getRequestHeaderFields() {
            return connection.getRequestProperties();
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return connection.getHeaderFields();
        }

        @Override
        public String getResponseHeaderField(String name) {
            return connection.getHeaderField(name);
        }

        @Override
        public boolean setRequestMethod(String method) {
            return "GET".equals(method);
        }

        @Override
        public void execute() throws IOException {
            connection.connect();
        }

        @Override
        public int getResponseCode() throws IOException {
            return connection.getResponseCode();
        }

        @Override
        public void ending() {
            connection.closeStream();
        }
    }
}
