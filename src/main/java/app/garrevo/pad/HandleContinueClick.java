/*
 * SavingsInput value sent when continue is pressed, carrying the amount as a double.
 * ContinueClickAction kind 0 creates it from the current state.
 */
package app.garrevo.pad;

public final class HandleContinueClick implements SavingsInput {
	public final double amount;

	public HandleContinueClick(double amount) {
		this.amount = amount;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HandleContinueClick)) {
			return false;
		}
		HandleContinueClick other = (HandleContinueClick) obj;
		return Double.compare(this.amount, other.amount) == 0;
	}

	@Override
	public int hashCode() {
		// Hashes the double's bit pattern, which matches the Double.compare equality above, so
		// equal instances always share a hash.
		return Double.hashCode(this.amount);
	}

	@Override
	public String toString() {
		return "HandleContinueClick(amount=" + this.amount + ")";
	}
}
