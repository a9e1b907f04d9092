/*
 * Shows a five-checkbox star rating inside a LinearLayout. Tapping any of five boxes checks a run
 * of checkboxes through updateStars, then passes the recomputed starValue to onRatingChanged.
 * starValue is read from the highest checked checkbox, and setting it calls updateStars with the
 * value minus one, so both reading and writing go through the checkbox states.
 */
package com.aa.bd.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import dev.drojian.rate.R

class RateLayout(private val context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    companion object {
        const val DEFAULT_VALUE = 0

        // Checks the box when its content description (its star number) is not above the given value
        fun setCheckedUpTo(box: CheckBox, value: Int) {
            // toInt throws NumberFormatException when a box's content description is not an
            // integer string.
            box.isChecked = box.contentDescription.toString().toInt() <= value
        }
    }

    private lateinit var cbRate1: CheckBox
    private lateinit var cbRate2: CheckBox
    private lateinit var cbRate3: CheckBox
    private lateinit var cbRate4: CheckBox
    private lateinit var cbRate5: CheckBox

    init {
        View.inflate(context, R.layout.rate, null).let {
            // No parent is passed to inflate, so the view is attached here at index 0, ahead of
            // any other children.
            addView(it, 0)
        }
        gravity = Gravity.CENTER
        // This listener is set before the lateinit checkbox fields are assigned below, but it only
        // runs on a click after init has finished, so starValue can read them.
        findViewById<View>(R.id.rate_2_box_1).setOnClickListener {
            updateStars(0)
            onRatingChanged(starValue)
        }
        cbRate1 = findViewById(R.id.cb_rate1)
        cbRate2 = findViewById(R.id.cb_rate2)
        cbRate3 = findViewById(R.id.cb_rate3)
        cbRate4 = findViewById(R.id.cb_rate4)
        cbRate5 = findViewById(R.id.cb_rate5)
        findViewById<View>(R.id.rate_2_box_2).setOnClickListener {
            updateStars(1)
            onRatingChanged(starValue)
        }
        findViewById<View>(R.id.rate_2_box_3).setOnClickListener {
            updateStars(2)
            onRatingChanged(starValue)
        }
        findViewById<View>(R.id.rate_2_box_4).setOnClickListener {
            updateStars(3)
            onRatingChanged(starValue)
        }
        findViewById<View>(R.id.rate_2_box_5).setOnClickListener {
            updateStars(4)
            onRatingChanged(starValue)
        }
    }

    var starValue: Int
        get() {
            // Checks from the fifth box down, so the highest checked box wins: with boxes 1 and 3
            // checked the result is 3, and with none checked it is 0.
            return when {
                cbRate5.isChecked -> 5
                cbRate4.isChecked -> 4
                cbRate3.isChecked -> 3
                cbRate2.isChecked -> 2
                cbRate1.isChecked -> 1
                else -> 0
            }
        }
        set(value) {
            // Values outside 0..5 are ignored. Accepted values reach updateStars one lower, so
            // starValue = 3 calls updateStars(2).
            if (value in 0..5) {
                updateStars(value-1)
            }
        }

    /**
     * A box ends up checked when its description number is at most value, e.g. value 2 checks the
     * boxes described 0 to 2, the first three stars.
     */
    fun updateStars(value: Int) {
        setCheckedUpTo(cbRate1, value)
        setCheckedUpTo(cbRate2, value)
        setCheckedUpTo(cbRate3, value)
        setCheckedUpTo(cbRate4, value)
        setCheckedUpTo(cbRate5, value)
    }

    fun onRatingChanged(rating: Int) {

    }

    fun setClickListener(listener: ClickListener) {
    }

    interface ClickListener {
        fun onClick()
    }

}
