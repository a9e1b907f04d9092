/*
 * Queues work on an ExecutorService by building each new task from the previous one, so successive
 * calls form a chain held in lastTask.
 */
package task;

import background.BackgroundTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
   public final ExecutorService executorService;
   public final Object lock = new Object();
   public Task<?> lastTask = Tasks.e(null);

   public SerialExecutor(ExecutorService executorService) {
      this.executorService = executorService;
   }

   public final Task<Void> enqueue(Runnable runnable) {
      // The lock makes reading and replacing lastTask a single step, so two concurrent enqueues
      // cannot both build on the same previous task.
      synchronized (this.lock) {
         this.lastTask = this.lastTask.i(this.executorService, new CallbackAdapter(runnable));
         return (Task<Void>) this.lastTask;
      }
   }

   public final Task enqueueTask(BackgroundTask backgroundTask) {
      synchronized (this.lock) {
         this.lastTask = this.lastTask.i(this.executorService, new DeleteCallback(backgroundTask));
         return this.lastTask;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      // Runs directly on the service, outside the lastTask chain.
      this.executorService.execute(runnable);
   }
}
