/*
 * Deferred action that, when invoked, launches one coroutine in the captured scope with the
 * captured form state, position and items, then returns Unit at once without waiting for it. kind
 * 0 launches PositionDelaySuspend; every other kind launches DebouncedInputCoroutine.
 */
package app.account.selmezo;

import ao.SizedList;
import forms.FormState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAddressAction implements Function0 {
    /**
     * Chosen at construction and never changed, so one instance always launches the same coroutine
     * type.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final FormState formState;
    public final int position;
    public final SizedList items;

    public DeferredAddressAction(
        CoroutineScope scope,
        FormState formState,
        int position,
        SizedList items,
        int kind
    ) {
        this.kind = kind;
        this.scope = scope;
        this.formState = formState;
        this.position = position;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative values, takes the default branch.
        switch (this.kind) {
            case 0: {
                int currentPosition = this.position;
                SizedList itemList = this.items;
                FormState state = this.formState;
                PositionDelaySuspend coroutine = 
                    new PositionDelaySuspend(state, currentPosition, itemList, null);
                // The job returned by launch is dropped, so nothing here can cancel or await this
                // coroutine.
                BuildersKt.launch(this.scope, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            default: {
                int currentPosition = this.position;
                SizedList itemList = this.items;
                FormState state = this.formState;
                // Same state, position and items as branch 0; only the coroutine type differs.
                DebouncedInputCoroutine coroutine = new DebouncedInputCoroutine(state, currentPosition, itemList);
                BuildersKt.launch(this.scope, null, coroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
