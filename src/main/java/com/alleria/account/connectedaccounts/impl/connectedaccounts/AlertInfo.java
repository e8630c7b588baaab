/*
 * Value type holding three int fields, with equality, hashing and text all based on every field.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.coordinator.ComposerLabels;
import hashing.HashUtil;

public final class AlertInfo {
    public final int icon;
    public final int text;
    public final int color;

    public AlertInfo(int icon, int text, int color) {
        this.icon = icon;
        this.text = text;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof AlertInfo) && this.icon == ((AlertInfo) other).icon && this.text == ((AlertInfo) other).text && this.color == ((AlertInfo) other).color);
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order icon, text, color through HashUtil.combine with factor 31.
        // Equal field values therefore feed identical inputs, which matches equals.
        return Integer.hashCode(this.color) + HashUtil.combine(this.text, Integer.hashCode(this.icon) * 31, 31);
    }

    @Override
    public final String toString() {
        // The StringBuilder stops at "color="; appendAndBuild receives the color value and the
        // closing ")" separately.
        return ComposerLabels.appendAndBuild(new StringBuilder("AlertInfo(icon=").append(this.icon).append(", text=").append(this.text).append(", color="), this.color, ")");
    }
}
