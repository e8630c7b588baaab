/*
 * State for the bottom-sheet picker: the option strings, the selected index into them, the labels,
 * and whether the button is enabled.
 */
package app.valnodex

import kotlinx.collections.immutable.ImmutableList
import app.parcel2.LabelProvider

data class ValnoDexBottomSheetViewState(
    val items: ImmutableList<String>,
    val selectedIndex: Int,
    val isRequestIncrease: Boolean,
    val headerSubtitle: LabelProvider,
    val pickerSubtitle: LabelProvider,
    val buttonText: LabelProvider,
    val isButtonEnabled: Boolean
)
