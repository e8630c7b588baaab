/*
 * Reads the current PropertyValue of a ShowCardLockedEffect inside a coroutine body. invoke makes
 * a fresh copy through create, bound to the same effect, and runs invokeSuspend at once.
 * invokeSuspend rethrows a failed resume result. It then reads the first entry of
 * ShowCardLockedEffect.properties through the effect's delegate and casts the result to
 * PropertyValue.
 */
package app.conversation2;

import app.values.PropertyValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class CountAction extends SuspendLambda implements Function2 {
    public final ShowCardLockedEffect $tmp0;

    public CountAction(ShowCardLockedEffect showCardLockedEffect, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = showCardLockedEffect;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountAction(this.$tmp0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CountAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty[] kPropertyArr = ShowCardLockedEffect.properties;
        ShowCardLockedEffect showCardLockedEffect = this.$tmp0;
        // getClass acts as a null check here: a null effect fails with NullPointerException before
        // the delegate is reached.
        showCardLockedEffect.getClass();
        return (PropertyValue) showCardLockedEffect.delegate.getValue(showCardLockedEffect, ShowCardLockedEffect.properties[0]);
    }
}
