/*
 * Stores a given PropertyValue on a ShowCardLockedEffect inside a coroutine body. invoke builds a
 * fresh copy through create, keeping the effect and the value, and runs invokeSuspend at once.
 * invokeSuspend rethrows a failed resume result. It then writes the value through the effect's
 * delegate under the first entry of ShowCardLockedEffect.properties and returns Unit.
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

public final class RestoreAction extends SuspendLambda implements Function2 {
    public final ShowCardLockedEffect this$0;
    /**
     * Written as is; a null here makes the same delegate call that ReloadAction makes.
     */
    public final PropertyValue value;

    public RestoreAction(ShowCardLockedEffect showCardLockedEffect, PropertyValue propertyValue, Continuation continuation) {
        super(2, continuation);
        this.this$0 = showCardLockedEffect;
        this.value = propertyValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreAction(this.this$0, this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty[] kPropertyArr = ShowCardLockedEffect.properties;
        ShowCardLockedEffect showCardLockedEffect = this.this$0;
        // getClass only forces a NullPointerException for a null effect before the property is
        // written.
        showCardLockedEffect.getClass();
        KProperty kProperty = ShowCardLockedEffect.properties[0];
        showCardLockedEffect.delegate.setValue(showCardLockedEffect, kProperty, this.value);
        return Unit.INSTANCE;
    }
}
