package handlers

import app.notification.model.PackageKey

/**
 * Delivers history suggestions in the second result slot if the search text still equals the query.
 */
class TitleListDispatchTask(
    private val query: String,
    private val owner: SuggestionController.Session,
    private val urls: ArrayList<PackageKey>,
    private val fromSearch: Boolean
) : Runnable {
    override fun run() {
        val controller = owner.controller
        val currentQuery = controller.searchView.text.toString()
        // If the text changed while history loaded, nothing is applied; only the second slot is
        // passed, the others are null.
        if (query == currentQuery) {
            SuggestionController.applyResults(controller, null, urls, null, fromSearch)
        }
    }
}
