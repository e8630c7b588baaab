/*
 * Composable lambda that re-invokes one of three composables with arguments captured at
 * construction, chosen by kind. Kind 0 calls DialogComposablesKt.DialogTitleBar, kind 1 calls
 * SectionLayouts.PropertyTile and any other kind calls ErrorStateKt.ErrorWithRetry. The four
 * Object fields are cast back to the target's parameter types, so callers must store values of
 * matching types or invoke throws ClassCastException. Each call passes the captured changed flags
 * with bit 0 set through updateChangedFlags, together with the captured mask.
 */
package app.wallet.compose;

import app.confetti.AccountStatusType;
import androidx.compose.runtime.Composer;
import app.coordinator.ComposerUtils;
import app.drawing.PropertyValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lambdas.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import app.repository.RepositoryTContinuation;
import kotlin.Unit;
import app.statements.ui.SectionLayouts;
import app.ui5.DialogComposablesKt;
import app.ui5.ErrorStateKt;
import theme.OfferLogoProperties;

public final class LambdaAdapter implements Function2 {
	final public Object first;
	final public Object fourth;
	final public int kind;
	final public Object second;
	final public Object third;
	final public int changed;
	final public int mask;

	/**
	 * Typed constructor for the DialogTitleBar case. subtitle goes into third and leading into
	 * second, matching the argument order used in case 0.
	 */
	public LambdaAdapter(String title, ModifierCompanion subtitle, String leading, ComposableLambda actions, int changed, int mask) {
		this.kind = 0;
		this.first = title;
		this.third = subtitle;
		this.second = leading;
		this.fourth = actions;
		this.changed = changed;
		this.mask = mask;
	}

	/**
	 * General constructor whose kind must agree with the runtime types of first to fourth, as the
	 * casts in invoke expect.
	 */
	public LambdaAdapter(Object first, Object second, Object third, Object fourth, int changed, int mask, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.changed = changed;
		this.mask = mask;
	}

	@Override
	public final Object invoke(Object __composer_param, Object __changed_param) {
		switch (this.kind) {
			case 0:
				Composer $composer = (Composer) __composer_param;
				((Integer) __changed_param).getClass();
				// changed | 1 sets the low bit before updateChangedFlags; for example, a captured
				// 0b0110 becomes 0b0111.
				DialogComposablesKt.DialogTitleBar((String) this.first, (ModifierCompanion) this.third, (String) this.second, (ComposableLambda) this.fourth, $composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.mask);
				return Unit.INSTANCE;
			case 1:
				Composer $composer2 = (Composer) __composer_param;
				((Integer) __changed_param).getClass();
				SectionLayouts.PropertyTile((OfferLogoProperties) this.first, (Modifier) this.second, (PropertyValue) this.third, (RepositoryTContinuation) this.fourth, $composer2, ComposerUtils.updateChangedFlags(this.changed | 1), this.mask);
				return Unit.INSTANCE;
			default:
				Composer $composer3 = (Composer) __composer_param;
				((Integer) __changed_param).getClass();
				ErrorStateKt.ErrorWithRetry((String) this.first, (String) this.second, (AccountStatusType) this.third, (Function0) this.fourth, $composer3, ComposerUtils.updateChangedFlags(this.changed | 1), this.mask);
				return Unit.INSTANCE;
		}
	}
}
