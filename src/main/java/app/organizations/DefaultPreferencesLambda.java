package app.organizations;

import kotlin.jvm.functions.Function2;

import com.alleria.models.api.organizations.OrganizationPreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda that ignores its OrganizationPreferences input and returns a freshly built
 * default OrganizationPreferences. invoke makes a new instance through create and runs it at once
 * with Unit. invokeSuspend rethrows a failed result before building the object.
 */
public final class DefaultPreferencesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public DefaultPreferencesLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is dropped, because the body never reads its input.
        return new DefaultPreferencesLambda(2, continuation);
    }

    @Override // Im.Function2
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException when value is any other non-null type.
        return ((DefaultPreferencesLambda) create((OrganizationPreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if value holds a failure, so no default object is built in that case.
        ResultKt.throwOnFailure(value);
        // Every constructor argument takes its default.
        return new OrganizationPreferences();
    }
}
