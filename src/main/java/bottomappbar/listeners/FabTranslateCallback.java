package bottomappbar.listeners;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FloatingActionButton callback that places the button using the bar's x value for a stored index,
 * then passes a further callback to the button's j method.
 */
public final class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final int barIndex;
    public final BottomAppBar bottomAppBar;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int i) {
        this.bottomAppBar = bottomAppBar;
        this.barIndex = i;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public final void a(FloatingActionButton floatingActionButton) {
        // The horizontal offset comes from bottomAppBar.x(barIndex) and is applied as
        // translationX.
        floatingActionButton.setTranslationX(bottomAppBar.x(barIndex));
        floatingActionButton.j(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bottomAppBar = FabTranslateCallback.this.bottomAppBar;
                int i = BottomAppBar.f0;
            }
        }, true);
    }
}
