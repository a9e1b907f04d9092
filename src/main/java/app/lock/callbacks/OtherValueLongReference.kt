package app.lock.callbacks

import app.lock.model.SimilarItem

/** Reference to [SimilarItem.otherValueLong]. */
val OtherValueLongReference: (SimilarItem) -> Long = SimilarItem::otherValueLong
