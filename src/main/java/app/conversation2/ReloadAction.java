/*
 * Clears the stored PropertyValue of a ShowCardLockedEffect inside a coroutine body. invoke makes
 * a fresh copy through create, bound to the same effect, and runs invokeSuspend at once.
 * invokeSuspend rethrows a failed resume result. It then sets the first entry of
 * ShowCardLockedEffect.properties to null through the effect's delegate and returns Unit.
 */
package app.conversation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadAction extends SuspendLambda implements Function2 {
    public final ShowCardLockedEffect this$0;

    public ReloadAction(ShowCardLockedEffect showCardLockedEffect, Continuation continuation) {
        super(2, continuation);
        this.this$0 = showCardLockedEffect;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadAction(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ShowCardLockedEffect showCardLockedEffect = this.this$0;
        // CountAction reads and RestoreAction writes this same delegate and property, so for a
        // given effect all three act on one stored value.
        showCardLockedEffect.delegate.setValue(showCardLockedEffect, ShowCardLockedEffect.properties[0], null);
        return Unit.INSTANCE;
    }
}
