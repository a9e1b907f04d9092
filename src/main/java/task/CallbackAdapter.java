/*
 * Adapts one target object to three callback interfaces, and the interface through which it is
 * called decides the cast. The target must therefore match the caller: a PlayerStateInfo for
 * invoke, a PrivacyBrowserActivity for onSoftInputChanged, and a Runnable for then.
 */
package task;

import util.ListenerList;

import playback.PlayerEventListener;
import playback.PlayerStateInfo;
import util.KeyboardHelper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.talvelor.browser.home.PrivacyBrowserActivity;

public final class CallbackAdapter implements Continuation, ListenerList.Event, KeyboardHelper.SoftInputListener {
   public final Object target;

   public CallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public void invoke(Object arg) {
      ((PlayerEventListener)arg).onPlaybackErrorChanged(((PlayerStateInfo)this.target).playbackError);
   }

   @Override
   public void onSoftInputChanged(int v) {
      PrivacyBrowserActivity.handleSoftInputChanged((PrivacyBrowserActivity)this.target, v);
   }

   @Override
   public Object then(Task task) {
      ((Runnable)this.target).run();
      return Tasks.e(null);
   }
}
