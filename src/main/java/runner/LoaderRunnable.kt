package runner

/** Runs a loading task (kind 1: a screen's list loader) on the thread it is handed to. */
class LoaderRunnable(private val loader: () -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) loader()
    }
}
