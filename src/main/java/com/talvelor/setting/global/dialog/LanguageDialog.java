/*
 * Bottom sheet listing 26 languages with a single checked row. setupViews sizes the list, builds
 * its rows from LocaleHelper.languageNames and the saved "language_index" value, and scrolls to
 * the saved row. The sheet is the adapter's item click listener, so onItemClick moves the check
 * mark and records the new selectedIndex.
 */
package com.talvelor.setting.global.dialog;

import listeners.OnItemClickListener;

import app.locale.LocaleHelper;

import app.setting.dialogs.CloseClickListener;
import app.setting.dialogs.LanguageClickListener;
import app.setting.dialogs.LanguageScrollRunnable;

import app.util6.ScreenUtils;

import app.util.ProtoFactory;

import gallery.bean.NamedFlag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.setting.databinding.SettingDialogLanguageBinding;
import com.talvelor.setting.settings.adapter.LanguageRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends BaseBottomSheetDialog<SettingDialogLanguageBinding> implements OnItemClickListener {

    public LanguageRvAdapter adapter;
    public static final int DEFAULT_INDEX = 0;
    public int selectedIndex;

    public LanguageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        // The list height scales 374 out of 667 with the real screen height; on a 1334 px screen
        // it is 374 × 1334 / 667 = 748 px.
        int recyclerViewHeight = (int) (374f * ScreenUtils.getScreenRealHeight(mContext) / 667f);
        ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = recyclerViewHeight;
        }
        adapter = new LanguageRvAdapter(mContext, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);

        List<NamedFlag> items = new ArrayList<>();
        // -1 means nothing was saved, so no row starts checked.
        selectedIndex = ProtoFactory.getInt("language_index", -1);
        // Reads exactly 26 names, so languageNames must hold at least that many.
        for (int i = 0; i < 26; i++) {
            NamedFlag item = new NamedFlag(LocaleHelper.languageNames[i], selectedIndex == i);
            items.add(item);
        }
        adapter.refreshAllData(items);
        // Row 0 is already at the top. Posting the scroll delays it until the list has been laid
        // out.
        if (selectedIndex > 0) {
            binding.recyclerView.post(new LanguageScrollRunnable(this));
        }
        binding.shapeTextView1.setOnClickListener(new CloseClickListener(this, 0));
        binding.shapeTextView2.setOnClickListener(new LanguageClickListener(this, 0));
    }

    @Override
    public void onItemClick(View itemView, Object o, int index) {
        NamedFlag item = (NamedFlag) o;
        // The bounds check skips unchecking when nothing is selected yet (-1). Tapping the already
        // checked row unchecks it and then checks it again.
        if (selectedIndex >= 0 && selectedIndex < adapter.getItemCount()) {
            ((NamedFlag) adapter.getItem(selectedIndex)).checked = false;
            adapter.notifyItemChanged(selectedIndex);
        }
        item.checked = true;
        adapter.notifyItemChanged(index);
        selectedIndex = index;
    }
}
