/*
 * Shows a searchable list of apps taken from a HideNotificationSelectViewModel. initData copies
 * the ViewModel's pendingValue list into items, sorted with AppNameComparator, and hands that list
 * to a HideNotificationAppAdapter. Each edit of searchEdit then goes through filterItems, which
 * keeps only the apps whose name contains the trimmed query and passes that list and the query to
 * the adapter. The clear icon hides the keyboard and posts to selectedCountLiveData, which
 * initViews observes through SelectedCountObserver. initViews and filterItems depend on the
 * viewModel, items and adapter that initData sets.
 */
package app.notify.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStackManager
import app.db.entity.AppInfo
import app.lock2.AppNameComparator
import app.tasks2.AppSearchItemListener
import app.ui.base.BaseBindingFragment
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import listeners.DebounceClickListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hidenotification.adapter.HideNotificationAppAdapter
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel
import java.util.Collections

open class HideNotificationAppSearchFragment : BaseBindingFragment<LockFragmentSearchBinding>() {
    var viewModel:HideNotificationSelectViewModel? = null
    var adapter:HideNotificationAppAdapter? = null
    /**
     * Full sorted copy of the ViewModel's apps. It stays null until syncItems runs, and
     * filterItems reads it with !!, so it must be set first.
     */
    var items:ArrayList<AppInfo?>? = null
    /**
     * Scratch list reused for every non-blank query: it is cleared, refilled and passed to the
     * adapter, so the adapter gets the same list object each time.
     */
    val filteredItems:ArrayList<AppInfo?>
    /**
     * One comparator is used for every sort here, so the full list and the filtered list come out
     * in the same order.
     */
    val comparator:AppNameComparator

    init {
        filteredItems = ArrayList()
        comparator = AppNameComparator()
    }

    final override fun onDetach() {
        super.onDetach()
    }

    final override fun initData(bundle:Bundle?) {
        NavBarUtils.adjustView(binding.clearIcon)
        if (context != null) {
            // The ViewModel is scoped to mContext, so the activity's other users share one
            // instance. Without a context it stays null, and the setup below is skipped.
            viewModel = ViewModelProvider(
                mContext,
                ViewModelProvider.NewInstanceFactory()
            ).get(HideNotificationSelectViewModel::class.java)
        }
        if (viewModel != null && context != null) {
            binding.root.setBackgroundColor(resources.getColor(R.color.filter_color_fff5f5f5, null))
            binding.clearIcon.setImageResource(R.drawable.app_search_clear)
            binding.searchEdit.setBackgroundResource(R.drawable.app_search_edit_bg)
            // Must run before the adapter is built, because refreshAllData(items) below hands the
            // adapter whatever items holds at that moment.
            syncItems()
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            binding.recyclerView.setLayoutManager(linearLayoutManager)
            val itemListener = AppSearchItemListener(this)
            adapter = HideNotificationAppAdapter(mContext, itemListener)
            adapter!!.refreshAllData(items)
            adapter!!.setEmptyView(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.lock3_emptyview, null)
            )
            binding.recyclerView.setAdapter(adapter)
        }
    }

    final override fun initViews() {
        if (viewModel == null) {
            return
        }
        // The observer is registered with this fragment as lifecycle owner, so values reach
        // SelectedCountObserver only while the fragment is active. This includes the value the
        // clear icon posts.
        viewModel!!.selectedCountLiveData
            .observe(this, SelectedCountObserver(this))
    }

    final override fun setupListeners() {
        binding.searchEdit.addTextChangedListener(object:TextWatcher {
            // Also fires for edits made in code, so the setText("") from iconView runs filterItems
            // with an empty query and restores the full list.
            override fun afterTextChanged(editable:Editable?) {
                val runnable:String = editable.toString()
                filterItems(runnable.toString())
                // The icon is shown only while the field holds text; clicking it empties the
                // field.
                if (TextUtils.isEmpty(editable)) {
                    binding.iconView.setVisibility(View.INVISIBLE)
                } else {
                    binding.iconView.setVisibility(View.VISIBLE)
                }
            }

            override fun beforeTextChanged(charSequence:CharSequence?, i:Int, i2:Int, i3:Int) {}
            override fun onTextChanged(charSequence:CharSequence?, i:Int, i2:Int, i3:Int) {}
        })
        binding.iconView.setOnClickListener(object:DebounceClickListener() {
            override fun mFilterClick(view:View) {
                binding.searchEdit.setText("")
            }
        })
        binding.clearIcon.setOnClickListener(object:DebounceClickListener() {
            override fun mFilterClick(view:View) {
                // The keyboard is hidden before the post. postValue delivers on the main thread
                // later, so observers see the value only after this click returns.
                setKeyboardVisible(false)
                if (viewModel == null) {
                    return
                }
                viewModel!!.selectedCountLiveData
                    .postValue(256)
            }
        })
        // Every scroll-state change, such as the start of a drag, hides the keyboard.
        binding.recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView:RecyclerView, i:Int) {
                super.onScrollStateChanged(recyclerView, i)
                setKeyboardVisible(false)
            }
        })
    }

    /**
     * Acts only when the keyboard's current state differs from z, so repeated calls do nothing.
     * Hiding also clears focus from searchEdit.
     */
    fun setKeyboardVisible(z:Boolean) {
        if (z) {
            if (!KeyboardUtils.isKeyboardShowing(mContext)) {
                KeyboardUtils.showKeyboard(binding.searchEdit)
            }
        } else if (KeyboardUtils.isKeyboardShowing(mContext)) {
            binding.searchEdit.clearFocus()
            KeyboardUtils.hideKeyboardFromView(binding.searchEdit)
        }
    }

    fun syncItems() {
        if (viewModel != null) {
            // This is an unchecked cast of the ViewModel's list. The sort on the next line
            // reorders that list itself, not a copy.
            val list:MutableList<AppInfo?> = viewModel!!.pendingValue  as MutableList<AppInfo?>
            Collections.sort(list, comparator)
            // An existing items object is kept and refilled rather than replaced, so any holder of
            // that reference sees the new contents.
            if (items == null) {
                items = ArrayList(list)
            } else {
                items!!.clear()
                items!!.addAll(list)
            }
        }
    }

    fun filterItems(charSequence:String) {
        try {
            // With no apps loaded, the adapter is left as it is. A null items throws here and ends
            // in the catch.
            if (items!!.size == 0) {
                return
            }
            // Strips every char at or below space from both ends, e.g. "  cal\t" becomes "cal".
            val strTrim:String = charSequence.trim { it <= ' ' }
            // A blank query shows the full list again, re-sorted, with an empty keyword.
            if (TextUtils.isEmpty(strTrim)) {
                Collections.sort(items, comparator)
                adapter!!.keyword = strTrim
                adapter!!.refreshAllData(items)
                return
            }
            filteredItems.clear()
            // Case-insensitive substring test: "cal" keeps "Calendar" and "Local Notes" but drops
            // "Clock". Apps with an empty name never match.
            for (appInfo in items!!) {
                if (!TextUtils.isEmpty(appInfo!!.appName) && appInfo.appName.lowercase().contains(
                        strTrim.lowercase()
                    )
                ) {
                    filteredItems.add(appInfo)
                }
            }
            Collections.sort(filteredItems, comparator)
            adapter!!.keyword = strTrim
            adapter!!.refreshAllData(filteredItems)
        } catch (exception:Exception) {
            ActivityStackManager.getInstance()
                .finishAll()
        }
    }
}
