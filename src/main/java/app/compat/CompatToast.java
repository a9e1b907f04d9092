package app.compat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * A plain text toast for Android 7.1, where a toast whose window token has already gone makes
 * WindowManager.addView throw BadTokenException and crash the app. The toast's window manager is
 * wrapped so that this one failure only drops the toast.
 */
public final class CompatToast {
    private final Toast toast;

    private CompatToast(Toast toast) {
        this.toast = toast;
    }

    public static CompatToast makeText(Context context, CharSequence text) {
        return new CompatToast(Toast.makeText(new SafeContext(context), text, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }

    /** Hands the toast a window manager that swallows BadTokenException from addView. */
    private static final class SafeContext extends ContextWrapper {
        SafeContext(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            // The toast asks the application context for its window manager, so it must be this.
            return this;
        }

        @Override
        public Object getSystemService(String name) {
            Object service = getBaseContext().getSystemService(name);
            if (!Context.WINDOW_SERVICE.equals(name) || service == null) {
                return service;
            }
            return Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class},
                    (proxy, method, args) -> {
                        try {
                            return method.invoke(service, args);
                        } catch (InvocationTargetException e) {
                            if (e.getCause() instanceof WindowManager.BadTokenException) {
                                return null;
                            }
                            throw e.getCause();
                        }
                    });
        }
    }
}
