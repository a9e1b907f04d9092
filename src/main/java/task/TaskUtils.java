/*
 * race joins two tasks into one Task2 by registering a single TaskForwarder on both. They
 * therefore share one completion source, one AtomicBoolean and one cancellation source.
 */
package task;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

import measurement.DirectExecutor;

import tasks.Task2;

public final class TaskUtils {
   /**
    * Passed with each continuation in race; one static instance serves every call.
    */
   public static final DirectExecutor executor = new DirectExecutor();

   public static Task2 race(Task task, Task task2) {
      CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
      TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationTokenSource.a);
      AtomicBoolean atomicBoolean = new AtomicBoolean(false);
      TaskForwarder continuation = new TaskForwarder(taskCompletionSource, atomicBoolean, cancellationTokenSource);
      task.i(executor, continuation);
      task2.i(executor, continuation);
      return taskCompletionSource.a;
   }
}
