package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Static holder that R8 merged into this package: the site names for which the browser has already
 * shown its no-copyright dialog in this process.
 */
public final class d_2 {
    public static ArrayList<String> a;
}
