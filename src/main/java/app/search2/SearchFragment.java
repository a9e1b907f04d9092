/*
 * Lets the user search the app list held by HomeViewModel and lock or unlock apps from the
 * results. initData copies the view-model list into allItems and builds the adapter. initViews and
 * setupListeners then use viewModel and adapter without null checks, so both must already be set.
 * Every text change runs filterApps, which sorts a case-insensitive name match and sets it as the
 * highlight. The view model's visibilityLiveData drives the screen: 128 reloads the list and
 * focuses the search box, and the close button posts 256.
 */
package app.search2;

import app.lock2.AppTypeComparator;

import app.util6.KeyboardUtils;
import app.util6.NavBarUtils;

import app.ActivityStackManager;
import app.db.entity.AppInfo;
import app.ui.base.BaseBindingFragment;
import listeners.DebounceClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.databinding.LockFragmentSearchBinding;
import com.talvelor.applock.home.adapter.LockAppAdapter;
import com.talvelor.applock.home.vm.HomeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BaseBindingFragment<LockFragmentSearchBinding> {

    public LockAppAdapter adapter;
    public final ArrayList<AppInfo> filteredItems = new ArrayList<>();
    public final AppTypeComparator comparator;
    public HomeViewModel viewModel;
    /**
     * Holds a copy of viewModel.appList, so sorting it never reorders the view model's list; it is
     * null until reloadAppList first runs.
     */
    public ArrayList<AppInfo> allItems;

    public SearchFragment() {
        comparator = new AppTypeComparator();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Get arguments
        Bundle args = getArguments();
        boolean cantLock = false;
        if (args != null) {
            // Missing arguments or a missing key default to false, and the flag goes to
            // setHideLockedApps.
            cantLock = args.getBoolean("cant_lock", false);
        }

        // Setup UI elements
        NavBarUtils.applyInsets(binding.clearIcon);

        // Initialize ViewModel
        if (getActivity() != null) {
            // The provider is keyed to context, so the HomeViewModel returned is the one stored in
            // that owner; NewInstanceFactory only builds one if none is stored yet.
            ViewModelProvider provider = new ViewModelProvider(context,
                    new ViewModelProvider.NewInstanceFactory());
            viewModel = provider.get(HomeViewModel.class);
        }

        // Returning here leaves adapter null.
        if (viewModel == null || getActivity() == null) {
            return;
        }

        // Load app list
        reloadAppList();

        // Setup adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new LockAppAdapter(context, true);
        adapter.setHideLockedApps(cantLock);
        // The first display shows allItems in view-model order; sorting happens only once
        // filterApps runs.
        adapter.refreshAllData(allItems);

        View emptyView = LayoutInflater.from(context).inflate(app.updatemanager2.R.layout.fragment_empty_list_2, null);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initViews() {
        viewModel.visibilityLiveData.observe(this, visibility -> {
            if (128 == visibility) {
                if (adapter != null) {
                    // Clearing the text afterwards fires afterTextChanged, so filterApps then
                    // sorts the fresh list and resets the highlight.
                    reloadAppList();
                    adapter.refreshAllData(allItems);
                    // notifyDataSetChanged is posted so it runs after the RecyclerView's current
                    // layout pass.
                    binding.recyclerView.post(() -> adapter.notifyDataSetChanged());
                    binding.searchEdit.setText("");
                }

                if (context != null) {
                    binding.searchEdit.requestFocus();
                    setSoftInputVisible(true);
                }
            }
        });
    }

    @Override
    public final void setupListeners() {
        // Adapter listeners
        adapter.onLockStateListener = (appInfo, isLocked) -> {
            if (KeyboardUtils.isKeyboardShowing(context)) {
                setSoftInputVisible(false);
            }
            // The keyboard is hidden first, then the app and its new lock state are published to
            // lockStateLiveData for other observers.
            viewModel.lockStateLiveData.setValue(new Pair<>(appInfo, isLocked));
        };

        adapter.onUnlockListener = () -> {
            if (KeyboardUtils.isKeyboardShowing(context)) {
                setSoftInputVisible(false);
            }
        };

        // Text watcher for search
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterApps(text);
                // Visibility follows the untrimmed text, so spaces alone still show the clear icon
                // even though filterApps treats them as empty.
                binding.iconView.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Clear button
        binding.iconView.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                binding.searchEdit.setText("");
            }
        });

        // Close button
        binding.clearIcon.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                setSoftInputVisible(false);
                if (viewModel != null) {
                    viewModel.visibilityLiveData.setValue(256);
                }
            }
        });

        // Scroll listener
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, including the return to idle, hides the keyboard.
                setSoftInputVisible(false);
            }
        });
    }

    public final void setSoftInputVisible(boolean visible) {
        // Each branch first checks the keyboard's current state, so repeated calls with the same
        // value do nothing.
        if (visible && !KeyboardUtils.isKeyboardShowing(context)) {
            KeyboardUtils.showKeyboard(binding.searchEdit);
        } else if (!visible && KeyboardUtils.isKeyboardShowing(context)) {
            binding.searchEdit.clearFocus();
            KeyboardUtils.hideKeyboardFromView(binding.searchEdit);
        }
    }

    public final void reloadAppList() {
        if (viewModel != null) {
            // A missing list is replaced by an empty one in the view model itself, so allItems
            // ends up empty rather than null.
            if (viewModel.appList == null) {
                viewModel.appList = new ArrayList<>();
            }
            List<AppInfo> vmList = viewModel.appList;
            if (allItems == null) {
                allItems = new ArrayList<>(vmList);
            } else {
                // An existing list is refilled in place instead of being replaced.
                allItems.clear();
                allItems.addAll(vmList);
            }
        }
    }

    public final void filterApps(String searchText) {
        try {
            // An empty full list returns early and leaves the adapter's data and highlight
            // unchanged.
            if (allItems.size() == 0) {
                return;
            }

            String trimmedSearchText = searchText.trim();

            // Whitespace-only input trims to empty and restores the whole sorted list with no
            // highlight.
            if (TextUtils.isEmpty(trimmedSearchText)) {
                Collections.sort(allItems, comparator);
                adapter.highlightText = trimmedSearchText;
                adapter.refreshAllData(allItems);
                return;
            }

            filteredItems.clear();

            // Filter items
            for (AppInfo item : allItems) {
                // Matching lower-cases both sides with the default locale, so "cam" matches
                // "Camera" and "WebCam"; apps with a null or empty name never match.
                if (!TextUtils.isEmpty(item.appName) &&
                        item.appName.toLowerCase().contains(trimmedSearchText.toLowerCase())) {
                    filteredItems.add(item);
                }
            }

            Collections.sort(filteredItems, comparator);
            adapter.highlightText = trimmedSearchText;
            adapter.refreshAllData(filteredItems);

        } catch (Exception ex) {
            // Any exception during filtering, including one from a null allItems, ends in
            // ActivityStackManager.instance.finishAll().
            ActivityStackManager.instance.finishAll();
        }
    }
}
