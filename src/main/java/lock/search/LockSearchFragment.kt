/*
 * Shows a searchable list of apps taken from the selectedItems of a CustomUnLockTimeViewModel
 * obtained with mContext as its owner. initData copies those items into allApps through
 * syncAllApps and gives them to the adapter together with an empty-state view. Each text change
 * then filters allApps by a case-insensitive substring match on the app name, sorts the matches
 * with AppTypeComparator, and passes both the keyword and the result to the adapter. Scrolling and
 * the clear icon hide the keyboard through toggleKeyboard.
 */
package lock.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.AppInfo
import app.lock.listeners.AppSelectResultHandler
import app.lock2.AppTypeComparator
import app.ui.base.BaseBindingFragment
import app.util6.KeyboardUtils
import app.util6.NavBarUtils
import com.talvelor.applock.R
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeAppsRvAdapter
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import listeners.DebounceClickListener
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class LockSearchFragment : BaseBindingFragment<LockFragmentSearchBinding>() {
    @JvmField
    var viewModel: CustomUnLockTimeViewModel? = null
    @JvmField
    var adapter: CustomUnlockTimeAppsRvAdapter? = null
    /**
     * Null until syncAllApps first runs. After that the same list object is reused and refilled.
     */
    private var allApps: ArrayList<AppInfo>? = null
    /**
     * Reused buffer for search hits. It is cleared at the start of each non-blank search, so it
     * holds only the latest query's matches.
     */
    private val filteredApps = ArrayList<AppInfo>()
    private val comparator = AppTypeComparator()

    override fun initData(savedInstanceState: Bundle?) {
        binding?.let { NavBarUtils.adjustIcon(it.clearIcon) }

        // The view model is fetched and the list is built only when g() is non-null. Otherwise no
        // adapter is set, and the text listener filters nothing because allApps stays null.
        if (g() != null) {
            viewModel = ViewModelProvider(
                mContext,
                ViewModelProvider.NewInstanceFactory()
            ).get(CustomUnLockTimeViewModel::class.java)
        }

        if (viewModel != null && g() != null) {
            syncAllApps()

            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.recyclerView?.layoutManager = layoutManager

            adapter = CustomUnlockTimeAppsRvAdapter(
                mContext,
                AppSelectResultHandler(this)
            )

            // The first display is the view model's order, unsorted; sorting only happens once the
            // user types.
            adapter?.refreshAllData(allApps)

            val layout = LayoutInflater.from(mContext)
                .inflate(R.layout.page_no_search_success, null)
            adapter?.setEmptyView(layout)

            binding?.recyclerView?.adapter = adapter
        }
    }

    override fun initViews() {
        viewModel?.loadingLiveData?.observe(this) {
        }
    }

    override fun setupListeners() {
        binding?.searchEdit?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    val edit = s.toString()
                    try {
                        // A null or empty allApps skips filtering entirely, leaving the adapter's
                        // current contents alone.
                        if ((allApps?.size ?: 0) != 0) {
                            // Filtering uses the trimmed text. When that is empty, the
                            // full list is restored.
                            val searchKeyword = edit.trim()
                            if (TextUtils.isEmpty(searchKeyword)) {
                                // Sorts allApps in place, so the master list keeps the comparator
                                // order for later searches.
                                allApps?.let { Collections.sort(it, comparator) }
                                adapter?.searchKeyword = searchKeyword
                                adapter?.refreshAllData(allApps)
                            } else {
                                filteredApps.clear()
                                for (app in (allApps ?: emptyList<AppInfo>())) {
                                    // Both sides are lowercased with the default locale, so the
                                    // keyword "ma" matches "Maps" and also "Gmail". Apps with an
                                    // empty name never match.
                                    if (!TextUtils.isEmpty(app.appName)
                                        && app.appName.lowercase(Locale.getDefault()).contains(
                                            searchKeyword.lowercase(Locale.getDefault()),
                                            false
                                        )
                                    ) {
                                        filteredApps.add(app)
                                    }
                                }

                                Collections.sort(filteredApps, comparator)

                                adapter?.searchKeyword = searchKeyword
                                adapter?.refreshAllData(filteredApps)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Visibility follows the raw text, not the trimmed keyword. Text made only of
                    // spaces therefore shows the icon while the full list is displayed.
                    binding?.iconView?.visibility =
                        if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
                }
            })

        binding?.iconView?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Setting empty text fires afterTextChanged, which restores the full list and
                // hides this icon.
                binding?.searchEdit?.setText("")
            }
        })

        binding?.clearIcon?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Hides the keyboard and posts false to the view model's loadingLiveData.
                toggleKeyboard(false)
                viewModel?.loadingLiveData?.value = false
            }
        })

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // 隐藏键盘
                toggleKeyboard(false)
            }
        })
    }


    /**
     * 检测是否需要隐藏键盘
     *
     * @param needShowKeyboard 是否需要显示键盘
     */
    fun toggleKeyboard(needShowKeyboard: Boolean) {
        // Acts only when the requested state differs from the current one. Repeated calls, such as
        // one on every scroll-state change, do nothing while the keyboard is already hidden.
        if (needShowKeyboard && !KeyboardUtils.isKeyboardShowing(mContext)) {
            binding?.let { KeyboardUtils.showKeyboard(it.searchEdit) }
        } else if (!needShowKeyboard && KeyboardUtils.isKeyboardShowing(mContext)) {
            // 先清除焦点
            binding?.searchEdit?.clearFocus()
            binding?.let { KeyboardUtils.hideKeyboardFromView(it.searchEdit) }
        }
    }


    /**
     * Creates allApps from the items on the first call and refills that same instance on later
     * calls. It does nothing when the view model or its selectedItems is null.
     */
    fun syncAllApps() {
        viewModel?.selectedItems?.let { items ->
            val cachedApps = allApps
            if (cachedApps == null) {
                allApps = ArrayList(items)
                return
            }

            cachedApps.clear()
            cachedApps.addAll(items)
        }
    }

}
