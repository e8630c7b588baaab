/*
 * Compose lambda with two forms, chosen by which constructor built it and stored in variant. Form
 * 0 renders ExpDateInputs.ExpDateField and form 1 renders PasscodeInputs.PasscodeField. Both share
 * the same Object-typed fields and cast them back in invoke, so each field's meaning depends on
 * the variant.
 */
package app.account.selmezo;

import app.statements.ui.ExpDateInputs;
import app.ui5.PasscodeInputs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the expiry-date form, 1 for the passcode form.
     */
    public final int variant;
    public final Object primaryValue;
    public final Object secondaryValue;
    public final String label;
    /**
     * Holds a Function1 in form 0 and an M0.o_2 in form 1.
     */
    public final Object slot;
    /**
     * Holds an M0.r_2 in form 0 and an Integer in form 1.
     */
    public final Object extra;
    public final String hint;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Builds form 0: both ao.d_2 values, the callback and the modifier go into the shared fields
     * in the order that invoke casts them back.
     */
    public ScreenContentLambda(ao.d_2 sizedCollectionList, ao.d_2 sizedCollectionList2, String str, Function1 function1, M0.r_2 modifier, String str2, boolean z, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.primaryValue = sizedCollectionList;
        this.secondaryValue = sizedCollectionList2;
        this.label = str;
        this.slot = function1;
        this.extra = modifier;
        this.hint = str2;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Builds form 1: the two Integers fill primaryValue and secondaryValue, while slot and extra
     * take the companion and the third Integer.
     */
    public ScreenContentLambda(String str, Integer num, Integer num2, Function0 function0, M0.o_2 modifierCompanion, Integer num3, String str2, boolean z, int i, int i2) {
        this.variant = 1;
        this.label = str;
        this.primaryValue = num;
        this.secondaryValue = num2;
        this.onClick = function0;
        this.slot = modifierCompanion;
        this.extra = num3;
        this.hint = str2;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 takes the passcode path; only 1 is ever set.
        switch (this.variant) {
            case 0:
                A0.m composer = (A0.m) obj;
                ((Number) obj2).intValue();
                // The stored changed flags are ORed with 1 before A0.c_2.C, and the default flags
                // are passed through as stored.
                ExpDateInputs.ExpDateField((ao.d_2) this.primaryValue, (ao.d_2) this.secondaryValue, this.label, (Function1) this.slot, (M0.r_2) this.extra, this.hint, this.enabled, this.onClick, composer, A0.c_2.C(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                A0.m composer2 = (A0.m) obj;
                ((Number) obj2).intValue();
                PasscodeInputs.PasscodeField(this.label, (Integer) this.primaryValue, (Integer) this.secondaryValue, this.onClick, (M0.o_2) this.slot, (Integer) this.extra, this.hint, this.enabled, composer2, A0.c_2.C(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
