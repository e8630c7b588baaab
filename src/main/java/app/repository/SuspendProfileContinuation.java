package app.repository;

import zm.c_2;

/**
 * Holds the state of getCachedValsaVexCode across a suspension; savedRepository keeps the
 * repository for use after resuming.
 */
public final class SuspendProfileContinuation extends c_2 {
    public ValsaVexRepository savedRepository;
    public Object result;
    public final ValsaVexRepository this$0;
    public int label;


    public SuspendProfileContinuation(ValsaVexRepository valsaVexRepository, c_2 continuation) {
        super(continuation);
        this.this$0 = valsaVexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-entering with this continuation makes getCachedValsaVexCode resume rather than start a
        // new lookup.
        return this.this$0.getCachedValsaVexCode(this);
    }
}
