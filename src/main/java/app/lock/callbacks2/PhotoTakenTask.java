package app.lock.callbacks2;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.intruder.alert.HistoryHelper;
import app.intruder.alert.IntruderEmailSender;

public final class PhotoTakenTask implements Runnable {
    public final String path;
    public final String folder;
    public final String fileName;

    /**
     * Arguments are stored by position: packageName to folder, targetIntent to fileName, txnId to
     * path.
     */
    public PhotoTakenTask(String packageName, String targetIntent, String txnId) {
        super();
        this.folder = packageName;
        this.fileName = targetIntent;
        this.path = txnId;
    }

    @Override
    public final void run() {
        HistoryHelper historyHelper = HistoryHelper.getInstance();
        historyHelper.getClass();
        // The record is saved before the event is posted and before the email check runs.
        HistoryHelper.saveRecord(folder, fileName, this.path);
        LiveEventBus.get("intruder_photo_taken").post(true);
        IntruderEmailSender.checkAndSchedule();
    }
}
