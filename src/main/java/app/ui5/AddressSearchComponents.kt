@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.dispatch.WalletMainScreenContent
import com.google.maps.android.compose.MapApplier
import kotlinx.collections.immutable.ImmutableList
import com.alleria.models.api.profile.AddressSuggestion
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

object AddressSearchComponents {
    /**
     * Runs [block] with the map of the enclosing map composition, restarting it when [context] changes.
     */
    @Composable
    fun MapHost(context: Context?, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
        // Must run inside a map composition, whose applier is a MapApplier; any other applier
        // makes this cast throw ClassCastException.
        val map = (currentComposer.applier as MapApplier).map
        // Keyed on context only: a new block or map does not restart the effect, while a change of
        // context cancels the running block and starts it again.
        LaunchedEffect(context) { block(map) }
    }

    /**
     * Renders the list of address rows with back, close and manual-entry actions.
     *
     * @param selected the address suggestion the rows belong to.
     * @param addressRows rows to render.
     * @param onAddressItemClicked action invoked when a row is selected.
     * @param onEnterManuallyClicked action invoked when the manual-entry row is pressed.
     * @param onBackClicked returns to the previous screen.
     * @param onCloseClicked closes the current screen.
     */
    @Composable
    fun AddressSuggestionList(selected: AddressSuggestion, addressRows: ImmutableList<*>, onAddressItemClicked: (AddressSuggestion) -> Unit, onEnterManuallyClicked: () -> Unit, onBackClicked: () -> Unit, onCloseClicked: () -> Unit) {
        // All callbacks and rows go into the content lambda; this function keeps no state of its
        // own.
        AppButton(content = WalletMainScreenContent(onBackClicked, onCloseClicked, addressRows, onAddressItemClicked, selected, onEnterManuallyClicked))
    }

    /**
     * Returns [modifier] followed by [ifTrue] when [condition] holds and by [ifFalse] otherwise.
     */
    fun selectModifier(modifier: Modifier, condition: Boolean, ifTrue: Modifier, ifFalse: Modifier): Modifier =
        if (condition) modifier.then(ifTrue) else modifier.then(ifFalse)

}
