/*
 * Composable content that replays one DateTextFields.DateTextField call from captured values: a
 * value-change callback, a label, a date-selected callback, a placeholder, a modifier,
 * SelmeZoArgs, a DateTimeFormatter, an error flag, an optional trailing icon and two flag words.
 * invoke uses the composer it receives and ignores its second argument.
 */
package app.account.selmezo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.statements.ui.DateTextFields;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

public final class SelmeZoContent implements Function2 {
    public final Function1 onValueChange;
    public final String label;
    public final Function1 onDateSelected;
    public final String placeholder;
    public final Modifier modifier;
    public final SelmeZoArgs args;
    /**
     * Held by reference and forwarded; this class does no formatting itself.
     */
    public final DateTimeFormatter formatter;
    public final boolean isError;
    /**
     * A boxed Integer, so it can be null; it is forwarded as is.
     */
    public final Integer trailingIcon;
    public final int changed;
    public final int defaults;

    public SelmeZoContent(
        Function1 onValueChange,
        String label,
        Function1 onDateSelected,
        String placeholder,
        Modifier modifier,
        SelmeZoArgs args,
        DateTimeFormatter formatter,
        boolean isError,
        Integer trailingIcon,
        int changed,
        int defaults
    ) {
        // The constructor stores every argument unchanged and validates nothing.
        this.onValueChange = onValueChange;
        this.label = label;
        this.onDateSelected = onDateSelected;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.args = args;
        this.formatter = formatter;
        this.isError = isError;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        // Bit 0 of changed is forced on before adjusting, so a stored 2 becomes 3; defaults is
        // forwarded without adjustment.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        Integer trailingIconRes = this.trailingIcon;
        int defaultFlags = this.defaults;
        DateTextFields.DateTextField(
            this.onValueChange,
            this.label,
            this.onDateSelected,
            this.placeholder,
            this.modifier,
            this.args,
            this.formatter,
            this.isError,
            trailingIconRes,
            composer,
            changedFlags,
            defaultFlags
        );
        return Unit.INSTANCE;
    }
}
