/*
 * Turns one AddressEvent into an action on RaltaRelViewModel. Back and close events become
 * SendOutput effects with the matching RaltaRelOutput. A HandleButtonClick either starts address
 * verification or emits Continue with the selected address.
 */
package app.raltarel

import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput

internal class RaltaRelEventCollector(
    private val event: AddressEvent,
    private val eventSink: RaltaRelViewModel,
) {
    suspend fun collect() {
        when (event) {
            BackClicked -> {
                eventSink.sendEffect(
                    SendOutput(
                        output = RaltaRelOutput.BackClicked,
                    )
                )
            }
            CloseClickedAction -> {
                eventSink.sendEffect(
                    SendOutput(
                        output = RaltaRelOutput.CloseClicked,
                    )
                )
            }
            is HandleButtonClick -> {
                // Verification runs only when the address is deliverable and the input enables
                // code validation. An undeliverable address, or disabled validation, sends
                // Continue at once. The cast throws if eventSink.input is not a RaltaRelInput.
                if (event.selectedAddress.isDeliverable && (eventSink.input as RaltaRelInput).useCodeValidation) {
                    eventSink.verifyAddress(event)
                } else {
                    eventSink.sendEffect(
                        SendOutput(
                            output = RaltaRelOutput.Continue(
                                selectedAddress = event.selectedAddress,
                            ),
                        )
                    )
                }
            }
        }
    }
}
