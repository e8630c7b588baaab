package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetInput

/**
 * Event to show the EBT cash PIN entry bottom sheet.
 */
internal data class NavigateToValsaVexPinEntryBottomSheet(
    val input: ValsaVexPinEntryBottomSheetInput,
    val showLastBalanceCheckDialog: Boolean,
) : ValsaVexEffect
