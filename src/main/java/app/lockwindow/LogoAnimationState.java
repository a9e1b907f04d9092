/*
 * Mutable state shared by the logo animation listeners. It holds the bindings they animate, the
 * list of animators they start, and moveDuration, which shrinks on each run.
 */
package app.lockwindow;

import com.talvelor.applock.databinding.LockNewWindowAppBinding;
import com.talvelor.applock.databinding.LockWindowLogoViewBinding;

import java.util.ArrayList;

public final class LogoAnimationState {
    public LockNewWindowAppBinding lockBinding;
    public LockWindowLogoViewBinding logoBinding;
    public ArrayList animators;
    public long moveDuration;
    public long downTime;
}
