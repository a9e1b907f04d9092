package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.feedback.ui.PhotoAdapter;
import app.feedback.ui.ReasonAdapter;
import app.lock.verify.SixPinSetupCallback;
import app.ui.FeedbackTextWatcher;
import callbacks.FeedbackCallback;
import model.PickerConfig;
import model.ReasonItem;

/**
 * The app's feedback form (kept under this package, where its users look for it): a list of
 * reasons, a text field, attached photos and a submit button. The screen gives it a PickerConfig
 * and a FeedbackCallback; photos come back through addImage (request 1001 from the camera into
 * cameraUri, 1002 from the gallery).
 */
public class FeedbackView extends LinearLayout {
    /** The form's configuration. */
    public PickerConfig a;
    /** The photo list. */
    public final RecyclerView k;
    /** The photo list's adapter, once configured. */
    public PhotoAdapter l;
    /** The attached photos' file paths. */
    public final ArrayList<String> m = new ArrayList<>();
    public final TextView selectTitle;
    public final TextView addPhoto;
    /** Where the camera writes the photo being taken. */
    public Uri cameraUri;

    private final RecyclerView reasonList;
    private final TextView warningView;
    private final EditText input;
    private final Button submit;
    private ReasonAdapter reasonAdapter;
    private FeedbackCallback callback;

    public FeedbackView(Context context) {
        this(context, null);
    }

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectTitle = new TextView(context);
        reasonList = new RecyclerView(context);
        reasonList.setLayoutManager(new LinearLayoutManager(context));
        warningView = new TextView(context);
        warningView.setVisibility(GONE);
        input = new EditText(context);
        input.addTextChangedListener(new FeedbackTextWatcher(this));
        addPhoto = new TextView(context);
        k = new RecyclerView(context);
        k.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        submit = new Button(context);
        submit.setOnClickListener(v -> submit());
        for (View view : new View[]{selectTitle, reasonList, warningView, input, addPhoto, k, submit}) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setOnClickListener(v -> {
            if (callback != null && a != null && a.dismissable) {
                callback.onRootClick();
            }
        });
    }

    public void setFeedbackConfig(PickerConfig config) {
        a = config;
        if (config.background != 0) setBackgroundResource(config.background);
        reasonList.setId(config.reasonListId);
        reasonAdapter = new ReasonAdapter(new ArrayList<>(config.reasons), config, new SixPinSetupCallback(this));
        reasonList.setAdapter(reasonAdapter);
        warningView.setId(config.warningId);
        if (config.warningText != 0) warningView.setText(config.warningText);
        if (config.hintText != 0) input.setHint(config.hintText);
        if (config.hintColor != 0) input.setHintTextColor(getContext().getColor(config.hintColor));
        if (config.hintTypeface != null) input.setTypeface(config.hintTypeface);
        if (config.inputBackground != 0) input.setBackgroundResource(config.inputBackground);
        addPhoto.setId(config.addPhotoId);
        addPhoto.setText(config.addPhotoText);
        k.setId(config.photoListId);
        l = new PhotoAdapter(m, config, this);
        k.setAdapter(l);
        submit.setId(config.submitId);
        if (config.submitText != 0) submit.setText(config.submitText);
        if (config.submitTypeface != null) submit.setTypeface(config.submitTypeface);
        if (config.footerLayout != 0) {
            View footer = LayoutInflater.from(getContext()).inflate(config.footerLayout, this, false);
            footer.setId(config.footerId);
            addView(footer);
        }
        e();
    }

    public void setFeedbackCallback(FeedbackCallback feedbackCallback) {
        callback = feedbackCallback;
    }

    public TextView getWarningTV() {
        return warningView;
    }

    /** Brings the form up to date: the add-photo slot shows while photos may still be added. */
    public void e() {
        if (l != null && a != null) {
            l.setShowAddButton(m.size() < a.maxPhotos);
        }
        submit.setEnabled(!TextUtils.isEmpty(input.getText()) || (reasonAdapter != null && !reasonAdapter.getSelectedItems().isEmpty()));
    }

    /** Opens the gallery; the chosen picture comes back to the activity with request code 1002. */
    public static void d(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1002);
    }

    /** Copies the picture into the app's cache and attaches the copy. */
    public void addImage(Uri uri) {
        if (a != null && m.size() >= a.maxPhotos) return;
        File dir = new File(getContext().getCacheDir(), "feedback");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null || (!dir.exists() && !dir.mkdirs())) return;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        m.add(file.getAbsolutePath());
        e();
        if (k.getAdapter() != null) k.getAdapter().notifyDataSetChanged();
    }

    private void submit() {
        ArrayList<ReasonItem> reasons = reasonAdapter == null ? new ArrayList<>() : reasonAdapter.getSelectedItems();
        if (reasons.isEmpty()) {
            warningView.setVisibility(VISIBLE);
            return;
        }
        if (callback != null) {
            callback.onSubmit(input.getText().toString(), reasons, new ArrayList<>(m), m.size());
        }
    }
}
