/*
 * Composable content that replays one AmountFormatter.AmountInputField call from eleven captured
 * values: two callbacks, label and placeholder text, a modifier, an enabled flag, a maximum
 * length, an optional trailing icon, a scroll controller and two flag words. Each invoke uses the
 * composer passed in and ignores the second argument.
 */
package app.account.selmezo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.AmountFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import scroll.ScrollController;
import ui.Modifier;

public final class AddressFooterContent implements Function2 {
    public final Function1 onValueChange;
    public final String label;
    public final Function1 onCommit;
    public final String placeholder;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Forwarded unchanged; there is no range check here.
     */
    public final int maxLength;
    /**
     * A boxed Integer, so it may be null; it is forwarded as is.
     */
    public final Integer trailingIcon;
    public final ScrollController scrollState;
    public final int changed;
    public final int defaults;

    public AddressFooterContent(
        Function1 onValueChange,
        String label,
        Function1 onCommit,
        String placeholder,
        Modifier modifier,
        boolean enabled,
        int maxLength,
        Integer trailingIcon,
        ScrollController scrollState,
        int changed,
        int defaults
    ) {
        // Every argument is stored unchanged; the constructor checks nothing.
        this.onValueChange = onValueChange;
        this.label = label;
        this.onCommit = onCommit;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.trailingIcon = trailingIcon;
        this.scrollState = scrollState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Bit 0 is forced on before adjusting, so a stored changed of 4 becomes 5 and 5 stays 5;
        // defaults below is passed unadjusted.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        ScrollController scrollStateValue = this.scrollState;
        int defaultFlags = this.defaults;
        AmountFormatter.AmountInputField(
            this.onValueChange,
            this.label,
            this.onCommit,
            this.placeholder,
            this.modifier,
            this.enabled,
            this.maxLength,
            this.trailingIcon,
            scrollStateValue,
            composer,
            changedFlags,
            defaultFlags
        );
        return Unit.INSTANCE;
    }
}
