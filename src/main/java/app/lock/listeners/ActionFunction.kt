/*
 * Acts as a one-argument callback whose behavior depends on kind. Kind 0 applies a picked minute
 * value to CustomUnlockTimeEditActivity's config and relayouts its bottom area. Kind 1 stores a
 * section map on SelectAppHideActivity and refreshes its adapter with the sorted keys. Any other
 * kind forwards to xa_2.a. Kinds 0 and 1 return Unit.
 */
package app.lock.listeners

import android.view.View
import app.db.entity.LayoutConfig
import app.hide.SectionOrderComparator
import app.toast.ToastUtils
import com.inmobi.media.Pe_2
import com.inmobi.media.xa_2
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeEditBinding
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity
import java.util.Collections

class ActionFunction(target: Any, kind: Int) : Function1<Any?,Any> {
    private val target: Any
    private val kind: Int
    init {
        this.target = target
        this.kind = kind
    }

    override fun invoke(p1: Any?): Any {
       return when(kind)
        {
            0->{
                // Throws ClassCastException unless the argument is an Int.
                val minutes = p1 as Int
                val currentActivity=(target as CustomUnlockTimeEditActivity)
                val config: LayoutConfig? = currentActivity.config
                // A value equal to maxHeight, with a null config reading as 0, only shows a
                // warning and leaves the config untouched; for example, maxHeight 480 and minutes
                // 480 give the toast.
                if ((config?.maxHeight ?: 0) == minutes) {
                    ToastUtils.showWarningRes(2131821844)

                }else {
                    // With a null config nothing is stored, and the text below becomes null.
                    config?.maxWidth = minutes
                    val binding = currentActivity.mViewBinding
                    binding.textViewSeven.text =
                        currentActivity.config?.maxWidth?.let { String.format("%02d:%02d", it / 60, it % 60) }

                    currentActivity.refreshBottomBar()

                    val updated: LayoutConfig? = currentActivity.config
                    // Nulls read as 0, so a missing config gives 0 < 0, which is false, and takes
                    // the visible branch with the smaller padding.
                    if ((updated?.maxWidth ?: 0) < (updated?.maxHeight ?: 0)) {
                        binding.textViewFive.visibility = View.GONE
                        binding.textViewTwo.visibility = View.GONE
                        binding.shapeLinearLayout.setPadding(
                            0, 0, 0,
                            HapticUtils.scaledDimension(2131100183, 20f, 0.5f).toInt()
                        )
                    } else {
                        binding.textViewFive.visibility = View.VISIBLE
                        binding.textViewTwo.visibility = View.VISIBLE
                        binding.shapeLinearLayout.setPadding(
                            0, 0, 0,
                            HapticUtils.scaledDimension(2131100183, 10f, 0.5f).toInt()
                        )
                    }
                }
                Unit
            }
            1->{
                // A null map is still stored on the activity but skips sorting and the refresh.
                val positionMap = p1 as HashMap<String, Int>?
                val currentActivity = (target as SelectAppHideActivity)
                currentActivity.positionMap = positionMap
                if (positionMap != null) {
                    val list: MutableList<String> = ArrayList<String>(positionMap.keys)
                    // The comparator is made once and kept for later updates.
                    // Only the keys are sorted and passed on; the positions in the map are not
                    // used here.
                    Collections.sort(list, sectionComparator)
                    val adapter = currentActivity.generalAdapter
                    if (adapter != null) {
                        // Without an adapter the sorted list is discarded.
                        adapter.refreshAllData(list as MutableList<Any>)
                    }
                }
                Unit
            }
            else->xa_2.a(target as xa_2, p1 as Pe_2)
        }

    }

    private companion object {
        val sectionComparator = SectionOrderComparator()
    }
}
