/*
 * Defines the continue, close and back events of a paycard requirements screen as ParcelableEvent
 * singletons, each with its own inline Creator. Writing puts one int into the parcel. Each creator
 * reads that int, discards it and returns the same object instance, so unparceling through these
 * creators never makes a second copy.
 */
package com.alleria.onboarding.base.api.signup.paycardrequirements

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent

sealed interface PaycardRequirementsOutput : ParcelableEvent {

    object ContinueClicked : PaycardRequirementsOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueClicked> =
            object : Parcelable.Creator<ContinueClicked> {
                // The int is read only to move the parcel past what writeToParcel wrote, which
                // keeps later reads from the same parcel aligned. The result is ContinueClicked
                // itself.
                override fun createFromParcel(source: Parcel): ContinueClicked = ContinueClicked.also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<ContinueClicked>(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is ContinueClicked

        /**
         * A fixed constant keeps hashCode consistent with equals, since every ContinueClicked is
         * the same single object.
         */
        override fun hashCode() = 629641465

        override fun toString() = "ContinueClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object CloseClicked : PaycardRequirementsOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> =
            object : Parcelable.Creator<CloseClicked> {
                override fun createFromParcel(source: Parcel): CloseClicked = CloseClicked.also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<CloseClicked>(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is CloseClicked

        override fun hashCode() = 1377119798

        override fun toString() = "CloseClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * BackClicked follows the same pattern: any change to what writeToParcel writes needs a
     * matching change to the read in its creator.
     */
    object BackClicked : PaycardRequirementsOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            object : Parcelable.Creator<BackClicked> {
                override fun createFromParcel(source: Parcel): BackClicked = BackClicked.also { source.readInt() }

                override fun newArray(size: Int) = arrayOfNulls<BackClicked>(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is BackClicked

        override fun hashCode() = 2003801401

        override fun toString() = "BackClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
