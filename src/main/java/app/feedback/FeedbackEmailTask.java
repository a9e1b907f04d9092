/*
 * Zips the given files into zipPath on the calling thread, then, unless the activity is finishing,
 * posts work to the UI thread that dismisses the dialog and opens an email composer with one
 * attachment. The attachment is the archive if it exists on disk, else the file at fallbackPath,
 * else nothing. The composer intent is pinned to the Gmail package when that is installed,
 * otherwise to the platform email package when that is installed; if starting it throws
 * ActivityNotFoundException, an unpinned intent is tried. The callback gets true when a composer
 * start did not throw and false when both attempts failed. The same UI step is posted whether
 * zipping returns normally, throws an Exception or throws another Throwable.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talvelor.setting.feedback.FeedbackActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Zipping runs on whichever thread calls run, while every dialog, activity and callback call is
 * made from the runnable posted through runOnUiThread.
 */
public final class FeedbackEmailTask implements Runnable {
    /**
     * Raw list of path strings; ZipHelper.zipFiles casts each element to String, so any other
     * element type fails during zipping and sends run into its Exception branch.
     */
    public final ArrayList files;
    /**
     * Destination of the archive and the first candidate checked when picking the attachment.
     */
    public final String zipPath;
    public final FeedbackActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final String subject;
    public final String body;
    /**
     * Attached only when no file exists at zipPath at the moment the posted work runs.
     */
    public final String fallbackPath;
    /**
     * Receives true once a composer start did not throw, false when neither the pinned nor the
     * unpinned intent found an activity; it is not invoked at all while the activity is finishing.
     */
    public final Function1<Boolean, Unit> callback;

    public FeedbackEmailTask(ArrayList files, String zipPath, FeedbackActivity activity, androidx.appcompat.app.AlertDialog dialog, String subject, String body, String fallbackPath, Function1<Boolean, Unit> callback) {
        this.files = files;
        this.zipPath = zipPath;
        this.activity = activity;
        this.dialog = dialog;
        this.subject = subject;
        this.body = body;
        this.fallbackPath = fallbackPath;
        this.callback = callback;
    }

    /**
     * The zip step completes before anything is posted, so the attachment check in the posted
     * runnable sees the archive as zipFiles left it. If zipping failed after the output file was
     * created, that file still exists, and it is attached instead of the fallback.
     */
    @Override
    public final void run() {
        FeedbackActivity activity = this.activity;
        try {
            ZipHelper.zipFiles(this.zipPath, this.files);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A finishing activity gets no posted work, so the dialog stays undismissed here and
            // the callback never fires for this run.
            if (!activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        FeedbackEmailTask task = FeedbackEmailTask.this;
                        // Dismissed before the intent work so the dialog is gone whether the
                        // composer opens or both attempts fail.
                        task.dialog.dismiss();
                        FeedbackActivity feedback = task.activity;
                        String subject = task.subject;
                        String body = task.body;
                        ArrayList attachments = new ArrayList();
                        File file = new File(task.zipPath);
                        Uri uri;
                        // FileUriHelper returns null when the provider cannot map the file, so the
                        // attachment list can stay empty even though a file exists on disk.
                        if (file.exists()) {
                            uri = FileUriHelper.getFileUri(feedback, file, feedback.getApplicationContext().getPackageName());
                        } else {
                            String fallback;
                            if (new File(fallback = task.fallbackPath).exists()) {
                                uri = FileUriHelper.getFileUri(feedback, new File(fallback), feedback.getApplicationContext().getPackageName());
                            } else {
                                uri = null;
                            }
                        }
                        if (uri != null) {
                            attachments.add(uri);
                        }
                        boolean success;
                        // Labeled blocks act as nested ifs: leaving done means a composer start
                        // went through, while leaving failed carries the caught
                        // ActivityNotFoundException in thrown to the unpinned retry after that
                        // block.
                        done: {
                            Throwable thrown;
                            failed: {
                                Intent intent;
                                int googleInstalled;
                                gmailFound: {
                                    noGmail: {
                                        try {
                                            // SEND_MULTIPLE with a generic octet-stream type, a
                                            // fixed recipient, the subject, the body and the
                                            // attachment list as STREAM extra.
                                            intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                            intent.setType("application/octet-stream");
                                            intent.putExtra("android.intent.extra.EMAIL",
                                                    new String[]{"contact@mail.example"});
                                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                                            intent.putExtra("android.intent.extra.TEXT", body);
                                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                            // which lets the receiving app read the content URIs
                                            // in the STREAM extra.
                                            intent.addFlags(1);
                                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                                            // The package name is a non-empty literal, so this
                                            // check never skips the installed-app lookup below.
                                            if (TextUtils.isEmpty("com.google.android.gm")) {
                                                break noGmail;
                                            }
                                        } catch (ActivityNotFoundException ex) {
                                            thrown = ex;
                                            break failed;
                                        }
                                        try {
                                            // getApplicationInfo throws when the package is
                                            // absent; that exception is logged and control falls
                                            // out of noGmail to googleInstalled = 0, while success
                                            // jumps past it with googleInstalled = 1.
                                            feedback.getPackageManager().getApplicationInfo("com.google.android.gm", 8192);
                                            googleInstalled = 1;
                                            break gmailFound;
                                        } catch (Exception ex) {
                                            try {
                                                ex.printStackTrace();
                                            } catch (ActivityNotFoundException ex2) {
                                                thrown = ex2;
                                                break failed;
                                            }
                                        }
                                    }
                                    try {
                                        googleInstalled = 0;
                                    } catch (ActivityNotFoundException ex) {
                                        thrown = ex;
                                        break failed;
                                    }
                                }
                                setPackage: {
                                    int emailInstalled;
                                    emailFound: {
                                        noEmail: {
                                            try {
                                                // Gmail wins when installed; the platform email app
                                                // is looked up only when Gmail is absent, and when
                                                // neither is found the intent keeps no package and
                                                // any matching app may answer.
                                                if (googleInstalled != 0) {
                                                    intent.setPackage("com.google.android.gm");
                                                    break setPackage;
                                                }
                                                if (TextUtils.isEmpty("com.android.email")) {
                                                    break noEmail;
                                                }
                                            } catch (ActivityNotFoundException ex) {
                                                thrown = ex;
                                                break failed;
                                            }
                                            try {
                                                // Same lookup as for Gmail: a thrown exception leads
                                                // to emailInstalled = 0 and an unpinned intent.
                                                feedback.getPackageManager().getApplicationInfo("com.android.email", 8192);
                                                emailInstalled = 1;
                                                break emailFound;
                                            } catch (Exception ex) {
                                                try {
                                                    ex.printStackTrace();
                                                } catch (ActivityNotFoundException ex2) {
                                                    thrown = ex2;
                                                    break failed;
                                                }
                                            }
                                        }
                                        try {
                                            emailInstalled = 0;
                                        } catch (ActivityNotFoundException ex) {
                                            thrown = ex;
                                            break failed;
                                        }
                                    }
                                    try {
                                        if (emailInstalled != 0) {
                                            intent.setPackage("com.android.email");
                                        }
                                    } catch (ActivityNotFoundException ex) {
                                        thrown = ex;
                                        break failed;
                                    }
                                }
                                try {
                                    // The activity receives request code 327681 in
                                    // onActivityResult; the retry uses the same code, so both
                                    // launches look alike to it.
                                    feedback.startActivityForResult(intent, 327681);
                                    break done;
                                } catch (ActivityNotFoundException ex) {
                                    // A pinned package that has no activity for this action ends
                                    // up here and triggers the retry with the exception kept in
                                    // thrown.
                                    thrown = ex;
                                }
                            }
                            try {
                                thrown.printStackTrace();
                                // The retry leaves out both the package and flag 1, so the system
                                // picks from every app handling SEND_MULTIPLE with this type.
                                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                intent.setType("application/octet-stream");
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                                intent.putExtra("android.intent.extra.TEXT", body);
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                                feedback.startActivityForResult(intent, 327681);
                            } catch (ActivityNotFoundException ex) {
                                // No activity for either intent: report false and return, which
                                // skips the success report below.
                                ex.printStackTrace();
                                success = false;
                                task.callback.invoke(success);
                                return;
                            }
                        }
                        // Reached only when the pinned start or the retry did not throw.
                        success = true;
                        task.callback.invoke(success);
                    }
                });
            }
            return;
        } catch (Throwable th) {
            if (!activity.isFinishing()) {
                // Same composer steps as the Exception branch; only what happens after posting
                // differs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        FeedbackEmailTask task = FeedbackEmailTask.this;
                        task.dialog.dismiss();
                        FeedbackActivity feedback = task.activity;
                        String subject = task.subject;
                        String body = task.body;
                        ArrayList attachments = new ArrayList();
                        File file = new File(task.zipPath);
                        Uri uri;
                        // Archive first, then fallbackPath, then no attachment; an empty list
                        // still produces a composer with just the subject and body.
                        if (file.exists()) {
                            uri = FileUriHelper.getFileUri(feedback, file, feedback.getApplicationContext().getPackageName());
                        } else {
                            String fallback;
                            if (new File(fallback = task.fallbackPath).exists()) {
                                uri = FileUriHelper.getFileUri(feedback, new File(fallback), feedback.getApplicationContext().getPackageName());
                            } else {
                                uri = null;
                            }
                        }
                        if (uri != null) {
                            attachments.add(uri);
                        }
                        boolean success;
                        done: {
                            Throwable thrown;
                            failed: {
                                Intent intent;
                                int googleInstalled;
                                gmailFound: {
                                    noGmail: {
                                        try {
                                            intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                            intent.setType("application/octet-stream");
                                            intent.putExtra("android.intent.extra.EMAIL",
                                                    new String[]{"contact@mail.example"});
                                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                                            intent.putExtra("android.intent.extra.TEXT", body);
                                            // Grants read access to the attached content URIs for
                                            // the pinned attempt.
                                            intent.addFlags(1);
                                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                                            if (TextUtils.isEmpty("com.google.android.gm")) {
                                                break noGmail;
                                            }
                                        } catch (ActivityNotFoundException ex) {
                                            thrown = ex;
                                            break failed;
                                        }
                                        try {
                                            // A missing Gmail package throws here, and the catch
                                            // drops through to googleInstalled = 0.
                                            feedback.getPackageManager().getApplicationInfo("com.google.android.gm", 8192);
                                            googleInstalled = 1;
                                            break gmailFound;
                                        } catch (Exception ex) {
                                            try {
                                                ex.printStackTrace();
                                            } catch (ActivityNotFoundException ex2) {
                                                thrown = ex2;
                                                break failed;
                                            }
                                        }
                                    }
                                    try {
                                        googleInstalled = 0;
                                    } catch (ActivityNotFoundException ex) {
                                        thrown = ex;
                                        break failed;
                                    }
                                }
                                setPackage: {
                                    int emailInstalled;
                                    emailFound: {
                                        noEmail: {
                                            try {
                                                if (googleInstalled != 0) {
                                                    // Pinning to Gmail skips the platform email lookup
                                                    // entirely by leaving setPackage.
                                                    intent.setPackage("com.google.android.gm");
                                                    break setPackage;
                                                }
                                                if (TextUtils.isEmpty("com.android.email")) {
                                                    break noEmail;
                                                }
                                            } catch (ActivityNotFoundException ex) {
                                                thrown = ex;
                                                break failed;
                                            }
                                            try {
                                                feedback.getPackageManager().getApplicationInfo("com.android.email", 8192);
                                                emailInstalled = 1;
                                                break emailFound;
                                            } catch (Exception ex) {
                                                try {
                                                    ex.printStackTrace();
                                                } catch (ActivityNotFoundException ex2) {
                                                    thrown = ex2;
                                                    break failed;
                                                }
                                            }
                                        }
                                        try {
                                            emailInstalled = 0;
                                        } catch (ActivityNotFoundException ex) {
                                            thrown = ex;
                                            break failed;
                                        }
                                    }
                                    try {
                                        if (emailInstalled != 0) {
                                            intent.setPackage("com.android.email");
                                        }
                                    } catch (ActivityNotFoundException ex) {
                                        thrown = ex;
                                        break failed;
                                    }
                                }
                                try {
                                    // Breaking out of done skips the retry and goes straight to
                                    // the true report.
                                    feedback.startActivityForResult(intent, 327681);
                                    break done;
                                } catch (ActivityNotFoundException ex) {
                                    thrown = ex;
                                }
                            }
                            try {
                                thrown.printStackTrace();
                                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                intent.setType("application/octet-stream");
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                                intent.putExtra("android.intent.extra.TEXT", body);
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                                // Retry with no package pinned; if it also finds no activity, the
                                // catch reports false.
                                feedback.startActivityForResult(intent, 327681);
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                                success = false;
                                task.callback.invoke(success);
                                return;
                            }
                        }
                        success = true;
                        task.callback.invoke(success);
                    }
                });
            }
            // The posted runnable is independent of this rethrow and still dismisses the dialog
            // and reports through the callback.
            throw th;
        }
        // Normal return from zipFiles: the archive has been finished and closed, so the existence
        // check below finds it at zipPath.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    FeedbackEmailTask task = FeedbackEmailTask.this;
                    task.dialog.dismiss();
                    FeedbackActivity feedback = task.activity;
                    String subject = task.subject;
                    String body = task.body;
                    ArrayList attachments = new ArrayList();
                    File file = new File(task.zipPath);
                    Uri uri;
                    // The archive produced just before is preferred; fallbackPath is only
                    // consulted when no file exists at zipPath.
                    if (file.exists()) {
                        uri = FileUriHelper.getFileUri(feedback, file, feedback.getApplicationContext().getPackageName());
                    } else {
                        String fallback;
                        if (new File(fallback = task.fallbackPath).exists()) {
                            uri = FileUriHelper.getFileUri(feedback, new File(fallback), feedback.getApplicationContext().getPackageName());
                        } else {
                            uri = null;
                        }
                    }
                    if (uri != null) {
                        attachments.add(uri);
                    }
                    boolean success;
                    done: {
                        Throwable thrown;
                        failed: {
                            Intent intent;
                            int googleInstalled;
                            gmailFound: {
                                noGmail: {
                                    try {
                                        intent = new Intent("android.intent.action.SEND_MULTIPLE");
                                        intent.setType("application/octet-stream");
                                        intent.putExtra("android.intent.extra.EMAIL",
                                                new String[]{"contact@mail.example"});
                                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                                        intent.putExtra("android.intent.extra.TEXT", body);
                                        // Without this grant the receiving app could not open the
                                        // provider URIs in STREAM.
                                        intent.addFlags(1);
                                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                                        if (TextUtils.isEmpty("com.google.android.gm")) {
                                            break noGmail;
                                        }
                                    } catch (ActivityNotFoundException ex) {
                                        thrown = ex;
                                        break failed;
                                    }
                                    try {
                                        // Presence check for Gmail; the flag argument 8192 is
                                        // passed through to PackageManager unchanged.
                                        feedback.getPackageManager().getApplicationInfo("com.google.android.gm", 8192);
                                        googleInstalled = 1;
                                        break gmailFound;
                                    } catch (Exception ex) {
                                        try {
                                            ex.printStackTrace();
                                        } catch (ActivityNotFoundException ex2) {
                                            thrown = ex2;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    googleInstalled = 0;
                                } catch (ActivityNotFoundException ex) {
                                    thrown = ex;
                                    break failed;
                                }
                            }
                            setPackage: {
                                int emailInstalled;
                                emailFound: {
                                    noEmail: {
                                        try {
                                            if (googleInstalled != 0) {
                                                // With Gmail pinned, startActivityForResult can
                                                // still throw if Gmail has no activity for
                                                // SEND_MULTIPLE, which the retry then covers.
                                                intent.setPackage("com.google.android.gm");
                                                break setPackage;
                                            }
                                            if (TextUtils.isEmpty("com.android.email")) {
                                                break noEmail;
                                            }
                                        } catch (ActivityNotFoundException ex) {
                                            thrown = ex;
                                            break failed;
                                        }
                                        try {
                                            feedback.getPackageManager().getApplicationInfo("com.android.email", 8192);
                                            emailInstalled = 1;
                                            break emailFound;
                                        } catch (Exception ex) {
                                            try {
                                                ex.printStackTrace();
                                            } catch (ActivityNotFoundException ex2) {
                                                thrown = ex2;
                                                break failed;
                                            }
                                        }
                                    }
                                    try {
                                        emailInstalled = 0;
                                    } catch (ActivityNotFoundException ex) {
                                        thrown = ex;
                                        break failed;
                                    }
                                }
                                try {
                                    if (emailInstalled != 0) {
                                        // With neither app found, the intent stays unpinned and
                                        // goes to the system chooser logic as is.
                                        intent.setPackage("com.android.email");
                                    }
                                } catch (ActivityNotFoundException ex) {
                                    thrown = ex;
                                    break failed;
                                }
                            }
                            try {
                                // Same request code as every other launch in this class.
                                feedback.startActivityForResult(intent, 327681);
                                break done;
                            } catch (ActivityNotFoundException ex) {
                                thrown = ex;
                            }
                        }
                        try {
                            thrown.printStackTrace();
                            // Unpinned retry, also without the read-permission flag.
                            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                            intent.setType("application/octet-stream");
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", body);
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                            feedback.startActivityForResult(intent, 327681);
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                            success = false;
                            task.callback.invoke(success);
                            return;
                        }
                    }
                    // True means a launch call returned without ActivityNotFoundException.
                    success = true;
                    task.callback.invoke(success);
                }
            });
        }
    }
}
