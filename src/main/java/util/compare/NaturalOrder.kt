package util.compare

/** Represents a comparator that imposes the natural ordering on a collection of [Comparable] objects. */
object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    /**
     * Reversing twice returns this same object, via ReverseOrder.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
