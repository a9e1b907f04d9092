package tasks;

import android.view.View;

import com.google.android.material.color.MaterialColors;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Helpers the callers reach from Java: starting a coroutine in a scope, and reading a theme colour.
 */
public final class DeleteTask {
    /**
     * Kotlin's scope.launch(context) { block } with default arguments: bit 1 of mask (or a null
     * context) means no context was given, so the scope's own context is used.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext used = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, block);
    }

    /** The colour the view's theme gives the attribute. */
    public static int resolveColor(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }
}
