package tasks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.setting.global.dialog.RequestFeatureDialog

/** Follow-up work posted by a dialog; kind 2: the request-feature dialog goes back to its grid of options. */
class HostMatcher(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 2) return
        val dialog = target as RequestFeatureDialog
        val binding = dialog.binding
        // The free-text option was deselected: the options return to their order and flowing
        // layout, and the text box gives way to the header again.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = dialog.flexboxLayoutManager.value as RecyclerView.LayoutManager
        binding.recyclerView.adapter = dialog.adapter
        dialog.adapter.refreshAllData(dialog.features)
        binding.imageView1.visibility = View.VISIBLE
        binding.imageView2.visibility = View.VISIBLE
        binding.textView1.visibility = View.VISIBLE
        binding.editText.visibility = View.GONE
        binding.view1.visibility = View.GONE
        val layoutParams = binding.recyclerView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.marginEnd = 0
            binding.recyclerView.layoutParams = layoutParams
        }
    }
}
