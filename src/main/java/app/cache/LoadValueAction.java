/*
 * Reads one value for a stored key from a BlockerPayload's preferences store, inside a coroutine
 * body. invoke makes a fresh copy through create, carrying the payload and key, and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed resume result. It then picks the class
 * token for PreferencesStore.read from the class name of CardLockStateAction.
 */
package app.cache;

import app.store.PreferencesStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadValueAction extends SuspendLambda implements Function2 {
    /**
     * Key passed unchanged to whichever read call is taken.
     */
    public final String $key;
    /**
     * Payload whose store field supplies the PreferencesStore.
     */
    public final BlockerPayload $tmp0;

    public LoadValueAction(BlockerPayload blockerPayload, String str, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = blockerPayload;
        this.$key = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadValueAction(this.$tmp0, this.$key, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadValueAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferencesStore preferencesStore = this.$tmp0.store;
        // Boxed primitive types are read through their primitive class.
        String name = CardLockStateAction.class.getName();
        // The switch matches the name's hash first and then confirms with equals, because
        // different strings can share a hash. A hash match whose text differs breaks out to the
        // general read below.
        switch (name.hashCode()) {
            case -2056817302:
                if (!name.equals("java.lang.Integer")) {
                    break;
                } else {
                    return (CardLockStateAction) preferencesStore.read(Integer.TYPE, this.$key);
                }
            case -527879800:
                if (!name.equals("java.lang.Float")) {
                    break;
                } else {
                    return (CardLockStateAction) preferencesStore.read(Float.TYPE, this.$key);
                }
            case 344809556:
                if (!name.equals("java.lang.Boolean")) {
                    break;
                } else {
                    return (CardLockStateAction) preferencesStore.read(Boolean.TYPE, this.$key);
                }
            case 398795216:
                if (!name.equals("java.lang.Long")) {
                    break;
                } else {
                    return (CardLockStateAction) preferencesStore.read(Long.TYPE, this.$key);
                }
        }
        // Any name other than the four boxed types is read with CardLockStateAction.class itself
        // as the token.
        return preferencesStore.read(CardLockStateAction.class, this.$key);
    }
}
