package app.valnodex

import ao.SizedList
import app.parcel2.LabelProvider

/**
 * selectedIndex refers to a position in items.
 */
data class ValnoDexBottomSheetViewState(
    val items: SizedList<String>,
    val selectedIndex: Int,
    val isRequestIncrease: Boolean,
    val headerSubtitle: LabelProvider,
    val pickerSubtitle: LabelProvider,
    val buttonText: LabelProvider,
    val isButtonEnabled: Boolean
)
