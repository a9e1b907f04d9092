package handlers

import app.notification.model.PackageKey

/**
 * Delivers results in the third result slot if the search text still equals the query.
 */
class UrlListDispatchTask(
    private val query: String,
    private val owner: SuggestionController.Session,
    private val urls: ArrayList<PackageKey>,
    private val fromSearch: Boolean
) : Runnable {
    override fun run() {
        val controller = owner.controller
        val currentQuery = controller.searchView.text.toString()
        // Results for a query the user has since changed are dropped, so a slow task cannot
        // overwrite newer suggestions.
        if (query == currentQuery) {
            SuggestionController.applyResults(controller, null, null, urls, fromSearch)
        }
    }
}
