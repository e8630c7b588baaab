/*
 * Composable content that draws an outlined continue button driven by a shared MutableDoubleState
 * amount. The constructor overload picks the variant. Kind 0 remembers a MutableState saying
 * whether the amount is positive and sends a double through ContinueClickAction kind 0. Kind 1
 * remembers a label resource id and sends cents through kind 1. Both variants cache their click
 * action in composer slots and rebuild it only when its keys change. Both also skip the whole body
 * when the changed flags and the composer allow it.
 */
package app.garrevo.pad;

import app.action.invoke.ButtonKt;
import app.coordinator.Composer;
import app.coordinator.ComposerEmpty;
import app.coordinator.ComposerImpl;
import app.coordinator.ComposerUtils;
import app.coordinator.EmptyMarker;
import app.coordinator.MutableDoubleState;
import app.coordinator.MutableState;
import app.coordinator.State;
import app.drawing.StringResources;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.runtime.Unit;
import app.statements.ui.AccountTypeComponents;

public final class SavingsInputComposable implements Function2 {
	public final int kind;
	public final Function1 onContinue;
	public final MutableDoubleState state;

	/**
	 * The argument order (state, function) selects kind 1, the cent-based path.
	 */
	public SavingsInputComposable(MutableDoubleState state, Function1 function) {
		this.kind = 1;
		this.state = state;
		this.onContinue = function;
	}

	/**
	 * The argument order (onContinue, state) selects kind 0, the double-based path.
	 */
	public SavingsInputComposable(Function1 onContinue, MutableDoubleState state) {
		this.kind = 0;
		this.onContinue = onContinue;
		this.state = state;
	}

	@Override
	public final Object invoke(Object composer, Object first) {
		String text;
		switch (this.kind) {
			case 0:
				Composer composer3 = (Composer) composer;

				// When the low two bits of the changed flags are 2 and the composer is skipping,
				// the group is skipped and the previous output stays.
				if ((((Number) first).intValue() & 3) == 2 && ((ComposerImpl) composer3).isSkipping()) {
					((ComposerImpl) composer3).skipToGroupEnd();

				} else {
					double amount = this.state.getDoubleValue();

					ComposerImpl $composer = (ComposerImpl) composer3;
					$composer.startReplaceableGroup(-717233923);

					// changed(amount) stores the amount in a slot and reports whether it differs
					// from the last composition. The flag is rebuilt only when the amount moves or
					// on the first composition, when the slot is EMPTY.
					boolean statePresent = $composer.changed(amount);
					Object savedValue = $composer.rememberedValue();
					EmptyMarker composerEmptyMarker = ComposerEmpty.EMPTY;

					if (statePresent || savedValue == composerEmptyMarker) {
						// Only positive amounts enable the button. Zero, negative values and NaN
						// all give false, because NaN > 0.0 is false.
						savedValue = ComposerUtils.mutableStateOf(state.getDoubleValue() > 0.0);
						$composer.updateRememberedValue(savedValue);
					}

					State isButtonEnabled = (MutableState) savedValue;
					$composer.endGroup(false);

					Modifier mOne = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0F);
					Modifier modifier = androidx.compose.foundation.layout.a_2.l(mOne, 16);

					// The same remembered flag drives both the label text and the enabled state,
					// so the two cannot disagree.
					if (((Boolean) isButtonEnabled.getValue()).booleanValue()) {
						text = StringResources.stringResource($composer, -759148655, 2131952125, $composer, false);

					} else {
						text = StringResources.stringResource($composer, -759064242, 2131952378, $composer, false);
					}

					boolean buttonEnabled = ((Boolean) isButtonEnabled.getValue()).booleanValue();
					$composer.startReplaceableGroup(-717217797);

					// The non-short-circuit | calls changed on both keys on every composition, so
					// the slots they occupy stay in a fixed order.
					boolean CHANGED_STATE = $composer.changed(this.onContinue) | $composer.changed(state);
					Object rememberedAction = $composer.rememberedValue();

					if (CHANGED_STATE || rememberedAction == composerEmptyMarker) {
						rememberedAction = new ContinueClickAction(onContinue, state, 0);
						$composer.updateRememberedValue(rememberedAction);
					}

					Function0 continueClickAction = (Function0) rememberedAction;
					$composer.endGroup(false);

					ButtonKt.OutlinedButton(text, continueClickAction, modifier, null, buttonEnabled, false, 0L, $composer, 384, 232);
				}

				return Unit.INSTANCE;
			default:
				Composer composer2 = (Composer) composer;
				if ((((Number) first).intValue() & 3) == 2 && ((ComposerImpl) composer2).isSkipping()) {
					((ComposerImpl) composer2).skipToGroupEnd();
					return Unit.INSTANCE;
				}

				double amount = this.state.getDoubleValue();
				ComposerImpl $composer2 = (ComposerImpl) composer2;

				$composer2.startReplaceableGroup(1042290309);
				// Here the remembered value is the label resource id itself. For example, amount
				// 5.0 stores 2131952125 and amount 0.0 stores 2131952378.
				boolean previousStatePresent = $composer2.changed(amount);
				Object previousSavedValue = $composer2.rememberedValue();
				EmptyMarker compMarker = ComposerEmpty.EMPTY;
				int label;

				if (previousStatePresent || previousSavedValue == compMarker) {
					if (this.state.getDoubleValue() > 0.0) {
						label = 2131952125;
					} else {
						label = 2131952378;
					}

					previousSavedValue = Integer.valueOf(label);
					$composer2.updateRememberedValue(previousSavedValue);
				}

				int labelRes = ((Number) previousSavedValue).intValue();
				$composer2.endGroup(false);

				Modifier mOne = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0F);
				Modifier modifier = androidx.compose.foundation.layout.a_2.l(mOne, 16);
				String labelName = AccountTypeComponents.getStringResource($composer2, labelRes);

				// Unlike kind 0, the enabled flag is recomputed directly from the state on every
				// composition instead of being remembered.
				boolean buttonEnabled = this.state.getDoubleValue() > 0.0;
				$composer2.startReplaceableGroup(1042306874);

				// Only onContinue keys this action. The ContinueClickAction reads the state's
				// value at click time, so it sends the amount current then.
				boolean previousAction = $composer2.changed(this.onContinue);
				Object actionSavedValue = $composer2.rememberedValue();

				if (previousAction || actionSavedValue == compMarker) {
					actionSavedValue = new ContinueClickAction(onContinue, state, 1);
					$composer2.updateRememberedValue(actionSavedValue);
				}

				Function0 actionClick = (Function0) actionSavedValue;
				$composer2.endGroup(false);

				ButtonKt.OutlinedButton(labelName, actionClick, modifier, null, buttonEnabled, false, 0L, $composer2, 384, 232);
				return Unit.INSTANCE;
		}
	}
}
