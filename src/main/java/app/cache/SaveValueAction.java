/*
 * Writes a CardLockStateAction into a BlockerPayload's preferences store under the value's own
 * key, as a coroutine body. invoke builds a fresh copy with create, runs invokeSuspend, and
 * returns Unit whatever that call returns. invokeSuspend rethrows a failed resume result before it
 * writes anything.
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

public final class SaveValueAction extends SuspendLambda implements Function2 {
    /**
     * Value to store; its key field becomes the storage key.
     */
    public final CardLockStateAction $value;
    public final BlockerPayload $tmp0;

    public SaveValueAction(BlockerPayload blockerPayload, CardLockStateAction cardLockStateAction, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = blockerPayload;
        this.$value = cardLockStateAction;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveValueAction(this.$tmp0, this.$value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveValueAction saveValueAction = (SaveValueAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result here is discarded, so callers of invoke always get Unit.
        saveValueAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferencesStore preferencesStore = this.$tmp0.store;
        CardLockStateAction cardLockStateAction = this.$value;
        // The token CardLockStateAction.class goes with the value and matches the token used by
        // the general read path in LoadValueAction.
        preferencesStore.write(cardLockStateAction.key, cardLockStateAction, CardLockStateAction.class);
        return Unit.INSTANCE;
    }
}
