package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows or hides the splash's task in the recent-apps list: hidden while a
 * lock password is set, so the locked content never shows in the task preview.
 */
public final class SetExcludeFromRecentCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final int taskId;
    public final Activity activity;
    public final boolean exclude;

    public SetExcludeFromRecentCoroutine(Context context, int taskId, Activity activity, boolean exclude, Continuation<?> completion) {
        this.context = context;
        this.taskId = taskId;
        this.activity = activity;
        this.exclude = exclude;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
        if (tasks != null) {
            for (ActivityManager.AppTask task : tasks) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                int id = Build.VERSION.SDK_INT >= 29 ? info.taskId : info.id;
                if (id == taskId) {
                    task.setExcludeFromRecents(exclude);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
