package app.savings.coordinator

/**
 * Opens the amount input of the savings flow: [availableAmountInCents] caps the amount, the title
 * and the fund source (text and icon) are resources; [showLater] shows the "later" option.
 */
data class NavigateToInput(
    @JvmField val showLater: Boolean,
    @JvmField val availableAmountInCents: Int,
    @JvmField val titleRes: Int,
    @JvmField val fundSourceTextRes: Int,
    @JvmField val fundSourceIconRes: Int,
) : SavingsNavEvent
