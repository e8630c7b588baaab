/*
 * Carries a suspended processFlow call on a PersonaViewModel. On resume it stores the delivered
 * value in savedResult, flags state, and calls the static processFlow with the viewModel, null and
 * itself.
 */
package app.onboarding.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link PersonaViewModel#processFlow}.
 */
public final class PermissionSuspendContinuation extends ContinuationImpl {

    public Object result;

    public Object firstArg;

    public Object secondArg;

    public int label;

    public Object savedResult;

    public int state;

    public final PersonaViewModel viewModel;

    public PermissionSuspendContinuation(PersonaViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes to savedResult rather than result; result, firstArg, secondArg
        // and label are left as they were.
        this.savedResult = result;
        this.state |= Integer.MIN_VALUE;
        return PersonaViewModel.processFlow(viewModel, null, this);
    }
}
