/*
 * Composable callback that stores every argument for one EwaTransactionItem. When Compose calls it
 * with a Composer and an Integer, it draws that item again with those values. Two of the stored
 * ints do not pass straight through: one becomes the changed flags and the other the final
 * argument.
 */
package app.zenlatro;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import com.alleria.models.api.ewa.EwaDetailStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class EwaActionInvoker implements Function2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final Modifier fundSource;
    public final String message;
    public final EwaDetailStatus ewaStatus;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final boolean showLater;
    /**
     * Despite its name, this value is used only as the changed flags passed to EwaTransactionItem.
     */
    public final int titleRes;
    public final int iconRes;

    public EwaActionInvoker(int i, String str, String str2, Modifier modifier, String str3,
                            EwaDetailStatus ewaDetailStatus, boolean z, Function0 function0,
                            boolean z2, int i2, int i3) {
        this.index = i;
        this.title = str;
        this.subtitle = str2;
        this.fundSource = modifier;
        this.message = str3;
        this.ewaStatus = ewaDetailStatus;
        this.enabled = z;
        this.onDismiss = function0;
        this.showLater = z2;
        this.titleRes = i2;
        this.iconRes = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Forces the lowest bit on before the flags are updated; for example 6 becomes 7, and 7
        // stays 7.
        int C = RecomposeScopeImplKt.updateChangedFlags(this.titleRes | 1);
        boolean z = this.showLater;
        int i = this.iconRes;
        // Arguments go in the stored order, so the Modifier is fourth and the int called iconRes
        // is passed last, after the flags.
        EwaTransactionComponentsKt.EwaTransactionItem(this.index, this.title, this.subtitle, this.fundSource, this.message, this.ewaStatus, this.enabled, this.onDismiss, z,
                composer, C, i);
        return Unit.INSTANCE;
    }
}
