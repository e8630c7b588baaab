package app.garrevo.pad;

/**
 * Stateless event used through the single instance; every instance is equal and shares a fixed
 * hash.
 */
public final class ShowUnableToUpdateDebitCardDialog implements SavingsEvent {
	public static final ShowUnableToUpdateDebitCardDialog instance = new ShowUnableToUpdateDebitCardDialog();

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowUnableToUpdateDebitCardDialog)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return -175314102;
	}

	public String toString() {
		return "ShowUnableToUpdateDebitCardDialog";
	}
}
