/*
 * Composable content that replays one StatementsUi.CardNumberTextField call from captured values:
 * a value-change callback, click and dismiss callbacks, a modifier, a title, an item list, a hint,
 * error and enabled flags, a LengthValidator and three flag words. invoke uses the given composer
 * and ignores its second argument.
 */
package app.account.selmezo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.StatementsUi;
import ao.SizedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.Modifier;
import validation.LengthValidator;

public final class AddressSectionContent implements Function2 {
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;
    public final SizedList items;
    public final Function0 onDismiss;
    public final String hint;
    public final boolean isError;
    /**
     * Forwarded as is; this class never calls the validator itself.
     */
    public final LengthValidator validator;
    public final boolean isEnabled;
    public final int changed;
    public final int changedDefaults;
    public final int defaults;

    public AddressSectionContent(
        Function1 onValueChange,
        Function0 onClick,
        Modifier modifier,
        String title,
        SizedList items,
        Function0 onDismiss,
        String hint,
        boolean isError,
        LengthValidator validator,
        boolean isEnabled,
        int changed,
        int changedDefaults,
        int defaults
    ) {
        // All thirteen arguments are stored unchanged, with no checks.
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.onDismiss = onDismiss;
        this.hint = hint;
        this.isError = isError;
        this.validator = validator;
        this.isEnabled = isEnabled;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // changed gets bit 0 set before adjusting, so a stored 0 becomes 1 and 6 becomes 7.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        // changedDefaults is adjusted without forcing bit 0, and defaults is forwarded raw, so the
        // three words are treated differently.
        int changedDefaultsFlags = ComposerUtils.updateChangedFlags(this.changedDefaults);
        StatementsUi.CardNumberTextField(
            this.onValueChange,
            this.onClick,
            this.modifier,
            this.title,
            this.items,
            this.onDismiss,
            this.hint,
            this.isError,
            this.validator,
            this.isEnabled,
            composer,
            changedFlags,
            changedDefaultsFlags,
            this.defaults
        );
        return Unit.INSTANCE;
    }
}
