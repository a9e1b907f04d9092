/*
 * Search screen that filters the view model's selected apps by name. initData gets
 * HideAppMainViewModel, copies its sorted selectedApps into allApps and gives them to a
 * HideAppAdapter. Text edits then run filterApps, which narrows allApps into filteredApps and
 * refreshes the adapter. initViews registers SearchObserver on the model's count, which the clear
 * icon posts to. filterApps uses allApps and adapter, which initData creates, so initData must run
 * before the listeners set up in setupListeners fire.
 */
package app.search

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
import app.ui.base.BaseBindingFragment
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.hideapp.main.adapter.HideAppAdapter
import com.talvelor.applock.hideapp.main.vm.HideAppMainViewModel
import java.util.Collections
import java.util.Locale
import listeners.DebounceClickListener

open class HideAppSearchFragment : BaseBindingFragment<LockFragmentSearchBinding>() {
    /**
     * Stays null unless initData finds an attached activity; loadAllApps and the count observer
     * then do nothing.
     */
    var viewModel: HideAppMainViewModel? = null
    @JvmField var adapter: HideAppAdapter? = null
    /**
     * One reused list: each non-empty search clears and refills it, so the adapter always receives
     * the same instance.
     */
    val filteredApps = ArrayList<AppInfo?>()
    /**
     * Created once, then cleared and refilled in place by later loadAllApps calls, so any holder
     * of this list sees the new contents.
     */
    @JvmField var allApps: ArrayList<AppInfo?>? = null
    val appComparator = AppNameComparator()

    final override fun onDetach() {
        super.onDetach()
    }

    final override fun initData(bundle: Bundle?) {
        NavBarUtils.setupView(this.binding.clearIcon)
        if (this.activity != null) {
            this.viewModel = ViewModelProvider(
                this.context,
                ViewModelProvider.NewInstanceFactory()
            ).get(HideAppMainViewModel::class.java)
        }
        // Without a model or an activity, none of the view setup below runs and the adapter stays
        // null.
        if (this.viewModel == null || this.activity == null) {
            return
        }
        this.binding.root.setBackgroundColor(this.resources.getColor(R.color.content_bg, null))
        this.binding.clearIcon.setImageResource(R.drawable.lock_ic_cancel)
        binding.searchEdit.setBackgroundResource(R.drawable.lock_24_search_edit_bg)
        // Must run before refreshAllData below; otherwise the adapter would be handed a null list.
        this.loadAllApps()
        val linearLayoutManager = LinearLayoutManager(this.context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        this.binding.recyclerView.layoutManager = linearLayoutManager
        // Row clicks go to the host screen, which hides or unhides the tapped app.
        adapter = HideAppAdapter(this.context, this.context as HideAppMainActivity)
        adapter?.refreshAllData(allApps)
        adapter?.setEmptyView(LayoutInflater.from(this.context).inflate(R.layout.lock_empty_search, null))
        this.binding.recyclerView.adapter = adapter
    }

    final override fun initViews() {
        viewModel?.count?.observe(this, SearchObserver(this))
    }

    final override fun setupListeners() {
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit. The icon uses the untrimmed text, so "  " shows the icon while
            // filterApps trims it to empty and lists every app.
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString()
                this@HideAppSearchFragment.filterApps(keyword)
                this@HideAppSearchFragment.binding.iconView.visibility = if (TextUtils.isEmpty(s)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        })

        binding.iconView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Setting empty text fires afterTextChanged, which restores the full list and
                // hides this icon.
                this@HideAppSearchFragment.binding.searchEdit.setText("")
            }
        })

        binding.clearIcon.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                this@HideAppSearchFragment.toggleKeyboard(false)
                // postValue delivers the value to observers on the main thread, including
                // SearchObserver registered in initViews.
                viewModel?.count?.postValue(256)
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change, including settling to idle, hides the keyboard.
                this@HideAppSearchFragment.toggleKeyboard(false)
            }
        })
    }

    /**
     * Acts only when the keyboard's current state differs from the requested one; otherwise the
     * call does nothing.
     */
    fun toggleKeyboard(showKeyboard: Boolean) {
        if (showKeyboard && !KeyboardUtils.isKeyboardShowing(this.context)) {
            KeyboardUtils.showKeyboard(binding.searchEdit)
        } else if (!showKeyboard && KeyboardUtils.isKeyboardShowing(this.context)) {
            binding.searchEdit.clearFocus()
            KeyboardUtils.hideKeyboardFromView(binding.searchEdit)
        }
    }

    fun loadAllApps() {
        val lockManager = viewModel ?: return
        @Suppress("UNCHECKED_CAST")
        val selectedApps = lockManager.selectedApps as ArrayList<AppInfo?>
        // Sorts the list object returned by selectedApps in place before it is copied into
        // allApps.
        Collections.sort(selectedApps, appComparator)
        if (this.allApps == null) {
            this.allApps = ArrayList(selectedApps)
        } else {
            this@HideAppSearchFragment.allApps!!.clear()
            this@HideAppSearchFragment.allApps!!.addAll(selectedApps)
        }
    }

    fun filterApps(keyword: String) {
        try {
            // With no apps at all, the adapter keeps whatever it last showed.
            if (this.allApps!!.size == 0) {
                return
            }
            // Strips spaces and control characters at both ends, so " cam " searches for "cam".
            val str = keyword.trim { it <= ' ' }
            if (!TextUtils.isEmpty(str)) {
                this@HideAppSearchFragment.filteredApps.clear()
                for (appInfo in this@HideAppSearchFragment.allApps!!) {
                    val name = appInfo!!.appName
                    // Case-insensitive substring match: "cam" matches "Camera" and "WebCam"; apps
                    // with null or empty names never match.
                    if (!TextUtils.isEmpty(name) && name.lowercase(Locale.getDefault()).contains(str.lowercase(Locale.getDefault()))) {
                        this@HideAppSearchFragment.filteredApps.add(appInfo)
                    }
                }
                Collections.sort(this@HideAppSearchFragment.filteredApps, appComparator)
                adapter!!.searchKeyword = str
                adapter!!.refreshAllData(this@HideAppSearchFragment.filteredApps)
                return
            }
            // Empty keyword: the full list is re-sorted, shown, and the adapter's keyword is set
            // to empty.
            Collections.sort(this@HideAppSearchFragment.allApps, appComparator)
            adapter!!.searchKeyword = str
            adapter!!.refreshAllData(this@HideAppSearchFragment.allApps)
            return
        } catch (e: Exception) {
        }
        // Reached only if the code above throws, for example when allApps or adapter is still
        // null; every normal path returns first.
        ActivityStackManager.instance.finishAll()
    }
}
