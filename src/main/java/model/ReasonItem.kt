package model

/** One reason offered on the feedback form; selected is toggled by a tap. */
class ReasonItem(val text: String?) {
    var selected = false
}
