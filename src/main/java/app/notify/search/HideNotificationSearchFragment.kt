/*
 * Offers a search screen over the apps held by HideNotificationSelectViewModel. resetSearch loads
 * a sorted copy of the ViewModel's pendingValue into items, and initData gives that list to a
 * HideNotificationGuideAdapter whose item callback goes to a KindedInvokeDispatcher. Text edits
 * run filterItems, which keeps only the apps whose name contains the trimmed query, sorts them and
 * refreshes the adapter with the list and the keyword. The clear icon hides the keyboard and posts
 * to selectedCountLiveData, which initViews watches with an ActivityStateObserver. Nothing but
 * initData sets viewModel, items and adapter, which the later steps rely on.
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
import app.listeners.KindedInvokeDispatcher
import app.ui.base.BaseBindingFragment
import app.ui.listener2.ActivityStateObserver
import app.util6.KeyboardUtils
import listeners.DebounceClickListener
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hidenotification.adapter.HideNotificationGuideAdapter
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel
import java.util.Collections

open class HideNotificationSearchFragment : BaseBindingFragment<LockFragmentSearchBinding>() {
    var viewModel:HideNotificationSelectViewModel? = null
    @JvmField
    var adapter:HideNotificationGuideAdapter? = null
    @JvmField
    var items:ArrayList<AppInfo?>? = null
    /**
     * Reusable buffer for query matches; its contents are replaced on each non-blank query.
     */
    val filteredItems:ArrayList<AppInfo?>
    val comparator:AppNameComparator

    init {
        filteredItems = ArrayList()
        comparator = AppNameComparator()
    }

    final override fun onDetach() {
        super.onDetach()
    }

    /**
     * The ViewModel is scoped to mContext, so the same instance is shared with the activity's
     * other users. It stays null when there is no context, and every later step then does nothing.
     */
    final override fun initData(bundle:Bundle?) {
        if (context != null) {
            viewModel = ViewModelProvider(
                mContext,
                ViewModelProvider.NewInstanceFactory()
            ).get(HideNotificationSelectViewModel::class.java)
        }
        if (viewModel != null && context != null) {
            binding.root.setBackgroundColor(resources.getColor(R.color.filter_color_fff5f5f5, null))
            binding.clearIcon.setImageResource(R.drawable.app_search_clear)
            binding.searchEdit.setBackgroundResource(R.drawable.app_search_edit_bg)
            // Fills items before the adapter exists, so the first refreshAllData already carries
            // the sorted apps.
            resetSearch()
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            binding.recyclerView.setLayoutManager(linearLayoutManager)
            // Item events from the adapter are forwarded, as they arrive, to this dispatcher,
            // which is constructed with this fragment and 1.
            val objKindedInvokeDispatcher = KindedInvokeDispatcher(this, 1)
            adapter =
                HideNotificationGuideAdapter(mContext, true) { objKindedInvokeDispatcher.invoke(it) }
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
        // Tied to this fragment's lifecycle, so updates such as the clear icon's post stop
        // reaching the observer once the fragment is no longer active.
        viewModel!!.selectedCountLiveData
            .observe(this, ActivityStateObserver(this, 1))
    }

    final override fun setupListeners() {
        binding.searchEdit.addTextChangedListener(object:TextWatcher {
            // Runs after every change, including the setText("") from the iconView click, so
            // emptying the field re-filters with a blank query.
            override fun afterTextChanged(editable:Editable?) {
                val runnable:String = editable.toString()
                filterItems(runnable.toString())
                // INVISIBLE rather than GONE keeps the icon's space in the layout while it is
                // hidden.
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
                // The keyboard is hidden even when viewModel is null; only the post is skipped.
                setKeyboardVisible(false)
                if (viewModel == null) {
                    return
                }
                viewModel!!.selectedCountLiveData
                    .postValue(256)
            }
        })
        binding.recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView:RecyclerView, i:Int) {
                super.onScrollStateChanged(recyclerView, i)
                // Fires on each scroll-state transition, so the keyboard closes as soon as a
                // scroll starts.
                setKeyboardVisible(false)
            }
        })
    }

    /**
     * Checks the keyboard's state through KeyboardUtils first, so showing it when already shown,
     * or hiding it when already hidden, does nothing.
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

    fun resetSearch() {
        if (viewModel != null) {
            // The sort mutates the list returned by pendingValue in place. The cast throws if that
            // value is null or is not a MutableList.
            val list:MutableList<AppInfo?> = viewModel!!.pendingValue  as MutableList<AppInfo?>
            Collections.sort(list, comparator)
            // The items object is created once and afterwards only cleared and refilled.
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
            // With an empty item list there is nothing to filter, and the adapter keeps its
            // current data.
            if (items!!.size == 0) {
                return
            }
            // Trims chars with codes up to space from both ends, e.g. " \tgal " gives "gal".
            val strTrim:String = charSequence.trim { it <= ' ' }
            // Blank input restores the whole sorted list and clears the adapter's keyword.
            if (TextUtils.isEmpty(strTrim)) {
                Collections.sort(items, comparator)
                adapter!!.keyword = strTrim
                adapter!!.refreshAllData(items)
                return
            }
            filteredItems.clear()
            // Keeps names that contain the query regardless of case, e.g. "NOTE" matches "Notes"
            // and "Keynote". A null entry throws and goes to the catch.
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
