/*
 * Frame for a suspended LocationsLoader.loadLocations call with room for two booleans, an int and
 * the loader; invokeSuspend saves the resumed value and re-enters loadLocations.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLocationsContinuation extends ContinuationImpl {
    public LocationsLoader L$0;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public Object result;
    public int label;
    public final LocationsLoader this$0;

    public LoadLocationsContinuation(LocationsLoader locationsLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = locationsLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and false go in for the three leading arguments; only this object is non-constant.
        return this.this$0.loadLocations(null, false, false, this);
    }
}
