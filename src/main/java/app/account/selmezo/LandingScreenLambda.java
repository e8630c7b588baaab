/*
 * Compose content that lays out one text field for the landing screen, reading its current value
 * from a mutable state. It builds the modifier, text style, keyboard options and a formatter from
 * the captured fields. It reuses one remembered change handler, rebuilt only when compact or
 * errorCode changes. The handler gets both mutable states, so edits flow back into them, and title
 * and subtitle go into a nested composable slot.
 */
package app.account.selmezo;

import app.theme.LocalColorTokens;
import app.theme.LocalTypography;
import app.ui.TitleSubtitleLambda;
import app.ui.format.DigitGroupingFormatter;
import com.alleria.wallet.savings.impl.landing.ValueChangeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingScreenLambda implements Function2 {
    public final R0.u_2 modifier;
    public final A0.h0_2 uiState;
    public final int colorValue;
    public final boolean compact;
    public final A0.h0_2 checkedState;
    public final Integer errorCode;
    public final String title;
    public final String subtitle;

    public LandingScreenLambda(R0.u_2 modifier, A0.h0_2 uiState, int colorValue, boolean compact, A0.h0_2 checkedState, Integer errorCode, String title, String subtitle) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.colorValue = colorValue;
        this.compact = compact;
        this.checkedState = checkedState;
        this.errorCode = errorCode;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        // Content is built unless the low two bits of the flags equal 2 and y() returns true; in
        // that case O() is called instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((A0.t_2) composer).y()) {
            M0.o_2 companion = M0.o_2.b;
            // The full-width, padded modifier is combined with the captured R0.u_2 value through
            // the focus helper.
            M0.r_2 focusModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 16, 11), this.modifier);
            A0.h0_2 mutableState = this.uiState;
            B1.y_2 textFieldValue = (B1.y_2) mutableState.getValue();
            long currentSurfaceVariant = LocalColorTokens.currentSurfaceVariant(composer);
            T0.N_2 solidColor = new T0.N_2(currentSurfaceVariant);
            w1.M_2 textStyle = w1.M_2.a(LocalTypography.currentTitle(composer), LocalColorTokens.currentSurfaceContainer(composer), 0L, null, null, null, 0L, null, this.colorValue, 0L, null, null, 16744446);
            // The compact flag selects the first option argument: 9 when true, 8 when false.
            p0.b0_2 keyboardOptions = new p0.b0_2(this.compact ? 9 : 8, 0, 123);
            p0.a0_2 keyboardActions = p0.a0_2.c;
            A0.h0_2 mutableState2 = this.checkedState;
            // The formatter takes the checked state's current boolean, so a new one is built from
            // it on every run of this block.
            DigitGroupingFormatter digitGroupingFormatter = new DigitGroupingFormatter(((Boolean) mutableState2.getValue()).booleanValue());
            A0.t_2 composerImpl2 = (A0.t_2) composer;
            composerImpl2.U(-1982996843);
            boolean z = this.compact;
            boolean changed = composerImpl2.i(z);
            Integer num = this.errorCode;
            // Change checks cover compact and errorCode; the constant false adds no input that can
            // change, yet still takes a slot in the group.
            boolean changed2 = changed | composerImpl2.h(num) | composerImpl2.i(false);
            Object rememberedValue = composerImpl2.I();
            // Reuse the remembered change handler unless one of its inputs changed
            if (changed2 || rememberedValue == A0.l.a) {
                // The new handler captures compact, errorCode and both mutable states, so later
                // edits go through it into those states.
                ValueChangeHandler valueChangeHandler = new ValueChangeHandler(z, num, mutableState2, this.uiState);
                composerImpl2.f0(valueChangeHandler);
                rememberedValue = valueChangeHandler;
            }
            Function1 function12 = (Function1) rememberedValue;
            // Closes the group opened with U(-1982996843); the open and close calls must stay
            // paired.
            composerImpl2.q(false);
            String str = this.title;
            boolean z2 = true;
            // The title and subtitle are wrapped in a keyed composable lambda (key -909076947) and
            // passed as the field's last content slot.
            p0.m.a(textFieldValue, function12, focusModifier, false, textStyle, keyboardOptions, keyboardActions, z2, 0, 0, digitGroupingFormatter, null, null, solidColor, I0.j_2.d(-909076947, new TitleSubtitleLambda(3, str, this.subtitle), composerImpl2), composerImpl2, 113246208, 196608, 13848);
        } else {
            ((A0.t_2) composer).O();
        }
        return Unit.INSTANCE;
    }
}
