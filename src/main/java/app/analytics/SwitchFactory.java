/*
 * Function0 whose result depends on the type given at construction: 0 yields a new mf.m_2, and
 * every other value yields Unit.INSTANCE.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchFactory implements Function0 {
	
	public final int type;

	public SwitchFactory(int i) {
		this.type = i;
	}
	
	@Override
	public final Object invoke() {
		switch (type) {
		case 0:
			return new mf.m_2();
		default:
			return Unit.INSTANCE;
		}
	}
}
