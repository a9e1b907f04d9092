package app.lock.callbacks

import app.similar.entity.SimilarItem

/** Reference to [SimilarItem.otherValueLong]. */
val OtherValueLongReference: (SimilarItem) -> Long = SimilarItem::otherValueLong
