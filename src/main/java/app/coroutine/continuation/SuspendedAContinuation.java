/*
 * Resume state for MarqetaTokenRepository.fetchClientAccessToken. On resume it stores the result,
 * sets the sign bit of label and calls that method again with itself, passing null as the first
 * argument.
 */
package app.coroutine.continuation;

public final class SuspendedAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MarqetaTokenRepository repository;

    public Object result;

    public int label;

    public SuspendedAContinuation(MarqetaTokenRepository marqetaTokenRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = marqetaTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchClientAccessToken(null, this);
    }
}
