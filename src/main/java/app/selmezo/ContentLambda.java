/*
 * Composable bodies for an address screen, switched on kind. Kind 0 draws a top app bar whose
 * leading and trailing actions depend on flags read from the owner. Any other kind draws an
 * optional terms checkbox above scaled content. Both branches send events through the shared
 * action handler and keep their callbacks and checkbox state in the composer's remembered slots,
 * so recomposition reuses them instead of rebuilding them. Each branch skips all its work when the
 * change bits report nothing new and the composer allows skipping.
 */
package app.selmezo;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import modifier.Modifier;
import modifier.ModifierCompanion;

import app.elbebex.ui.ComposeLambda;
import app.coordinator.Composer;
import app.coordinator.ComposerEmpty;
import app.coordinator.ComposerImpl;
import app.coordinator.ComposerUtils;
import app.coordinator.MutableState;
import app.drawing.ParcelListReader;
import app.parcel5.CardEntryEvent;
import app.statements.ui.ArgumentParser;
import app.statements.ui.TermsScreenKt;
import app.ui.appbar.TopAppBarKt;
import app.ui.dispatch.ContentModeSelector;
import app.ui5.ResponseStatusToHandlerMapper;

import lambdas.ComposableLambdas;

import core.Unit;

public final class ContentLambda implements Function2 {
    public final int kind;

    public final Function1 action;
    public final AddressViewState owner;

    public ContentLambda(int kind, Function1 action, AddressViewState owner) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        switch (i) {
            case 0: {
                ComposerImpl composer = (ComposerImpl)((Composer)composerArg);
                // When the low two bits of changed equal 2 and the composer is skipping, no input
                // changed and skipToGroupEnd bypasses the body; for example, changed 6 has low
                // bits 2.
                if((((Number)changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2);
                    AddressViewState state = this.owner;
                    Boolean leadingShown = state.isLeadingActionShown();
                    Function1 onAction = this.action;
                    // Each remembered slot sits inside a replace group with a fixed key, so the
                    // composer finds it again on recomposition; every start must be closed by
                    // end(false) before the next one opens.
                    composer.startReplaceGroup(-285429497);
                    boolean leadingChanged = composer.changed(onAction);
                    Object leadingAction = composer.rememberedValue();
                    // The leading callback is rebuilt only when the handler changed or the slot is
                    // still empty on first composition; otherwise the remembered one is reused.
                    if(leadingChanged || leadingAction == ComposerEmpty.EMPTY) {
                        leadingAction = new ContentModeSelector(onAction, 6);
                        composer.updateRememberedValue(leadingAction);
                    }
                    composer.end(false);
                    Function0 leadingCallback = (Function0)ArgumentParser.onlyIf(leadingShown, ((Function0)leadingAction));
                    Boolean trailingShown = state.isTrailingActionShown();
                    composer.startReplaceGroup(-285425016);
                    boolean trailingChanged = composer.changed(onAction);
                    Object trailingAction = composer.rememberedValue();
                    if(trailingChanged || trailingAction == ComposerEmpty.EMPTY) {
                        // The trailing callback wraps the same handler as the leading one and
                        // differs only in its int code, 7 here against 6.
                        trailingAction = new ContentModeSelector(onAction, 7);
                        composer.updateRememberedValue(trailingAction);
                    }
                    composer.end(false);
                    TopAppBarKt.AppBarWithTitle(paddedModifier, null, null, leadingCallback, ((Function0)ArgumentParser.onlyIf(trailingShown, ((Function0)trailingAction))), null, null, composer, 6, 102);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl)((Composer)composerArg);
                if((((Number)changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-285399681);
                    Object remembered = composer.rememberedValue();
                    // Unlike the callbacks, the checkbox state has no changed() key, so it is
                    // created once as false and then survives every recomposition.
                    if(remembered == ComposerEmpty.EMPTY) {
                        remembered = ComposerUtils.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    Object checkedState = (MutableState)remembered;
                    composer.end(false);
                    composer.startReplaceGroup(-285396752);
                    AddressViewState state = this.owner;
                    // The group around the checkbox opens and closes even when showCheckbox is
                    // false, which keeps the group structure the same across both cases.
                    if(state.showCheckbox) {
                        String label = ParcelListReader.stringAfterSpacer(ModifierCompanion.INSTANCE, 16.0f, composer, 0x7F130243, composer);
                        Modifier checkboxModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f), 16.0f, 0.0f, 2);
                        boolean checked = ((Boolean)((MutableState)checkedState).getValue()).booleanValue();
                        composer.startReplaceGroup(-285382866);
                        Object onCheckedChange = composer.rememberedValue();
                        // The change callback is created once and bound to the same checked state,
                        // so toggling the box writes back into the state read just above.
                        if(onCheckedChange == ComposerEmpty.EMPTY) {
                            onCheckedChange = new CardEntryEvent(((MutableState)checkedState), 1);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        composer.end(false);
                        TermsScreenKt.TermsAcceptanceBox(label, checked, ((Function1)onCheckedChange), checkboxModifier, false, composer, 0xD80, 16);
                    }
                    composer.end(false);
                    float padding = 16.0f;
                    Modifier contentModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f), 16.0f);
                    // The content lambda gets the owner, the handler and the checked state and is
                    // remembered under a fixed key, so it can read the checkbox value without
                    // being rebuilt.
                    ResponseStatusToHandlerMapper.ScaledContainerModified(padding, 0.0f, 0xC36, 4, composer, ComposableLambdas.rememberComposableLambda(-1618014492, new ComposeLambda(state, this.action, ((MutableState)checkedState), 22), composer), contentModifier);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
