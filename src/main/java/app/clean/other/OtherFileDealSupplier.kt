package app.clean.other

/** What the large-file/screenshot list calls after a row's selection changed. */
typealias OtherFileDealSupplier = () -> Unit
