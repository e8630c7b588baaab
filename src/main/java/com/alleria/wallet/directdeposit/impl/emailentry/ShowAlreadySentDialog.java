package com.alleria.wallet.directdeposit.impl.emailentry;

import com.alleria.androidextensions.api.util.StringOrResValue;

// The title (2131951764) and positive button (2131953299) resource ids are fixed.
public final class ShowAlreadySentDialog implements EmailEntryEvent {
    public final StringOrResValue.ResValue message1StringOrResValue;
    public final StringOrResValue.ResValue message2StringOrResValue;

    public ShowAlreadySentDialog(StringOrResValue.ResValue resValue, StringOrResValue.ResValue resValue2) {
        this.message1StringOrResValue = resValue;
        this.message2StringOrResValue = resValue2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAlreadySentDialog)) {
            return false;
        }
        ShowAlreadySentDialog showAlreadySentDialog = (ShowAlreadySentDialog) obj;
        // Two instances are equal when both messages are equal. Both must be non-null, or this
        // throws.
        return this.message1StringOrResValue.equals(showAlreadySentDialog.message1StringOrResValue) && this.message2StringOrResValue.equals(showAlreadySentDialog.message2StringOrResValue);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash chains the fields with multiplier 31: message1, then message2, then the title
        // id, then adds the button id hash. The constant ids shift every hash by the same amount.
        return Integer.hashCode(2131953299) + U0.s_2.f(2131951764, (this.message2StringOrResValue.hashCode() + (this.message1StringOrResValue.hashCode() * 31)) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ShowAlreadySentDialog(message1StringOrResValue=" + this.message1StringOrResValue
                + ", message2StringOrResValue=" + this.message2StringOrResValue
                + ", titleResId=2131951764, positiveBtnResId=2131953299)";
    }
}
