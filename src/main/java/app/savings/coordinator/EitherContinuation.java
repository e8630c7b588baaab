/*
 * Keeps the suspended state of SavingsCoordinatorViewModel.refreshSavings. The Either values,
 * counters, flag and state fields hold locals across suspensions, and resuming stores the result
 * and calls refreshSavings again.
 */
package app.savings.coordinator;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EitherContinuation extends ContinuationImpl {
    public Object input;
    public Either either;
    public int count;
    public int index;
    public boolean flag;
    public Object value;
    public Object result;
    public Object state;
    public final SavingsCoordinatorViewModel owner;
    public int stateBits;
    public Either resultEither;

    public EitherContinuation(SavingsCoordinatorViewModel savingsCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // refreshSavings takes only the owner and this continuation, with no null placeholder
        // argument.
        return SavingsCoordinatorViewModel.refreshSavings(this.owner, this);
    }
}
