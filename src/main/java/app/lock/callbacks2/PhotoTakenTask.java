/*
 * Records an intruder photo and notifies listeners. It saves a history record from the package,
 * app name and photo path, posts true on the intruder_photo_taken event, then checks whether an
 * intruder email should be scheduled.
 */
package app.lock.callbacks2;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.intruder.alert.HistoryHelper;
import app.intruder.alert.IntruderEmailSender;

public final class PhotoTakenTask implements Runnable {
    public final String filePath;
    public final String packageName;
    public final String appName;

    /**
     * Argument order is package, app name, path, the same order passed to saveRecord.
     */
    public PhotoTakenTask(String packageName, String appName, String filePath) {
        super();
        this.packageName = packageName;
        this.appName = appName;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        HistoryHelper historyHelper = HistoryHelper.getInstance();
        historyHelper.getClass();
        HistoryHelper.saveRecord(packageName, appName, filePath);
        LiveEventBus.get("intruder_photo_taken").post(true);
        IntruderEmailSender.checkAndSchedule();
    }
}
