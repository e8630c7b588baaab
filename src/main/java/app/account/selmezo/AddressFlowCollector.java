/*
 * Continuation for a suspended ValueEmitter.emit call: resuming stores the result, sets the sign
 * bit of label and calls emit again on the same collector with a null value and this object.
 */
package app.account.selmezo;

import flows.ValueEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressFlowCollector extends ContinuationImpl {
    public final ValueEmitter collector;
    public Object result;
    public int label;

    public AddressFlowCollector(ValueEmitter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
