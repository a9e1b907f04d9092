package com.google.android.apps.locklauncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.launcher.Launcher;
import com.talvelor.launcher.widget.LauncherGuideView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util6.DensityUtils;

/**
 * The built-in lock launcher: a home screen that lists every launchable app except the ones that
 * the user has hidden. It is disabled in the manifest and enabled by LauncherHelper once the user
 * sets it up as the default home app.
 */
public class LockLauncherActivity extends Launcher {
    private final AppsAdapter mAdapter = new AppsAdapter();
    private FrameLayout mRoot;
    private LauncherGuideView mGuideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView appsView = new RecyclerView(this);
        appsView.setLayoutManager(new GridLayoutManager(this, getDeviceProfile().allAppsNumCols));
        appsView.setAdapter(mAdapter);
        int padding = DensityUtils.dp2px(12f);
        appsView.setPadding(padding, padding * 3, padding, padding);
        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(Color.parseColor("#FF1F2A44"));
        mRoot.addView(appsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mRoot);
        loadApps();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDataTransfer != null) {
            try {
                mDataTransfer.resetLockState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The home screen has nowhere to go back to.
    }

    @Override
    protected void onLockDataChanged() {
        loadApps();
        showGuideIfNeeded();
    }

    /** Shows the guide over the apps the first times, while the app lock asks for it. */
    private void showGuideIfNeeded() {
        if (mGuideView != null || mDataTransfer == null) {
            return;
        }
        try {
            if (mDataTransfer.isLockScreenShowing()) {
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
        mGuideView = new LauncherGuideView(this);
        mGuideView.setCallback(() -> {
            mRoot.removeView(mGuideView);
            mGuideView = null;
        });
        mRoot.addView(mGuideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Lists the launchable apps, less the hidden ones, sorted by label. */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> hidden = getHiddenApps();
        List<AppEntry> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (hidden != null && hidden.contains(packageName)) {
                continue;
            }
            apps.add(new AppEntry(packageName, info.activityInfo.name, info.loadLabel(pm), info.loadIcon(pm)));
        }
        Collections.sort(apps, (a, b) -> a.label.toString().compareToIgnoreCase(b.label.toString()));
        mAdapter.setApps(apps);
    }

    private void launch(AppEntry app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app.packageName, app.className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    static final class AppEntry {
        final String packageName;
        final String className;
        final CharSequence label;
        final Drawable icon;

        AppEntry(String packageName, String className, CharSequence label, Drawable icon) {
            this.packageName = packageName;
            this.className = className;
            this.label = label == null ? packageName : label;
            this.icon = icon;
        }
    }

    final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<AppEntry> apps = new ArrayList<>();

        void setApps(List<AppEntry> newApps) {
            apps.clear();
            apps.addAll(newApps);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setTextColor(Color.WHITE);
            cell.setTextSize(12f);
            cell.setMaxLines(1);
            cell.setEllipsize(TextUtils.TruncateAt.END);
            cell.setCompoundDrawablePadding(DensityUtils.dp2px(4f));
            int padding = DensityUtils.dp2px(8f);
            cell.setPadding(0, padding, 0, padding);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AppEntry app = apps.get(position);
            TextView cell = (TextView) holder.itemView;
            cell.setText(app.label);
            int size = DensityUtils.dp2px(48f);
            if (app.icon != null) {
                app.icon.setBounds(0, 0, size, size);
            }
            cell.setCompoundDrawables(null, app.icon, null, null);
            cell.setOnClickListener(v -> launch(app));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
