/*
 * Maps one autocontribution event onto the screen state. invoke takes the current
 * AutoContributionsStateHolder and returns what AutoContributionsStateHolder.copy yields when
 * given the event's amount, date or frequency.
 */
package com.alleria.wallet.savings.impl.autocontributions;

// Applies the state update that belongs to the wrapped event; variant selects which one
public final class AutoContributionsStateReducer implements Im.k_2 {
    public final int variant;
    public final AutoContributionsEvent source;

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 reads the amount, 1 the date, and any other value the frequency; the source
        // must be the matching event class, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return AutoContributionsStateHolder.copy((AutoContributionsStateHolder) obj, null, null, ((HandleAmountChange) this.source).amount, 7);
            case 1:
                return AutoContributionsStateHolder.copy((AutoContributionsStateHolder) obj, null, ((HandleDateChange) this.source).date, null, 11);
            default:
                return AutoContributionsStateHolder.copy((AutoContributionsStateHolder) obj, ((HandleFrequencyChange) this.source).contributionFrequency, null, null, 13);
        }
    }

    public AutoContributionsStateReducer(AutoContributionsEvent source, int variant) {
        this.variant = variant;
        this.source = source;
    }
}
