package app.garrevo.pad;

import app.coordinator.ComposerLabels;

/**
 * One-off event showing a toast from a string resource id; events with the same id are equal.
 */
public final class ShowToast implements SavingsEvent {
	public final int messageRes;

	public ShowToast(int messageRes) {
		this.messageRes = messageRes;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowToast)) {
			return false;
		}
		ShowToast other = (ShowToast) obj;
		return this.messageRes == other.messageRes;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.messageRes);
	}

	@Override
	public String toString() {
		return ComposerLabels.appendSuffix(new StringBuilder("ShowToast(messageRes="), this.messageRes, ")");
	}
}
