/*
 * Runnable for intruder history whose only constructor fixes kind at 0, so every instance takes
 * the single case in run. Request holds the package name and service holds the state string, and
 * both go to saveFlaggedRecord in that order before the email schedule check.
 */
package app.lock.callbacks2;


import app.intruder.alert.HistoryHelper;
import app.intruder.alert.IntruderEmailSender;

/**
 * Kind 0 saves a flagged record and checks the email schedule.
 */
public final class ProcessTask implements Runnable {
    public final Object request;
    public final Object service;
    public final int kind;

    /**
     * The package name is stored in request and the state in service.
     */
    public ProcessTask(String packageName, String state) {
        super();
        this.kind = 0;
        this.request = packageName;
        this.service = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryHelper historyHelper = HistoryHelper.getInstance();
                historyHelper.getClass();
                HistoryHelper.saveFlaggedRecord((String) this.request, (String) this.service);
                IntruderEmailSender.checkAndSchedule();
                return;
            }
        }

    }
}
