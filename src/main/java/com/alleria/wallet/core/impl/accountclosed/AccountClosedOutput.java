/*
 * Declares the events the account-closed screen emits as Parcelable values, so they can be written
 * out and restored. The single event carries one flag, stored as one int.
 */
package com.alleria.wallet.core.impl.accountclosed;

import android.os.Parcel;
import android.os.Parcelable;
import app.dialog.state.ParcelableEvent;

public interface AccountClosedOutput extends ParcelableEvent {

    /**
     * The screen's button was tapped; tells whether the partner (driver) app is installed, so the
     * coordinator can send the user there.
     */
    final class ButtonClicked implements AccountClosedOutput {
        public final boolean isPartnerAppInstalled;

        public ButtonClicked(boolean isPartnerAppInstalled) {
            this.isPartnerAppInstalled = isPartnerAppInstalled;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Encodes the flag as 1 or 0. createFromParcel reads back exactly this one int, so the
            // two methods must change together.
            dest.writeInt(isPartnerAppInstalled ? 1 : 0);
        }

        public static final Parcelable.Creator<ButtonClicked> CREATOR = new Parcelable.Creator<ButtonClicked>() {
            @Override
            public ButtonClicked createFromParcel(Parcel source) {
                // Any nonzero int reads as true: 1 gives true and 0 gives false.
                return new ButtonClicked(source.readInt() != 0);
            }

            @Override
            public ButtonClicked[] newArray(int size) {
                return new ButtonClicked[size];
            }
        };
    }
}
