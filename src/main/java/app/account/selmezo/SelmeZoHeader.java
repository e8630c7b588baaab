/*
 * Composable content that replays one DigitInputKt.DigitInputField call from a captured title,
 * click callback, modifier, enabled and read-only flags, text field colors and shape, a scroll
 * controller and a flag word, using the composer passed to invoke.
 */
package app.account.selmezo;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.TextFieldColors;
import material.TextFieldShape;
import scroll.ScrollController;
import ui.Modifier;

public final class SelmeZoHeader implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextFieldColors colors;
    public final TextFieldShape shape;
    /**
     * Forwarded as is; this class never scrolls it.
     */
    public final ScrollController scrollState;
    /**
     * Private, unlike the other fields; only invoke reads it, after forcing bit 0 on.
     */
    private final int changedFlags;

    public SelmeZoHeader(
        String title,
        Function1 onClick,
        Modifier modifier,
        boolean enabled,
        boolean readOnly,
        TextFieldColors colors,
        TextFieldShape shape,
        ScrollController scrollState,
        int changedFlags
    ) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.shape = shape;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // The second argument to invoke is ignored.
        Composer composer = (Composer)value1;
        // The caller's changed flags are passed on every invocation.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        DigitInputKt.DigitInputField(
            this.title,
            this.onClick,
            this.modifier,
            this.enabled,
            this.readOnly,
            this.colors,
            this.shape,
            this.scrollState,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
