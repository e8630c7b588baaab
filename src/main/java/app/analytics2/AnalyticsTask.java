/*
 * Runs one of two deferred actions, chosen by kind, which each constructor fixes. Kind 0 forwards
 * its stored values to a_2.a and returns that result. Kind 1 copies a list item into one state,
 * hands that state's value to a callback, then sets a second state to false.
 */
package app.analytics2;

import app.coordinator.MutableState;

import functions.Function0;
import functions.Function1;

import ao.SizedCollectionList;

import com.braze.models.outgoing.BrazeProperties;

import java.math.BigDecimal;

import lang.Unit;

/**
 * Kind 0 builds a Braze event from the stored values; kind 1 stores the selected list item
 * in a state, passes it to a callback and clears a flag state.
 */
public final class AnalyticsTask implements Function0 {
    /**
     * Field types depend on kind: kind 0 stores a BrazeProperties, two Strings and a BigDecimal;
     * kind 1 stores a SizedCollectionList, a Function1 and two MutableStates.
     */
    public final Object target, name, currency, amount;
    public final int kind, index;

    public AnalyticsTask(BrazeProperties target, String name, String currency, BigDecimal amount, int index) {
        kind = 0;
        this.target = target;
        this.name = name;
        this.currency = currency;
        this.amount = amount;
        this.index = index;
    }

    public AnalyticsTask(SizedCollectionList target, int index, Function1 name, MutableState currency, MutableState amount) {
        kind = 1;
        this.target = target;
        this.index = index;
        this.name = name;
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                BigDecimal amount1 = (BigDecimal) amount;
                int _shift = index;
                return com.braze.models.outgoing.event.a_2.a((BrazeProperties) target, (String) name, (String) currency, amount1, _shift);
            }
            default: {
                // A non-String item throws ClassCastException at the cast below, and the flag
                // stays unchanged if the callback throws.
                Object obj = ((SizedCollectionList) target).get(index);
                MutableState mutableState = (MutableState) currency;
                mutableState.setValue((String) obj);
                Object value = mutableState.getValue();
                ((Function1) name).invoke(value);
                ((MutableState) amount).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
