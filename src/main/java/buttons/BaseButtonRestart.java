/*
 * Captures the thirteen value arguments of one ButtonKt.BaseButton call, plus two changed masks
 * and a defaults mask, so that each invoke replays the call with the Composer it is given. The
 * fields are final and set only in the constructor, so every replay sees the same values.
 */
package buttons;

import app.coordinator.Composer;

import app.coordinator.ComposerUtils;

import functions.Function0;

import functions.Function2;

import ui.Modifier;

import text.TextStyle;

import drawing.ConversationsListScreenState;

import core.Unit;

import queries.GetOrganizationByLocationId;

// Calls BaseButton again when its composition scope restarts.
public final class BaseButtonRestart implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int defaults;
    public final int changed1;
    public final ConversationsListScreenState conversationsListScreenState;
    public final String label;
    public final int changed;
    public final long disabledColor;
    public final TextStyle textStyle;
    public final long contentColor;
    public final boolean loading;
    public final GetOrganizationByLocationId getOrganizationByLocationId;
    public final long size;
    public final String text;
    public final long containerColor;

    public BaseButtonRestart(String text, long containerColor, TextStyle textStyle, long contentColor, long disabledColor, boolean loading, Function0 onClick, Modifier modifier, String label, boolean enabled, ConversationsListScreenState conversationsListScreenState, GetOrganizationByLocationId getOrganizationByLocationId, long size, int changed, int changed1, int defaults) {
        this.text = text;
        this.containerColor = containerColor;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.loading = loading;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.conversationsListScreenState = conversationsListScreenState;
        this.getOrganizationByLocationId = getOrganizationByLocationId;
        this.size = size;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Fields are copied to locals and then passed in constructor order. The copies change
        // nothing, so only the order of arguments in the call must match BaseButton's parameters.
        String text = this.text;
        long containerColor = this.containerColor;
        TextStyle textStyle = this.textStyle;
        long contentColor = this.contentColor;
        long disabledColor = this.disabledColor;
        boolean loading = this.loading;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        String label = this.label;
        boolean enabled = this.enabled;
        ConversationsListScreenState conversationsListScreenState = this.conversationsListScreenState;
        GetOrganizationByLocationId getOrganizationByLocationId = this.getOrganizationByLocationId;
        long size = this.size;
        // Only the first mask gets its low bit set before updateChangedFlags; changed1 goes
        // through without it. For example, changed 4 and changed1 4 go in as 5 and 4.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = ComposerUtils.updateChangedFlags(this.changed1);
        int defaults = this.defaults;
        // The composer comes after the thirteen value arguments and before the two updated masks
        // and defaults, which is forwarded exactly as captured.
        ButtonKt.BaseButton(text, containerColor, textStyle, contentColor, disabledColor, loading, onClick, modifier, label, enabled, conversationsListScreenState, getOrganizationByLocationId, size, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
