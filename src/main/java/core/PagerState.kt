package core

/** Asked to move the theme preview pager to a page. */
fun interface PagerState {
    fun invoke(position: Int)
}
