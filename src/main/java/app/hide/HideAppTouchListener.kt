/*
 * Drives a side index bar: each touch on the bar's RecyclerView picks an entry, shows it in a
 * floating title and scrolls radiusList so that entry's section sits at the top. The bar's entries
 * are the Strings in generalAdapter. positionMap gives each entry's adapter position in
 * radiusList, and entries without a mapping move nothing. touchRect is a reused buffer for the
 * bar's screen bounds.
 */
package app.hide

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.lock.listeners.HapticUtils

import com.talvelor.applock.R
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity

class HideAppTouchListener(
    private val activity: SelectAppHideActivity, private val touchRect: Rect
) : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returning true routes every gesture on the bar to onTouchEvent, so child rows never
            // receive the touch themselves.
            return true
        }

        override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {
            if (activity.generalAdapter == null) {
                return
            }
            val binding = activity.mViewBinding

            var targetItem: String? = null
            var targetIndex = -1

            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            if (childView != null) {
                val position = recyclerView.getChildAdapterPosition(childView)
                if (position >= 0 && position < activity.generalAdapter!!.baseList.size) {
                    targetItem = activity.generalAdapter!!.baseList[position] as String
                    targetIndex = position
                }
            } else {
                // Touches above or below the index bar select its first or last entry.
                val list = activity.generalAdapter!!.baseList
                if (!list.isEmpty()) {
                    // The global visible rect is in screen coordinates, matching rawY rather than
                    // the view-relative y.
                    recyclerView.getGlobalVisibleRect(touchRect)
                    if (e.rawY < touchRect.top) {
                        targetItem = list[0] as String
                        targetIndex = 0
                    } else if (e.rawY > touchRect.bottom) {
                        targetIndex = list.size - 1
                        targetItem = list[targetIndex] as String
                    }
                }
            }
            if (targetItem != null) {
                val positionMap: Map<String, Int>? = activity.positionMap
                if (positionMap != null && positionMap.containsKey(targetItem)) {
                    // The float argument grows by 16 per entry starting from 50, so index 0 gives
                    // 50 and index 2 gives 82, moving the title further down as the index grows.
                    val margin =
                        HapticUtils.scaledDimension(R.dimen.lock_dp_1, (((targetIndex * 16) + 50).toFloat()), 0.5f).toInt()
                    binding.titleText.text = targetItem
                    val layoutParams = binding.titleText.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = margin
                        binding.titleText.layoutParams = layoutParams
                    }
                    val sectionPosition = positionMap[targetItem] ?: 0
                    val layoutManager = binding.radiusList.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Offset 0 aligns the section's first row with the top of radiusList.
                        layoutManager.scrollToPositionWithOffset(sectionPosition, 0)
                    }
                }
            }
            // Only DOWN shows the title, and UP or CANCEL hides it. MOVE events keep its current
            // visibility while still updating the text, margin and scroll.
            if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                binding.titleText.visibility = View.GONE
            } else if (e.action == MotionEvent.ACTION_DOWN) {
                binding.titleText.visibility = View.VISIBLE
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
