package callbacks

import model.ReasonItem

/** What the feedback form reports to its screen. */
interface FeedbackCallback {
    /** A tap on the form outside its fields. */
    fun onRootClick()

    /** The form was sent: its text, the chosen reasons, the attached photo paths and their count. */
    fun onSubmit(content: String, reasons: MutableList<ReasonItem>?, attachments: MutableList<String>?, count: Int)
}
