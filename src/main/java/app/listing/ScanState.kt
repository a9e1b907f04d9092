package app.listing

/** Where the junk scan stands: running, or done (with or without a result). */
enum class ScanState {
    SCANNING,
    SCAN_SUCCESS
}
