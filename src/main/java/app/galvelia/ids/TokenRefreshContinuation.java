/*
 * Keeps the state of one ActivityCardsLoader.getActivityCards call while it is suspended, and on
 * resume passes itself back into that method.
 */
package app.galvelia.ids;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public String token;
    public Object state;
    public int step;
    public Object value;
    public Object result;
    public int label;
    public final ActivityCardsLoader loader;

    public TokenRefreshContinuation(ActivityCardsLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption of the stored call rather than a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.getActivityCards(this);
    }
}
