/*
 * Handles a tap on an intruder photo in one of two ways, depending on the adapter's edit mode. In
 * edit mode it toggles the photo in the view model's selected list and refreshes the row and the
 * selection count. Otherwise it copies the selected and full photo lists into the ShotSession
 * singleton, opens the detail activity for a result, and may then show a full-screen ad.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adconfig.AdConfig;
import app.intruder.ShotSession;
import app.video.FacebookVideoParser;

import ads2.AdManager;

import com.talvelor.applock.databinding.LockItemIntruderBinding;
import com.talvelor.applock.intruder.IntruderDetailActivity;
import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.adapter.IntruderSelfAdapter;
import com.talvelor.applock.intruder.vm.IntruderViewModel;

import java.util.ArrayList;

import model.IntruderItem;

public final class IntruderSelfClickListener implements View.OnClickListener {
	public final IntruderSelfAdapter adapter;
	public final IntruderItem holder;
	public final int position;

	public IntruderSelfClickListener(IntruderSelfAdapter adapter, LockItemIntruderBinding unused, IntruderItem holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		FacebookVideoParser listener = adapter.selectionListener;
		if (listener == null) {
			return;
		}
		boolean editMode = adapter.editMode;
		IntruderHomeActivity activity = (IntruderHomeActivity) listener.pageUrl;
		IntruderItem item = holder;
		if (editMode) {
			// Toggle the item's selection.
			if (item.selected) {
				activity.mViewModel.photoList.remove(item);
			} else {
				activity.mViewModel.photoList.add(item);
			}
			item.selected = !item.selected;
			activity.adapter.notifyItemChanged(position);
			activity.updateSelectionCount();
			return;
		}
		Activity intruderHome = activity.thisActivity();
		boolean editMode2 = activity.adapter.editMode;
		ArrayList selectedItems = activity.mViewModel.photoList;
		ArrayList allItems = activity.mViewModel.intruderList;
		Intent intent = new Intent(intruderHome, IntruderDetailActivity.class);
		intent.putExtra("extra_select_mode", editMode2);
		ShotSession instance = ShotSession.instance;
		// Both session lists are cleared before filling, so a null or empty source leaves them
		// empty rather than holding items from the previous opening.
		instance.sessionConfig = item;
		ArrayList sessionSelected = instance.savedShots;
		sessionSelected.clear();
		if (selectedItems != null && !selectedItems.isEmpty()) {
			sessionSelected.addAll(selectedItems);
		}
		ArrayList sessionAll = instance.pendingShots;
		sessionAll.clear();
		if (allItems != null && !allItems.isEmpty()) {
			sessionAll.addAll(allItems);
		}
		intruderHome.startActivityForResult(intent, 17);
		activity.thisActivity();
		// The ad shows only when both the global ad flag and the intruder full-screen ad flag are
		// on.
		if (AdConfig.isAdAllEnabled()) {
			activity.thisActivity();
			if (AdConfig.isIntruderFullAdEnabled()) {
				AdManager.showFullAdIfReady(activity.thisActivity(), 22);
			}
		}
	}
}
