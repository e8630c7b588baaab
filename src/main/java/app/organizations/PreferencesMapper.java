package app.organizations;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alleria.models.api.organizations.OrganizationPreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda that applies a stored Function1 to the OrganizationPreferences it receives and
 * returns the function's result. invoke goes through create, which copies the mapper into a new
 * instance and stores the input in preferences, then runs invokeSuspend on that instance at once.
 */
public final class PreferencesMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, never by the constructor; an instance made directly and resumed would
     * hand null to the mapper.
     */
    public Object preferences;
    public final Function1 mapper;

    public PreferencesMapper(Function1 mapfn, Continuation continuation) {
        super(2, continuation);
        this.mapper = mapfn;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Each call gets its own instance, so one lambda object can be invoked many times without
        // the inputs mixing.
        PreferencesMapper preferencesMapper = new PreferencesMapper(this.mapper, continuation);
        preferencesMapper.preferences = preferences;
        return preferencesMapper;
    }

    @Override // Im.Function2
    public final Object invoke(Object organizationPreferences, Object continuation) {
        // The cast throws ClassCastException if the first argument is another non-null type.
        return ((PreferencesMapper) create((OrganizationPreferences) organizationPreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if value holds a failure, before the mapper runs.
        ResultKt.throwOnFailure(value);
        return this.mapper.invoke((OrganizationPreferences) this.preferences);
    }
}
