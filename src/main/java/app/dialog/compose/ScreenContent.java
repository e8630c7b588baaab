/*
 * Provides a composable content lambda that forwards its fifteen captured values, plus the
 * composer it receives, to DialogContentKt.Content. The int argument from the caller is unboxed
 * and ignored. Instead, the value of A0.c_2.C(1) is passed on in its place, and requestCode comes
 * last.
 */
package app.dialog.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import content.DialogContentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final String screenKey;
    public final String title;
    public final String subtitle;
    public final String message;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final String testTag;
    public final String contentDescription;
    public final Function0 onClick;
    public final boolean visible;
    public final boolean expanded;
    /**
     * Passed as the final argument of Content, after the computed value.
     */
    public final int requestCode;

    public ScreenContent(String screenKey, String title, String subtitle, String message, Function0 onConfirm, Function0 onDismiss, Modifier modifier, String label, boolean enabled, String testTag, String contentDescription, Function0 onClick, boolean visible, boolean expanded, int changed, int requestCode) {
        this.screenKey = screenKey;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.testTag = testTag;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.visible = visible;
        this.expanded = expanded;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order must match Content's parameter list exactly. Several neighbouring
        // values share a type (String, Function0, boolean), so swapping two of them would still
        // compile but would show the wrong values.
        DialogContentKt.Content(this.screenKey, this.title, this.subtitle, this.message, this.onConfirm, this.onDismiss, this.modifier, this.label, this.enabled, this.testTag, this.contentDescription, this.onClick, this.visible, this.expanded, composer, A0.c_2.C(1), this.requestCode);
        return Unit.INSTANCE;
    }
}
