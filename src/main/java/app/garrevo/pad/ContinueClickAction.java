/*
 * Click handler that reads the current amount from a shared MutableDoubleState and sends a
 * continue event to onClick. Kind 0 sends the raw double in a HandleContinueClick, and any other
 * kind sends a cent amount in SavingsInputOutput$ContinueClicked.
 */
package app.garrevo.pad;

import app.coordinator.MutableDoubleState;
import app.functions.Function0;
import app.functions.Function1;
import app.runtime.Unit;
import app.text3.CurrencyFormat;
import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput$ContinueClicked;
import java.math.BigDecimal;

public final class ContinueClickAction implements Function0 {
	public final int kind;
	public final Function1 onClick;
	public final MutableDoubleState state;

	public ContinueClickAction(Function1 onClick, MutableDoubleState state, int kind) {
		this.kind = kind;
		this.onClick = onClick;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				HandleContinueClick fee =
					new HandleContinueClick(this.state.getDoubleValue());
				this.onClick.invoke(fee);
				return Unit.INSTANCE;
			default:
				// Going through String.valueOf keeps the double's short decimal text, so 12.3
				// becomes BigDecimal 12.3 rather than its long binary expansion.
				BigDecimal amount =
					new BigDecimal(String.valueOf(this.state.getDoubleValue()));
				long centLong = CurrencyFormat.dollarsToCents(amount);

				this.onClick.invoke(new SavingsInputOutput$ContinueClicked(centLong));
				return Unit.INSTANCE;
		}
	}
}
