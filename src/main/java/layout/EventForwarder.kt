/*
 * Adapts a BalanceEventReceiver to a function type, forwarding each BalanceLoadedEvent to onEvent.
 */
package layout

import C0.BalanceEventReceiver

public class EventForwarder(public val receiver: BalanceEventReceiver) : Function1<BalanceLoadedEvent, Unit> {
    public override operator fun invoke(event: BalanceLoadedEvent) {
        receiver.onEvent(event)
    }
}
