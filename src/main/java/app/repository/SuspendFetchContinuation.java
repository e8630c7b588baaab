/*
 * Keeps the state of a suspended LocationPreferencesStore.updatePreferences call; resuming stores
 * the value in result, sets label's sign bit, and calls updatePreferences with a null argument and
 * itself.
 */
package app.repository;

import zm.c_2;

public final class SuspendFetchContinuation extends c_2 {
    /**
     * Public and never assigned in this class, so any value it holds is set from outside.
     */
    public LocationPreferencesStore savedStore;
    public Object result;
    public final LocationPreferencesStore this$0;
    public int label;


    public SuspendFetchContinuation(LocationPreferencesStore store, c_2 continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePreferences(null, this);
    }
}
