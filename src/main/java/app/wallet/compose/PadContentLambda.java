/*
 * Composable lambda that re-invokes SignalContent.SignalBody with the label resource, optional
 * trailing icon, style, LabelProvider content and Modifier captured at construction. The incoming
 * changed argument is only unboxed. The call instead passes the captured changed flags with bit 0
 * set through updateChangedFlags, together with the captured mask.
 */
package app.wallet.compose;

import androidx.compose.runtime.Composer;
import app.coordinator.ComposerUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.parcel2.LabelProvider;
import kotlin.Unit;
import app.ui5.SignalContent;

public final class PadContentLambda implements Function2 {
	public final int changed;
	public final LabelProvider content;
	public final int labelRes;
	public final int mask;
	/**
	 * Despite its name, state holds the Modifier passed as the fifth argument to SignalBody.
	 */
	public final Modifier state;
	public final int style;
	public final Integer trailingIcon;

	public PadContentLambda(int labelRes, Integer trailingIcon, int style, LabelProvider content, Modifier state, int changed, int mask) {
		this.labelRes = labelRes;
		this.trailingIcon = trailingIcon;
		this.style = style;
		this.content = content;
		this.state = state;
		this.changed = changed;
		this.mask = mask;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer $composer = (Composer) obj;
		((Integer) obj2).intValue();
		SignalContent.SignalBody(this.labelRes, (Integer) this.trailingIcon, this.style, (LabelProvider) this.content, (Modifier) this.state, $composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.mask);
		return Unit.INSTANCE;
	}
}
