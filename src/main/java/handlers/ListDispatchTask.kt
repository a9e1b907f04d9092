package handlers

import app.notification.model.PackageKey

/**
 * Delivers primary suggestions in the first result slot if the search text still equals the query.
 */
class ListDispatchTask(
    private val query: String,
    private val owner: SuggestionController.Session,
    private val items: List<PackageKey>,
    private val fromSearch: Boolean
) : Runnable {
    override fun run() {
        val controller = owner.controller
        val currentQuery = controller.searchView.text.toString()
        // Compared against the live text so results from an older query never replace suggestions
        // for the current one.
        if (query == currentQuery) {
            SuggestionController.applyResults(controller, items, null, null, fromSearch)
        }
    }
}
