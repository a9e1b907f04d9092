package app.analytics;

import Gf.q_2;

public final class SwitchFactory implements Uf.a_2 {
	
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
			return q_2.a;
		}
	}
}
