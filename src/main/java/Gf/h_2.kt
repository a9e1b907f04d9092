package Gf

/** The name R8 gave Kotlin's Pair in the code. */
typealias h_2<A, B> = Pair<A, B>
