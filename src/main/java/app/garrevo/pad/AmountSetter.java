/*
 * Callback that unboxes a Double argument and writes it into the shared MutableDoubleState,
 * returning Unit. Both kind branches perform the same write, so kind does not change the effect.
 */
package app.garrevo.pad;

import app.coordinator.MutableDoubleState;
import app.functions.Function1;
import app.runtime.Unit;

public final class AmountSetter implements Function1 {
	public final MutableDoubleState state;
	public final int kind;

	public AmountSetter(MutableDoubleState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object invoke(Object argument) {
		int kind = this.kind;
		// A null argument throws NullPointerException when it is unboxed.
		Double value = (Double) argument;
		switch (kind) {
			case 0:
				double arg = value;
				this.state.setDoubleValue(arg);
				return Unit.INSTANCE;
			default:
				double amount = value;
				this.state.setDoubleValue(amount);
				return Unit.INSTANCE;
		}
	}
}
