/*
 * Copies the address of a HandleContinueClick into either an AddressEntryStateHolder or an
 * AddressEntryViewState and returns the updated copy.
 */
package app.addressentry

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryStateHolder

class AddressStateUpdater(
    private val action: HandleContinueClick,
    private val index: Int,
) : (Any) -> Any {

    // Index 0 updates the state holder, any other index the view state.
    override fun invoke(receiver: Any): Any =
        when (index) {
            0 -> {
                // The receiver's type must match the index. Any other type makes the cast throw
                // ClassCastException.
                val holder = receiver as AddressEntryStateHolder
                holder.copy(address = action.address)
            }

            else -> {
                val viewState = receiver as AddressEntryViewState
                val address = action.address
                // Null line2, state and zip become empty strings.
                viewState.copy(
                    streetLine = address.line1,
                    secondary = address.line2 ?: "",
                    city = address.city,
                    state = address.state ?: "",
                    zipCode = address.zip ?: "",
                )
            }
        }
}
