/*
 * Lists ReasonItem texts as toggleable chips. Each bind styles the text from the item's selected
 * flag and attaches a ReasonClickListener that flips that flag. getSelectedItems later reads the
 * choices back by scanning the same items. Typeface and pixel text size are applied once, when a
 * holder is created.
 */
package app.feedback.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lock.verify.SixPinSetupCallback
import app.lifecycle.ContextColors
import model.PickerConfig
import model.ReasonItem

public class ReasonAdapter(
    val items: ArrayList<ReasonItem>,
    val config: PickerConfig,
    val feedback: SixPinSetupCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns a new list in item order, which is empty when nothing is selected. Its elements are
     * the same ReasonItem objects, so later toggles change them too.
     */
    fun getSelectedItems(): ArrayList<ReasonItem> {
        val selectedItems = ArrayList<ReasonItem>()
        for (item in items) {
            if (item.selected) {
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    /**
     * A new listener is attached on every bind, so a recycled holder toggles the item it currently
     * shows.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val reasonHolder = holder as ReasonHolder
        reasonHolder.typeText.text = items[position].text

        // Применяем соответствующий стиль для выбранного/невыбранного состояния
        applyReasonStyle(reasonHolder.typeText, items[position].selected)

        // Обработка клика на элементе
        reasonHolder.itemView.setOnClickListener(
            ReasonClickListener(items[position], this, reasonHolder)
        )
    }

    /**
     * Применяет стиль к причине в зависимости от её состояния (выбрана/не выбрана)
     */
    fun applyReasonStyle(textView: TextView, isSelected: Boolean) {
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's look.
        if (isSelected) {
            // Стиль для выбранной причины
            textView.setBackgroundResource(config.reasonSelectedBackground)
            textView.setTextColor(ContextColors.getColor(textView.context, config.reasonSelectedTextColor))
        } else {
            // Стиль для невыбранной причины
            textView.setBackgroundResource(config.reasonBackground)
            textView.setTextColor(ContextColors.getColor(textView.context, config.reasonTextColor))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflate the layout
        val view =
            LayoutInflater.from(parent.context)
                .inflate(2131493044, parent, false)
        val holder = ReasonHolder(view)
        holder.typeText = view.findViewById(2131297846) // R.id.tv_type

        // A null typeface leaves the layout's default font in place.
        val typeface = config.reasonTypeface
        if (typeface != null) {
            holder.typeText.setTypeface(typeface)
        }
        // The size is already in pixels, so it is set in PX to avoid scaling it twice.
        holder.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.reasonTextSize.toFloat())


        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ReasonHolder : RecyclerView.ViewHolder {
        lateinit var typeText: TextView

        constructor(itemView: View) : super(itemView) {
        }
    }
}
