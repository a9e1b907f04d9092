package tasks

import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.similar.SimilarActivity
import com.talvelor.clean.similar.vm.SimilarViewModel

/** Loads the stored similar-photo rows, groups them by keyPath and hands the groups to the screen. */
class SimilarLoadTask(private val activity: SimilarActivity, private val viewModel: SimilarViewModel) : Runnable {
    override fun run() {
        val rows = CleanDatabase.getInstance(activity).getJunkDao().getAllOrderedBySize()
        val groups = SimilarViewModel.buildGroups(activity, SimilarViewModel.groupByPath(activity, rows))
        viewModel.groupsLiveData.postValue(groups)
        viewModel.updateSummary(groups, true)
    }
}
