/*
 * Binds the intruder list, which mixes header rows (view type 1) showing header text with photo
 * rows (view type 4). A photo row shows the captured photo, the app that was being opened, its
 * icon and the time. Photo rows also get click and long-click handlers, plus a gesture handler in
 * edit mode, each given this adapter, the item and its position; editMode controls the selection
 * mark and the gesture handler. Labels and icons come from the disguise settings for this app's
 * own entry, bundled drawables for two special entries, LockManager's fake icons in launcher mode,
 * or the system package manager.
 */
package com.talvelor.applock.intruder.adapter;

import app.analytics2.GestureTouchHandler;
import app.MainApplication;
import app.util2.IconDisguise;
import app.dispatch.IntruderComponentFactory;
import app.dispatch.IntruderLongClickListener;
import app.dispatch.IntruderSelfClickListener;
import drawable.DrawableLoader;
import app.icon.loader.IconUtils;
import listeners.OnItemClickListener;
import app.lock2.LockManager;
import model.IntruderItem;
import app.recycler.MultiItem;
import app.recycler.ViewBindingHolder;
import app.util4.ResourceUtil;
import app.video.FacebookVideoParser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockItemIntruderBinding;
import com.talvelor.applock.databinding.LockItemIntruderTitleBinding;
import com.talvelor.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;

import java.io.File;

public class IntruderSelfAdapter extends BaseMultiItemVbRecAdapter {

    /**
     * Read on every bind, so a change shows only after the rows are bound again.
     */
    public boolean editMode;
    public FacebookVideoParser selectionListener;

    @Override
    public final void bindItem(ViewBindingHolder holder, MultiItem data, int position) {
        IntruderItem i = (IntruderItem) data;
        int itemViewType = holder.viewType;
        // View types other than 1 and 4 bind nothing.
        if (1 == itemViewType) {
            LockItemIntruderTitleBinding h = holder.castBinding(LockItemIntruderTitleBinding.class);
            if (h != null) {
                h.titleText.setText(i.header);
            }
        } else if (4 == itemViewType) {
            LockItemIntruderBinding h = holder.castBinding(LockItemIntruderBinding.class);
            if (h != null) {
                if (i.info != null) {
                    // Outside debug mode the file is checked first, and a missing path or file
                    // gets the placeholder without a load. In debug mode Glide loads any non-null
                    // path directly. Either way, a failed load falls back to the same placeholder.
                    if (!DrawableLoader.isDebugMode()) {
                        File file = i.info.filePath != null ? new File(i.info.filePath) : null;
                        if (file == null || !file.exists()) {
                            h.avatar.setImageResource(R.mipmap.lock_ic_holder);
                        }else {
                            if (i.info.filePath != null) {
                                RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>) Glide.with(h.avatar.getContext()).load(i.info.filePath).error(DrawableLoader.getDrawable(MainApplication.appContext, R.mipmap.lock_ic_holder));
                                requestBuilder.into(h.avatar);
                            }
                        }
                    } else {
                        if (i.info.filePath != null) {
                            RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>) Glide.with(h.avatar.getContext()).load(i.info.filePath).error(DrawableLoader.getDrawable(MainApplication.appContext, R.mipmap.lock_ic_holder));
                            requestBuilder.into(h.avatar);
                        }
                    }

                    // This app's own entry shows the disguise category name instead of its stored
                    // app name.
                    if (i.info.packageName.equals(MainApplication.tag)) {
                        h.title.setText(IconDisguise.getCategoryName(mContext));
                    } else {
                        h.title.setText(i.info.appName);

                    }
                    AppCompatImageView ivConten = h.photo;
                    h.time.setText(i.time);
                    // Visibility and the touch listener are set in both branches because holders
                    // are reused; leaving out one side would carry a previous row's state into
                    // this one.
                    if (editMode) {
                        h.icon.setVisibility(View.VISIBLE);
                        h.icon.setSelected(i.selected);
                    } else {
                        h.icon.setVisibility(View.GONE);
                    }
                    IntruderLongClickListener onLongClickListener = new IntruderLongClickListener(this, i, position);
                    h.rootView.setOnLongClickListener(onLongClickListener);
                    h.rootView.setOnClickListener(new IntruderSelfClickListener(this, h, i, position));
                    if (editMode) {
                        // In edit mode, a gesture handler tied to this item and position forwards
                        // long presses to an IntruderComponentFactory that holds this adapter.
                        GestureTouchHandler<IntruderItem> componentBase = new GestureTouchHandler<>(i, position);
                        IntruderComponentFactory componentFactory = new IntruderComponentFactory();
                        componentFactory.adapter = this;
                        componentBase.longPressListener = componentFactory;
                        componentBase.initGestureDetector(mContext);
                        h.rootView.setOnTouchListener(componentBase);
                    } else {
                        h.rootView.setOnTouchListener(null);
                    }

                    try {
                        // Icons are looked up in this order: own app, then the two special entries
                        // with bundled icons, then fake icons, then the installed app's icon.
                        if(i.info.packageName.equals(MainApplication.tag)){
                            Drawable icon ;
                            icon = DrawableLoader.getDrawable(MainApplication.appContext, IconDisguise.getIconResId());
                            ivConten.setImageDrawable(icon);
                        }else if(i.info.packageName.equals("com.applock.prevent.recent")){
                            Drawable icon;
                            icon = DrawableLoader.getDrawable(MainApplication.appContext, R.mipmap.lock_ic_task);
                            ivConten.setImageDrawable(icon);
                        }else if(i.info.packageName.equals("com.applock.prevent.uninstall")){
                            Drawable icon;
                            icon = DrawableLoader.getDrawable(MainApplication.appContext, R.mipmap.lock_ic_uninstall);
                            ivConten.setImageDrawable(icon);
                        }
                        else {
                            LockManager sdk = LockManager.Holder.INSTANCE;
                            // In launcher mode, a fake-icon entry for the package may replace the
                            // title (first) and the icon (second). A non-empty icon string is
                            // loaded at the lock_image_size_51 dimension and ends the bind, so the
                            // package manager is skipped.
                            if (sdk.launcherMode && sdk.fakeIcons != null) {
                                Pair<String, String> iconUrl = sdk.fakeIcons.get(i.info.packageName);
                                if (iconUrl != null) {
                                    if (!TextUtils.isEmpty(iconUrl.first)) {
                                        h.title.setText(iconUrl.first);
                                    }
                                    if (!TextUtils.isEmpty(iconUrl.second)) {
                                        IconUtils.showIcon(ivConten, iconUrl.second, ResourceUtil.getDimensionPixelSize(R.dimen.lock_image_size_51));
                                        return;
                                    }
                                }
                            }
                            PackageManager packageManager = mContext.getPackageManager();
                            // Throws for a package that is not installed; that case and any other
                            // failure in this block are caught below, and the row shows the
                            // placeholder.
                            Drawable icon = packageManager.getApplicationIcon(i.info.packageName);
                            ivConten.setImageDrawable(icon);
                        }


                    } catch (Exception e) {
                        ivConten.setImageResource(R.mipmap.lock_ic_holder);
                    }

                }
            }
        }
    }

    public IntruderSelfAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}
