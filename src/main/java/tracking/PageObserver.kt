package tracking

/** Told when a tracked page is created and resumed (AnalyticsBridge.observer). */
interface PageObserver {
    fun onPageCreate(page: String, restored: Boolean, done: () -> Any?)

    fun onPageResume(page: String, done: () -> Any?)
}
