/*
 * Click listener for the audio details screen that calls toggleVisible on the fragment's view
 * model each time it is clicked.
 */
package gallery.audio;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final AudioDetailsFragment fragment;

    public BackClickListener(AudioDetailsFragment audioDetailsFragment) {
        this.fragment = audioDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.viewModel.toggleVisible();
    }
}
