/*
 * State object for resuming EncryptedPreferencesStorage.login, with fields for the host, a key and
 * a value.
 */
package app.cache.flow;

import app.coroutines.impl.Continuation2;

/**
 * Continuation for EncryptedPreferencesStorage.login.
 */
public final class StoreCallContinuation extends Continuation2 {

    public EncryptedPreferencesStorage savedHost;
    public String savedKey;
    public String savedValue;
    public Object result;
    public int label;
    public final EncryptedPreferencesStorage host;

    public StoreCallContinuation(EncryptedPreferencesStorage host, Continuation2 parent) {
        super(parent);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After saving the resumed value and setting the sign bit of label, login is re-entered
        // with null key and value arguments and this object.
        this.label |= Integer.MIN_VALUE;
        EncryptedPreferencesStorage storage = this.host;
        Object obj2;
        obj2 = storage.login(null, null, this);
        return obj2;
    }
}
