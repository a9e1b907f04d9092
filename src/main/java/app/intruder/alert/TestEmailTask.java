/*
 * Sends one text-only email through the Gmail API from the stored sender account to the stored
 * receiver address, to test the setup. It builds the credential, the MIME message and the raw
 * encoding like the intruder sender does, but adds no attachments and stores no send time. It
 * reports the outcome by posting a success or failure toast to the main thread. When either
 * address is blank it returns silently with no toast.
 */
package app.intruder.alert;

import app.util6.DateFormats;
import app.util6.ThreadUtils;
import app.util4.ResourceUtil;
import app.util.ProtoFactory;
import app.log.AppLogger;
import app.MainApplication;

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

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public final class TestEmailTask implements Runnable {
    /**
     * Picks the body text. True uses the single-app template with the application name in both the
     * app slot and the application slot, while false uses the multi-app template. Both use the
     * current time.
     */
    public final boolean testMode;

    public TestEmailTask(boolean z) {
        this.testMode = z;
    }

    @Override
    public final void run() {
        String receiverAddress = ProtoFactory.getString("intruder_receive_email_address");
        String senderAddress = ProtoFactory.getString("intruder_send_email_address");
        boolean loggerReady = AppLogger.initialized;
        if (!TextUtils.isEmpty(receiverAddress)) {
            if (!TextUtils.isEmpty(senderAddress)) {
                try {
                    String applicationName = ResourceUtil.getStringRes(2131820681);
                    Context context = MainApplication.appContext;
                    // Requests only the Gmail send scope for the sender's Google account. A
                    // failure in authorization or sending lands in the catch below.
                    GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singletonList("https://www.googleapis.com/auth/gmail.send")).setBackOff(new ExponentialBackOff()).setSelectedAccount(new Account(senderAddress, "com.google"));
                    Gmail.Builder builder = new Gmail.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential);
                    builder.setApplicationName(applicationName);
                    Gmail gmail = builder.build();
                    MimeMessage mimeMessage = new MimeMessage(Session.getDefaultInstance(new Properties()));
                    StringBuilder stringBuilder = new StringBuilder();
                    if (this.testMode) {
                        stringBuilder.append(ResourceUtil.getStringRes(2131821233).replace("%1$s", applicationName).replace("%2$s", DateFormats.format(System.currentTimeMillis())).replace("%3$s", applicationName));
                    } else {
                        stringBuilder.append(MainApplication.appContext.getString(2131821232, new Object[]{DateFormats.format(System.currentTimeMillis()), applicationName}));
                    }
                    mimeMessage.setSubject(ResourceUtil.getFormattedString(2131821234, applicationName));
                    mimeMessage.setFrom(new InternetAddress(senderAddress));
                    mimeMessage.setRecipient(javax.mail.Message.RecipientType.TO, new InternetAddress(receiverAddress));
                    MimeMultipart mimeMultipart = new MimeMultipart();
                    MimeBodyPart textPart = new MimeBodyPart();
                    textPart.setText(stringBuilder.toString(), null, "plain");
                    mimeMultipart.addBodyPart(textPart);
                    mimeMessage.setContent(mimeMultipart);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    mimeMessage.writeTo(byteArrayOutputStream);
                    // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, giving the base64url form
                    // for the raw field.
                    String raw = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 11);
                    Message message = new Message();
                    message.setRaw(raw);
                    gmail.users().messages().send(senderAddress, message).execute();
                    // The send above is a blocking network call, which Android forbids on the main
                    // thread, so the result toast is posted back to the main thread.
                    ThreadUtils.runOnMainThread(new TestEmailSuccessTask());
                } catch (Exception e) {
                    e.toString();
                    boolean loggerReadyOnError = AppLogger.initialized;
                    // Any failure, whether in building the message, authorizing or sending, shows
                    // the failure toast. Nothing is retried here beyond the credential's back-off.
                    ThreadUtils.runOnMainThread(new TestEmailFailureTask());
                }
            }
        }
    }
}
