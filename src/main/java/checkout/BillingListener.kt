package checkout

/** The product whose purchase is under way, with the price it is offered at. */
interface BillingListener {
    fun getPriceInfo(): PriceInfo?

    /** value in micros of currency (ISO 4217 code). */
    class PriceInfo(val value: Long, val currency: String)
}
