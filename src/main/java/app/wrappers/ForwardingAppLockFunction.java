/*
 * Dispatches a one-argument callback by kind. Kind 0 passes a Long to
 * CleanHomeActivity.updateSimilarSize and returns its result. Any other kind passes a Boolean to
 * AppLockProviderImpl.dismissHidePermissionDialog and returns Unit.INSTANCE. Casts happen only on
 * invoke.
 */
package app.wrappers;

import com.talvelor.applock.provider.AppLockProviderImpl;
import com.talvelor.clean.home.CleanHomeActivity;
import kotlin.jvm.functions.Function1;

public final class ForwardingAppLockFunction implements Function1 {
  public final int kind;
  public final Object target;

  public ForwardingAppLockFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke(Object p0) {
    switch (kind) {
      case 0: return CleanHomeActivity.updateSimilarSize((CleanHomeActivity) target, (java.lang.Long) p0);
      default:
        ((AppLockProviderImpl) target).dismissHidePermissionDialog((java.lang.Boolean) p0);
        return kotlin.Unit.INSTANCE;
    }
  }
}
