/*
 * Keeps the state of one GetAllDigitalWalletInformation.getAllDigitalWalletInformation call while
 * it is suspended, and on resume passes itself back into that method.
 */
package app.galvelia.ids;

import cards.CardOrderDetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public GetAllDigitalWalletInformation loaderRef;
    public CardOrderDetails cardOrderDetails;
    public Object result;
    public int label;
    /**
     * The loader whose suspended call this continuation belongs to; invokeSuspend always re-enters
     * this one, not loaderRef.
     */
    public final GetAllDigitalWalletInformation informationLoader;

    public SessionContinuation(GetAllDigitalWalletInformation informationLoader, ContinuationImpl completion) {
        super(completion);
        this.informationLoader = informationLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption of the stored call rather than a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.informationLoader.getAllDigitalWalletInformation(null, this);
    }
}
