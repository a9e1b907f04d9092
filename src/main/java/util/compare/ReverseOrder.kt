package util.compare

/** Represents a comparator that imposes the reverse of the natural ordering on a collection of [Comparable] objects. */
object ReverseOrder : Comparator<Comparable<Any>> {
    /**
     * Arguments are swapped, so larger values sort first.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
