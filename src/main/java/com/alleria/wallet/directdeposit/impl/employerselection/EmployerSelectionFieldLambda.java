/*
 * Captures every argument of one EmployerRow call so the row can be redrawn later with the same
 * placeholder, subtitle, caption, content, click action, modifier, padding, enabled flag and
 * change flags.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.statements.ui.EmployerSelectionComposablesKt;

// Recomposition lambda for EmployerRow.
public final class EmployerSelectionFieldLambda implements Im.n_2 {
    public final I0.d_2 $content;
    public final long $contentPadding;
    public final boolean $enabled;
    public final int $changed;
    public final M0.r_2 $modifier;
    public final String $placeholder;
    public final String $subtitle;
    public final Im.a_2 $onClick;
    public final String $caption;

    /**
     * The three strings arrive as placeholder, subtitle and caption, in that order.
     */
    public EmployerSelectionFieldLambda(String str, String str2, String str3, I0.d_2 composableLambda, Im.a_2 function0, M0.r_2 modifier, long j, boolean z, int i) {
        this.$placeholder = str;
        this.$subtitle = str2;
        this.$caption = str3;
        this.$content = composableLambda;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$contentPadding = j;
        this.$enabled = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        // $changed | 1 forces the lowest bit on before A0.c_2.C; for example, a captured 4 goes in
        // as 5, while 5 stays 5.
        EmployerSelectionComposablesKt.EmployerRow(this.$placeholder, this.$subtitle, this.$caption, this.$content, this.$onClick, this.$modifier, this.$contentPadding, this.$enabled, composer, A0.c_2.C(this.$changed | 1));
        return tm.A_2.a;
    }
}
