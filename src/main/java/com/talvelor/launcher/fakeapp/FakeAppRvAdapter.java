/*
 * Binds LauncherFakeIcon items into rows that show an icon, a selection mark and a default label.
 * childCreateViewHolder inflates each row once and caches its three views in a ViewHolder, so
 * binding never searches the layout again. childBindViewHolder chooses the image source from the
 * item's type and sets the label and the mark on every bind.
 */
package com.talvelor.launcher.fakeapp;

import com.talvelor.launcher.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import listeners.OnItemClickListener;

/**
 * Adapter for fake app list
 */
public class FakeAppRvAdapter extends BaseListAdapter<LauncherFakeIcon> {

    public FakeAppRvAdapter() {
        this(null, null);
        throw new NullPointerException();
    }

    public FakeAppRvAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public final BaseViewHolder childCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves attaching the row to the recycler, and the view
        // lookups below run once per created row.
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fake_app_item, parent, false));
        viewHolder.ivIcon = viewHolder.itemView.findViewById(R.id.iv_icon);
        viewHolder.ivSelected = viewHolder.itemView.findViewById(R.id.iv_selected);
        viewHolder.tvDefault = viewHolder.itemView.findViewById(R.id.tv_default);
        return viewHolder;
    }

    @Override
    public final void childBindViewHolder(BaseViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final LauncherFakeIcon item = getItem(position);
            // Every branch sets tvDefault's visibility, so a recycled row never keeps the label of
            // the item it showed before. For example, a row reused from the default item for a
            // LOCAL item hides the label again.
            if (item.type == LauncherFakeIcon.Category.LOCAL) {
                Glide.with(mContext).load(item.iconId).into(viewHolder.ivIcon);
                viewHolder.tvDefault.setVisibility(View.GONE);
            } else if (item.type == LauncherFakeIcon.Category.CUSTOM) {
                // For CUSTOM items, path is the saved PNG file that Glide loads from disk.
                Glide.with(mContext).load(item.path).into(viewHolder.ivIcon);
                viewHolder.tvDefault.setVisibility(View.GONE);
            } else {
                // Any type other than LOCAL or CUSTOM, including Default, loads the in-memory
                // bitmap and is the only case that shows the default label.
                Glide.with(mContext).load(item.bitmap).into(viewHolder.ivIcon);
                viewHolder.tvDefault.setVisibility(View.VISIBLE);
            }
            // selected
            viewHolder.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }

    public static final class ViewHolder extends BaseViewHolder {
        public ImageView ivIcon;
        public ImageView ivSelected;
        public TextView tvDefault;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
