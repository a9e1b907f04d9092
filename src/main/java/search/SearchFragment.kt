/*
 * Search screen over the apps held in SelectAppHideViewModel. initData obtains the view model from
 * the host activity and copies its selectedApps, sorted, into appList. It then binds appList to an
 * AldaZaAdapter. Each text edit filters appList by a case-insensitive name substring into
 * filteredList, or restores the full sorted list when the query is blank. initViews observes
 * selectedCount only if initData has already set viewModel. The back icon posts 256 to
 * selectedCount, while SearchObserver reacts to 128 by reloading the list and reopening the
 * keyboard.
 */
package search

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
import app.listeners.ClickAction
import app.ui.base.BaseBindingFragment
import app.util6.KeyboardUtils
import app.util6.NavBarUtils

import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hideapp.guide.adapter.AldaZaAdapter
import com.talvelor.applock.hideapp.guide.vm.SelectAppHideViewModel

import listeners.DebounceClickListener

import java.util.Collections
import java.util.Locale

open class SearchFragment : BaseBindingFragment<LockFragmentSearchBinding>() {
    /**
     * Stays null unless initData finds g() non-null; refreshList, initViews and the back icon then
     * do nothing with it.
     */
    var viewModel: SelectAppHideViewModel? = null
    var adapter: AldaZaAdapter? = null
    var appList: ArrayList<AppInfo>? = null
    /**
     * A single list reused for every query: it is cleared before each filter pass and handed to
     * the adapter as is.
     */
    val filteredList = ArrayList<AppInfo>()
    val comparator = AppNameComparator()

    override fun E() {
        F = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        NavBarUtils.adaptView(binding.clearIcon)
        if (g() != null) {
            // The provider is keyed on mContext, so the view model and its selection state are
            // shared with the host activity.
            viewModel = ViewModelProvider(mContext, ViewModelProvider.NewInstanceFactory()).get(
                SelectAppHideViewModel::class.java
            )
        }
        if (viewModel != null && g() != null) {
            binding.root.setBackgroundColor(resources.getColor(R.color.white, null))
            binding.clearIcon.setImageResource(R.drawable.edit_back_black)
            binding.searchEdit.setBackgroundResource(R.drawable.search_edittext_bg_white)
            // refreshList must run before the adapter is built, because it creates appList, which
            // refreshAllData receives next.
            refreshList()
            val manager =
                LinearLayoutManager(mContext)
            manager.orientation = RecyclerView.VERTICAL
            binding.recyclerView.layoutManager = manager
            adapter = AldaZaAdapter(
                mContext, true,
                ClickAction(this, 3)::invoke
            )
            adapter!!.refreshAllData(appList)
            // The empty view is inflated without a parent, so its root layout params come only
            // from the adapter's handling of it.
            adapter!!.setEmptyView(
                LayoutInflater.from(mContext).inflate(R.layout.lock_layout_empty_view, null))
            binding.recyclerView.adapter = adapter
        }
    }

    override fun initViews() {
        val vm = viewModel ?: return
        // The observer is tied to the fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        vm.selectedCount.observe(
            this,
            SearchObserver(this, 0)
        )
    }

    override fun setupListeners() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including the setText("") calls elsewhere, so clearing the
                // field always restores the full list.
                filterApps(s.toString())
                // The clear icon is shown only while there is text to clear.
                binding.iconView.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.iconView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                binding.searchEdit.setText("")
            }
        })
        binding.clearIcon.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                toggleKeyboard(false)
                viewModel?.let {
                    // postValue delivers 256 asynchronously on the main thread. SearchObserver
                    // type 0 acts only on 128, so this fragment's own observer ignores this value.
                    it.selectedCount.postValue(256)
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change in scroll state, even returning to idle, hides the keyboard.
                toggleKeyboard(false)
            }
        })
    }

    /**
     * Acts only when the keyboard's current state differs from the requested one, so repeated
     * calls do nothing.
     */
    fun toggleKeyboard(show: Boolean) {
        if (show && !KeyboardUtils.isKeyboardShowing(mContext)) {
            KeyboardUtils.showKeyboard(binding.searchEdit)
        } else if (!show && KeyboardUtils.isKeyboardShowing(mContext)) {
            binding.searchEdit.clearFocus()
            KeyboardUtils.hideKeyboardFromView(binding.searchEdit)
        }
    }

    fun refreshList() {
        viewModel?.let {
            @Suppress("UNCHECKED_CAST")
            val temp = it.selectedApps as ArrayList<AppInfo>
            temp.sortWith(comparator)
            // On later calls the existing appList instance is refilled in place instead of being
            // replaced.
            if (null != appList) {
                appList!!.clear()
                appList!!.addAll(temp)
            } else appList = ArrayList(temp)
        }
    }

    fun filterApps(query: String) {
        try {
            // An empty list returns at once. A null appList or adapter throws here or below and
            // lands in the catch.
            if (appList!!.size == 0) return
            // The trim removes leading and trailing characters up to and including space, control
            // characters as well as spaces.
            val trimmedQuery = query.trim { it <= ' ' }
            if (TextUtils.isEmpty(trimmedQuery)) {
                Collections.sort(appList, comparator)
                adapter!!.keyword = trimmedQuery
                adapter!!.refreshAllData(appList)
            } else {
                filteredList.clear()
                for (info in appList!!) {
                    if (TextUtils.isEmpty(info.appName)) {
                        continue
                    }
                    // Both sides are lower-cased with the default locale, so the query "cam"
                    // matches both "Camera" and "WebCam".
                    if (info.appName.lowercase(Locale.getDefault()).contains(
                            trimmedQuery.lowercase(
                                Locale.getDefault()
                            )
                        )
                    ) {
                        filteredList.add(info)
                    }
                }
                Collections.sort(filteredList, comparator)
                adapter!!.keyword = trimmedQuery
                adapter!!.refreshAllData(filteredList)
            }
        } catch (ignore: Exception) {
            // Any exception during filtering leads to this call on the shared ActivityStackManager
            // instance.
            ActivityStackManager.instance.finishAll()
        }
    }
}
