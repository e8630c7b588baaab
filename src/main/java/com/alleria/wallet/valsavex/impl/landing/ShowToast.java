package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

/**
 * Effect that asks the landing screen to show a toast; equality and hash depend only on the text
 * value.
 */
public final class ShowToast implements LandingEffect {
    public final StringOrResValue$ResValue text;

    public ShowToast(StringOrResValue$ResValue text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ShowToast) {
            ShowToast that = (ShowToast) other;
            // A null text throws here and in hashCode, so callers must always pass a non-null
            // value.
            if (this.text.equals(that.text)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowToast(text=" + text + ")";
    }
}
