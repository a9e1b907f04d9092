package app.core3;

import android.ac.be.core.GestureViewManager;
import android.ac.be.core.component.PatternViewComponent;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.measurement.zzgl;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzhs;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzot;
import com.google.android.gms.measurement.internal.zzpf;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

/**
 * One Runnable serving two tasks; the constructor fixes kind, which selects the branch in run.
 */
public final class TaskRunnable implements Runnable {
	public final Object target;
	public final int kind;
	public final Object argument;

	public TaskRunnable( final PatternViewComponent target, final String argument ) {
		kind = 0;
		this.target = target;
		this.argument = argument;
	}

	public TaskRunnable( final zzjc target, final zzr argument ) {
		kind = 1;
		this.argument = argument;
		this.target = Objects.requireNonNull( target );
	}

	@Override
	public void run() {
		// Any kind other than 0 takes the second branch, whose casts hold only for objects built
		// by the second constructor.
		switch( kind ) {
			case 0:
				__run( target, ( String ) argument );
				break;
			default:
				run( ( zzjc ) target, ( zzr ) argument );
				break;
		}
	}

	private static void __run( final Object counter, final String message ) {
		int callCount = PatternViewComponent.callCount;
		PatternViewComponent component = ( PatternViewComponent ) counter;
		GestureViewManager gestureManager = component.gestureManager;
		// The dispatch is skipped while the component has no gesture manager.
		if( gestureManager != null ) {
			gestureManager.dispatchMode( 1, message, component.currentMode );
		}
	}

	private void run( final zzjc service, final zzr appInfo ) {
		service.a.A();
		zzpf manager = service.a;
		manager.d().j();
		manager.k0();
		Preconditions.h(appInfo);
		final String appId = appInfo.a;
		Preconditions.e(appId);
		// With flag zzfx.A0 set, G is called with a cutoff of now minus the zzfx.e value, at most
		// deleteInt times; otherwise with 0 and the app id. Both loops stop at the first false.
		if ( manager.d0().t(null, zzfx.A0) ) {
			( (DefaultClock) manager.h()).getClass();
			final long currentTimeMillis = System.currentTimeMillis();
			final int deleteInt = manager.d0().r(null, zzfx.j0);
			manager.d0();
			final long millis = ( Long ) zzfx.e.a( null );
			for( int i = 0; i < deleteInt; ++i ) {
				if ( !manager.G(currentTimeMillis - millis, null)) {
					break;
				}
			}
		} else {
			manager.d0();
			final long intValue = ( (Integer) zzfx.l.a( null ) ).intValue();
			for( int i = 0; i < intValue; ++i ) {
				if ( !manager.G(0L, appId) ) {
					break;
				}
			}
		}
		if ( manager.d0().t(null, zzfx.B0)) {
			manager.d().j();
			manager.F();
		}
		final zzin uploadEligibility = zzin.zzb( appInfo.E );
		final zzot uploadChecker = manager.j;
		uploadChecker.j();
		// A client-side upload runs only for CLIENT_UPLOAD_ELIGIBLE, when zzot.m returns false,
		// and when the config exists, zzp is true and zzq().zzd() is non-empty.
		if (uploadEligibility == zzin.CLIENT_UPLOAD_ELIGIBLE && !zzot.m(appId)) {
			final zzhs store = uploadChecker.b.a;
			zzpf.S(store);
			final zzgl config = store.v(appId);
			if (config != null && config.zzp() && !config.zzq().zzd().isEmpty()) {
				manager.c().n.b("[sgtm] Going background, trigger client side upload. appId", appId);
				( (DefaultClock) manager.h()).getClass();
				manager.r(System.currentTimeMillis(), appId);
			}
		}
	}
}
