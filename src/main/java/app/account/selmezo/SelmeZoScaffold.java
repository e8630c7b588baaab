/*
 * Composable content with two modes picked by kind. Any kind other than 0 provides null for
 * CompositionLocals.localValue and, inside that, runs a kind-0 copy of itself built from the same
 * fields. Kind 0 draws a full-width TextField whose click handler is remembered per title and
 * whose interaction source is remembered once. It also starts a DatePickerCollectSuspend effect
 * keyed on that source, and the block is rebuilt when the source, context, callbacks, formatter or
 * args change. Both modes skip their group when the low two bits of flags are 2 and the composer
 * is skipping.
 */
package app.account.selmezo;

import android.content.Context;
import app.coordinator.Composer;
import app.coordinator.ComposerEmpty;
import app.coordinator.ComposerImpl;
import app.coordinator.ComposerUtils;
import app.coordinator.ProvidedValue;
import app.dispatch12.CompositionLocals;
import app.theme.AppTheme;
import app.theme.LocalColorTokens;
import app.theme.LocalTypography;
import app.theme.Typography;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsActionLambda;
import composition.ComposableLambda;
import composition.ComposableLambdas;
import gestures.ModifierHelpers;
import graphics.SolidColor;
import interaction.MutableInteractionSourceImpl;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.TextFields;
import text.TextStyle2;
import ui.Modifier;
import ui.ModifierCompanion;

public final class SelmeZoScaffold implements Function2 {
    /**
     * 0 selects the inner field branch; any other value selects the provider wrapper, which builds
     * a kind-0 copy.
     */
    public final int kind;
    public final String title;
    public final boolean isError;
    public final String value;
    public final Context context;
    public final Function1 onDateSelected;
    public final Function1 onDismissed;
    public final DateTimeFormatter dateFormatter;
    public final SelmeZoArgs args;
    /**
     * Boxed, so it may be null; kind 0 passes it as the last LabeledTextFieldContent argument.
     */
    public final Integer trailingIconRes;

    public SelmeZoScaffold(
        String title,
        boolean isError,
        String value,
        Context context,
        Function1 onDateSelected,
        Function1 onDismissed,
        DateTimeFormatter dateFormatter,
        SelmeZoArgs args,
        Integer trailingIconRes,
        int kind
    ) {
        this.kind = kind;
        this.title = title;
        this.isError = isError;
        this.value = value;
        this.context = context;
        this.onDateSelected = onDateSelected;
        this.onDismissed = onDismissed;
        this.dateFormatter = dateFormatter;
        this.args = args;
        this.trailingIconRes = trailingIconRes;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)value1;
                int flags = ((Number)value2).intValue();
                // Draws unless the low two bits of flags are exactly 2 and the composer is
                // skipping; flags 0 always draws.
                if ((flags & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
                    // Base modifier: fill the full width, then apply padding with 16 and 11.
                    Modifier rowModifier = androidx.compose.foundation.layout
                        .PaddingKt.padding(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                                ModifierCompanion.defaultModifier,
                                1.0F
                            ),
                            16,
                            11
                        );
                    ComposerImpl composerImpl = (ComposerImpl)composer;
                    // Group for the click lambda: it is rebuilt when title changes or the slot is
                    // still empty, and the remembered one is reused otherwise, so a new title
                    // never keeps a stale handler.
                    composerImpl.startReplaceableGroup(-2139368154);
                    boolean lambdaKeyChanged = composerImpl.changed(this.title);
                    Object lambdaKey = composerImpl.rememberedValue();
                    if (lambdaKeyChanged || lambdaKey == ComposerEmpty.INSTANCE) {
                        lambdaKey = new CardControlsActionLambda(this.title, 29);
                        composerImpl.updateRememberedValue(lambdaKey);
                    }

                    Function1 onClickLambda = (Function1)lambdaKey;
                    // Closes the click-lambda group; starts and ends pair in strict nesting order
                    // throughout this method.
                    composerImpl.end(false);
                    Modifier mod1 = ModifierHelpers.onClick(
                        rowModifier,
                        onClickLambda
                    );
                    // Opens an outer group around the interaction source and the effect; it is
                    // closed at the end(false) right after launchedEffect.
                    composerImpl.startReplaceableGroup(-2139361197);
                    // There are no keys here, so one MutableInteractionSourceImpl is created on
                    // the first pass and reused afterwards; both the effect key and TextField get
                    // this same object.
                    composerImpl.startReplaceableGroup(-2139364233);
                    Object shownValue = composerImpl.rememberedValue();
                    if (shownValue == ComposerEmpty.INSTANCE) {
                        shownValue = new MutableInteractionSourceImpl();
                        composerImpl.updateRememberedValue(shownValue);
                    }

                    MutableInteractionSourceImpl shownState = (MutableInteractionSourceImpl)shownValue;
                    composerImpl.end(false);
                    // Group for the effect block, rebuilt when any key differs: the interaction
                    // source, context, both callbacks, formatter or args.
                    composerImpl.startReplaceableGroup(-339434330);
                    boolean stateKeyChanged = composerImpl.changed(shownState);
                    // context, formatter and args go through changedInstance, while the source and
                    // the callbacks go through changed.
                    boolean contextKeyChanged = composerImpl.changedInstance(this.context);
                    // The non-short-circuit | evaluates every changed and changedInstance call on
                    // each pass, so all keys are compared even after one has changed.
                    boolean keysChanged = stateKeyChanged | contextKeyChanged;
                    Function1 dateSelectedLambda = this.onDateSelected;
                    boolean dateSelectedChanged = keysChanged | composerImpl.changed(dateSelectedLambda);
                    Function1 dismissedLambda = this.onDismissed;
                    boolean dismissedChanged = dateSelectedChanged | composerImpl.changed(dismissedLambda);
                    DateTimeFormatter formatterValue = this.dateFormatter;
                    boolean formatterChanged = dismissedChanged | composerImpl.changedInstance(formatterValue);
                    SelmeZoArgs argsValue = this.args;
                    boolean argsChanged = formatterChanged | composerImpl.changedInstance(argsValue);
                    Object coroutineBlock = composerImpl.rememberedValue();
                    if (argsChanged || coroutineBlock == ComposerEmpty.INSTANCE) {
                        coroutineBlock = new DatePickerCollectSuspend(
                            shownState,
                            this.context,
                            argsValue,
                            dateSelectedLambda,
                            dismissedLambda,
                            formatterValue,
                            null
                        );
                        composerImpl.updateRememberedValue(coroutineBlock);
                    }

                    Function2 launchedEffectBlock = (Function2)coroutineBlock;
                    composerImpl.end(false);
                    // Keyed on shownState alone; the block passed here is the remembered one from
                    // the group above.
                    ComposerUtils.launchedEffect(
                        composerImpl,
                        launchedEffectBlock,
                        shownState
                    );
                    // Closes the outer group opened before the interaction source.
                    composerImpl.end(false);
                    // An error state yields false here; the value goes to TextField as its ninth
                    // argument.
                    boolean enabled = !this.isError;
                    AppTheme.INSTANCE
                    .getClass();
                    // The fill brush uses the theme's current surface-variant color, read from the
                    // composer.
                    long surfaceVariantColor = LocalColorTokens.currentSurfaceVariant(
                        (Composer)composerImpl
                    );
                    SolidColor colorBrush = new SolidColor(
                        surfaceVariantColor
                    );
                    Typography.Companion.getClass();
                    // Starts from the current title typography and the current surface-container
                    // color; the other arguments are zeros and nulls.
                    TextStyle2 titleStyle = TextStyle2.create(
                        LocalTypography.currentTitle((Composer)composerImpl),
                        LocalColorTokens.currentSurfaceContainer((Composer)composerImpl),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777214
                    );
                    // There are no keys, so the ActionDispatcher used as onValueChange is created
                    // once and reused on every later pass.
                    composerImpl.startReplaceableGroup(-2139324161);
                    Object fontsVmValue = composerImpl.rememberedValue();
                    if (fontsVmValue == ComposerEmpty.INSTANCE) {
                        fontsVmValue = new app.actions.ActionDispatcher(16);
                        composerImpl.updateRememberedValue(fontsVmValue);
                    }

                    Function1 onValueChangeLambda = (Function1)fontsVmValue;
                    composerImpl.end(false);
                    String fieldValue = this.value;
                    Integer titleItems = this.trailingIconRes;
                    // A new LabeledTextFieldContent is built on every pass from value, title,
                    // isError and trailingIconRes, and composableLambda wraps it.
                    ComposableLambda decorationContent =
                        ComposableLambdas
                            .composableLambda(
                                -924534602,
                                new LabeledTextFieldContent(fieldValue, this.title, this.isError, titleItems),
                                (Composer)composerImpl
                            );
                    // Takes the current value, the remembered change handler, the clickable padded
                    // modifier, the title style, the enabled flag, the remembered shownState, the
                    // brush and the decoration content.
                    TextFields.TextField(this.value, onValueChangeLambda, mod1, false, true, titleStyle, null, null, enabled, 0, 0, null, null, shownState, colorBrush, decorationContent, (Composer)composerImpl, 24624, 196608, 7880);
                } else {
                    ((ComposerImpl)composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)value1;
                int flags = ((Number)value2).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
                    // Provides null for CompositionLocals.localValue to everything composed inside
                    // content.
                    ProvidedValue providedValue = CompositionLocals.localValue.provides(null);
                    Integer titleItems = this.trailingIconRes;
                    String fieldValue = this.value;
                    SelmeZoArgs argsValue = this.args;
                    boolean isError = this.isError;
                    String titleText = this.title;
                    Context ctx = this.context;
                    Function1 dateSelectedLambda = this.onDateSelected;
                    Function1 dismissedLambda = this.onDismissed;
                    DateTimeFormatter formatter = this.dateFormatter;
                    // Wraps a new kind-0 SelmeZoScaffold carrying the same nine field values, so
                    // the inner branch draws the field under the provided value.
                    ComposableLambda content =
                        ComposableLambdas
                            .composableLambda(
                                -758782407,
                                new SelmeZoScaffold(titleText, isError, fieldValue, ctx, dateSelectedLambda, dismissedLambda, formatter, argsValue, titleItems, 0),
                                (Composer)composer
                            );
                    // content runs inside the provider, so the kind-0 branch sees the null local
                    // value.
                    ComposerUtils.CompositionLocalProvider(
                        providedValue,
                        content,
                        (Composer)composer,
                        56
                    );
                } else {
                    ((ComposerImpl)composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
