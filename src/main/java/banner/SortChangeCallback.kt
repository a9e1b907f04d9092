package banner

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Called when the sort dialog saves a new order: asks the vault screens to reload ("refresh"), so
 * their lists come back in the new order.
 */
class SortChangeCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        LiveEventBus.get("refresh", String::class.java).post("is_sort_$kind")
    }
}
