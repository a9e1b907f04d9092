package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The name R8 gave FragmentActivity in the code: the type of a fragment's host (l_2.g()) and of the
 * activities handed to the browser settings. The app's activities extend it through
 * app.ui.AppContext.
 */
public class q_2 extends AppCompatActivity {
}
