/*
 * One instance is registered on two tasks and checks each of them as it reports. If n() is true,
 * k() is passed to the completion source's d; otherwise a non-null j() goes to c; otherwise the
 * shared flag decides the last branch.
 */
package task;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskForwarder implements Continuation {
   public final TaskCompletionSource completionSource;
   public final AtomicBoolean completed;
   public final CancellationTokenSource cancellationSource;

   public TaskForwarder(TaskCompletionSource completionSource, AtomicBoolean completed, CancellationTokenSource cancellationSource) {
      this.completionSource = completionSource;
      this.completed = completed;
      this.cancellationSource = cancellationSource;
   }

   @Override
   public final Object then(Task task) {
      if (task.n()) {
         this.completionSource.d(task.k());
      } else if (task.j() != null) {
         this.completionSource.c(task.j());
      } else if (this.completed.getAndSet(true)) {
         // cancel only once both tasks were cancelled
         this.cancellationSource.a.a.t(null);
      }

      return Tasks.e(null);
   }
}
