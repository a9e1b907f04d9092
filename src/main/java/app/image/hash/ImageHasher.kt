package app.image.hash

/** The shared perceptual hasher, its DCT coefficients set up once for the block size. */
object ImageHasher {
    val hasher: PerceptualHash by lazy {
        PerceptualHash().apply {
            // DCT-II normalisation: 1/sqrt(2) for the DC term, 1 for every other frequency.
            coefficients = DoubleArray(PerceptualHash.blockSize) { if (it == 0) 1 / Math.sqrt(2.0) else 1.0 }
        }
    }
}
