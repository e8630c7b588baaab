/*
 * Composable dispatcher that implements Function2. The kind selects which PaymentFormFields screen
 * is rendered with the stored config and callback.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import app.statements.ui.PaymentFormFields;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IndexedDispatch implements Function2 {

    public final int kind;
    public final ConfigHolder config;
    public final Im.k_2 callback;

    /**
     * The flags argument is not stored anywhere. Only kind, config and callback are kept.
     */
    public IndexedDispatch(ConfigHolder configHolder, Im.k_2 callback, int flags, int kind) {
        this.kind = kind;
        this.config = configHolder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Kind 0 renders the method screen and kind 1 renders the form. Any other kind renders the
        // expiration date button.
        switch (kind) {
            case 0:
                // Each branch passes the value of A0.c_2.C(1) as the last argument and then
                // returns Unit.
                PaymentFormFields.PaymentMethodScreen(this.config, this.callback, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
            case 1:
                PaymentFormFields.PaymentMethodForm(this.config, this.callback, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
            default:
                PaymentFormFields.ExpirationDateButton(this.config, this.callback, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
