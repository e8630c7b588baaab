package app.valsavex.navigation

/**
 * Event for navigating to the monetary input pad.
 */
internal data class NavigateToGarreVoPad(
    val limit: Double?,
    val balanceLastUpdateTime: Long?,
    val showLastTransferDialog: Boolean,
) : ValsaVexEffect
