package Yf;

import kotlin.random.Random;

/**
 * The name R8 gave Kotlin's Random in the code: b is the default generator and c(from, until) its
 * nextInt(from, until).
 */
public final class c_2 {
    public static final c_2 b = new c_2();

    public int c(int from, int until) {
        return Random.Default.nextInt(from, until);
    }
}
