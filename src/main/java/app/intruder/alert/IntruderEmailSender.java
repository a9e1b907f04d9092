/*
 * Emails captured intruder records to a user-chosen address through the Gmail API and paces those
 * emails. checkAndSchedule compares the time since the last send with the configured interval,
 * then starts an IntruderCheckTask either at once or after the remaining time. That task calls
 * sendIntruderEmail, which builds a MIME message with the record photos attached and a text body,
 * sends it from the stored sender account and stores the send time. The sending flag keeps two
 * passes from being scheduled at once, and firstCheck limits how often a delayed start is made.
 */
package app.intruder.alert;

import app.util6.DateFormats;
import app.util6.ThreadUtils;
import app.util4.ResourceUtil;
import app.util.ProtoFactory;
import app.log.AppLogger;
import app.MainApplication;
import app.adconfig.AdConfig;
import app.analytics2.LockReporter;
import app.db.entity.IntruderInfo;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.gmail.Gmail;
import com.google.api.services.gmail.model.Message;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public final class IntruderEmailSender {
    /**
     * True while a pass is scheduled or running. checkAndSchedule sets it with compareAndSet, and
     * IntruderCheckTask or scheduleSend clears it on the paths that do not schedule another pass.
     */
    public static final AtomicBoolean sending = new AtomicBoolean(false);
    /**
     * Cleared the first time a delayed pass is scheduled or an enabled send is attempted, and
     * never set back to true in this class.
     */
    public static volatile boolean firstCheck = true;

    /**
     * Synchronized, so only one call builds and sends at a time. Returns true only after the Gmail
     * call succeeds and the send time j has been stored. A disabled feature, a blank address, an
     * empty list or any exception returns false without storing the time.
     */
    public static synchronized boolean sendIntruderEmail(List<IntruderInfo> list, long j) {
        MMKV mmkv = ProtoFactory.store;
        if (mmkv == null ? false : mmkv.a("enable_intruder_send_email", false)) {
            firstCheck = false;
            String receiverAddress = ProtoFactory.getString("intruder_receive_email_address");
            String senderAddress = ProtoFactory.getString("intruder_send_email_address");
            boolean loggerReady = AppLogger.initialized;
            if (!TextUtils.isEmpty(receiverAddress)) {
                if (!TextUtils.isEmpty(senderAddress)) {
                    if (list.isEmpty()) {
                        return false;
                    }
                    LockReporter.sendEvent("attempts_fail", "intruder_mail_sent");
                    try {
                        String applicationName = ResourceUtil.getStringRes(2131820681);
                        Context context = MainApplication.appContext;
                        // Requests only the Gmail send scope, with the stored sender address as
                        // the selected Google account and exponential back-off for retries.
                        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singletonList("https://www.googleapis.com/auth/gmail.send")).setBackOff(new ExponentialBackOff()).setSelectedAccount(new Account(senderAddress, "com.google"));
                        Gmail.Builder builder = new Gmail.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential);
                        builder.setApplicationName(applicationName);
                        Gmail gmail = builder.build();
                        MimeMessage mimeMessage = new MimeMessage(Session.getDefaultInstance(new Properties()));
                        StringBuilder body = new StringBuilder();
                        String lastAppName = "";
                        // Set once records from more than one app are found
                        boolean multipleApps = false;
                        // Walks the records in order and skips blank app names. At the first name
                        // that differs from an earlier one, it writes the multi-app text with the
                        // first record's time and stops. For example, names A, A, B give the
                        // multi-app text, while A, blank, A give the single-app text for A.
                        for (IntruderInfo intruderInfo : list) {
                            String appName = intruderInfo.appName;
                            if (!TextUtils.isEmpty(appName)) {
                                if (!TextUtils.isEmpty(lastAppName)) {
                                    if (!lastAppName.equals(appName)) {
                                        body.append(MainApplication.appContext.getString(2131821232, new Object[]{DateFormats.format(list.get(0).timestamp), applicationName}));
                                        multipleApps = true;
                                        break;
                                    }
                                }
                                lastAppName = appName;
                            }
                        }
                        if (!multipleApps) {
                            // The placeholders are replaced by hand. 1 is the last app name found
                            // (blank if no record had one), 2 is the first record's time, and 3 is
                            // the application name.
                            body.append(ResourceUtil.getStringRes(2131821233).replace("%1$s", lastAppName).replace("%2$s", DateFormats.format(list.get(0).timestamp)).replace("%3$s", applicationName));
                        }
                        mimeMessage.setSubject(ResourceUtil.getFormattedString(2131821234, applicationName));
                        ArrayList<String> filePaths = new ArrayList<>();
                        for (IntruderInfo info : list) {
                            String filePath = info.filePath;
                            if (!TextUtils.isEmpty(filePath)) {
                                filePaths.add(filePath);
                            }
                        }

                        mimeMessage.setFrom(new InternetAddress(senderAddress));
                        mimeMessage.setRecipient(javax.mail.Message.RecipientType.TO, new InternetAddress(receiverAddress));
                        MimeMultipart mimeMultipart = new MimeMultipart();
                        // Each record with a photo path becomes one attachment. Records without a
                        // path add nothing.
                        if (!filePaths.isEmpty()) {
                            for (String filePath : filePaths) {
                                long currentTimeMillis = System.currentTimeMillis();
                                String millis = "";
                                try {
                                    // Photo file names hold the capture time in milliseconds
                                    currentTimeMillis = Long.parseLong(filePath.substring(filePath.lastIndexOf("/") + 1).replace(".jpg", ""));
                                    millis = "" + (currentTimeMillis % 1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                File file = new File(filePath);
                                MimeBodyPart attachmentPart = new MimeBodyPart();
                                attachmentPart.setDataHandler(new DataHandler(new FileDataSource(file)));
                                attachmentPart.setFileName(DateFormats.formatDateWithPattern(currentTimeMillis, "yyyyMMdd_HHmmss") + "_" + millis + ".jpg");
                                mimeMultipart.addBodyPart(attachmentPart);
                            }
                        }
                        MimeBodyPart textPart = new MimeBodyPart();
                        textPart.setText(body.toString(), null, "plain");

                        // The text part is added after all the attachments.
                        mimeMultipart.addBodyPart(textPart);
                        mimeMessage.setContent(mimeMultipart);

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        mimeMessage.writeTo(byteArrayOutputStream);
                        // Flag 11 is URL_SAFE, NO_WRAP and NO_PADDING combined (8+2+1), giving the
                        // base64url form used for the Gmail raw field.
                        String raw = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 11);

                        Message message = new Message();
                        message.setRaw(raw);
                        // A failure here throws into the catch, which returns false before the
                        // send time is stored.
                        gmail.users().messages().send(senderAddress, message).execute();
                        boolean loggerReadyAfterSend = AppLogger.initialized;
                    } catch (Exception e) {
                        e.toString();
                        boolean loggerReadyOnError = AppLogger.initialized;
                        return false;
                    }
                    // The stored time is j, the time taken before the records were loaded, so the
                    // next interval is measured from the start of this pass.
                    ProtoFactory.putLong(j, "last_send_intruder_email_time");
                    LockReporter.sendEvent("attempts_fail", "intruder_mail_ok");
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Does nothing when the feature is off or a pass is already flagged.
     */
    public static void checkAndSchedule() {
        MMKV mmkv = ProtoFactory.store;
        if (mmkv == null ? true : !mmkv.a("enable_intruder_send_email", false)) {
            return;
        }
        if (sending.get()) {
            boolean loggerReady = AppLogger.initialized;
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        MMKV lastSendStore = ProtoFactory.store;
        // Elapsed time since the last send. With no stored time the subtrahend is 0, so the
        // elapsed value is the whole current time.
        currentTimeMillis -= lastSendStore == null ? 0 : lastSendStore.d(0, "last_send_intruder_email_time");
        long intruderSendMailInterval = AdConfig.getIntruderSendMailInterval();
        AdConfig.getIntruderSendMailInterval();
        boolean loggerReady = AppLogger.initialized;
        MMKV dateStore = ProtoFactory.store;
        DateFormats.format(dateStore == null ? 0 : dateStore.d(0, "last_send_intruder_email_time"));

        // For example, with an interval of 3600000 and an elapsed time of 1000000, a pass is not
        // yet due. The first check then posts a pass after 2600000 ms, and later checks do nothing
        // until firstCheck is cleared some other way.
        if (currentTimeMillis >= intruderSendMailInterval) {
            // compareAndSet claims the flag, so only one caller schedules even if two saw it
            // clear.
            if (sending.compareAndSet(false, true)) {
                // A zero delay with z false runs the task directly on the calling thread.
                scheduleSend(0, false);
            }
        } else if (firstCheck) {
            long interval = intruderSendMailInterval - currentTimeMillis;
            firstCheck = false;
            if (sending.compareAndSet(false, true)) {
                scheduleSend(interval, true);
            }
        }
    }

    /**
     * With z false, the task runs synchronously and leaves the flag to the task. With z true, a
     * positive delay posts the task to the shared handler thread. A non-positive delay schedules
     * nothing and clears the flag so the next check can start over.
     */
    public static void scheduleSend(long j, boolean z) {
        IntruderCheckTask intruderCheckTask = new IntruderCheckTask();
        if (z) {
            AtomicBoolean atomicBoolean = sending;
            if (j > 0) {
                try {
                    ThreadUtils.getThreadHandler().postDelayed(intruderCheckTask, j);
                } catch (Exception e) {
                    e.getMessage();
                    boolean loggerReady = AppLogger.initialized;
                    atomicBoolean.set(false);
                }
            } else {
                atomicBoolean.set(false);
            }
        } else {
            intruderCheckTask.run();
        }
    }
}
