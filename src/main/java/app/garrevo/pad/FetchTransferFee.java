/*
 * Immutable SavingsInput value that carries an entered amount as a double, with value-based
 * equals, hashCode and toString.
 */
package app.garrevo.pad;

public final class FetchTransferFee implements SavingsInput {
	public final double enteredValue;

	public FetchTransferFee(double enteredValue) {
		this.enteredValue = enteredValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FetchTransferFee)) {
			return false;
		}
		FetchTransferFee other = (FetchTransferFee) obj;
		// Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, which
		// keeps equals consistent with Double.hashCode.
		return Double.compare(this.enteredValue, other.enteredValue) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(this.enteredValue);
	}

	@Override
	public String toString() {
		return "FetchTransferFee(enteredValue=" + this.enteredValue + ")";
	}
}
