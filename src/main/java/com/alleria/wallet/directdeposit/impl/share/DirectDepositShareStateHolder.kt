package com.alleria.wallet.directdeposit.impl.share

import android.os.Parcel
import android.os.Parcelable
import app.contract.NavigationParcelCreator
import app.dialog.state.DialogType
import java.io.File

/**
 * State of the direct-deposit share screen, kept across recreation. Parcelled in the order
 * app.contract.NavigationParcelCreator(22) reads (files through Java serialization).
 */
data class DirectDepositShareStateHolder(
    val isMinor: Boolean = false,
    val isNoLocationFlow: Boolean = false,
    val hasPayrollIntegration: Boolean = false,
    val signature: String? = null,
    val cacheDir: File? = null,
    val generatedPdfFormFile: File? = null,
    val percentSelected: Int? = null,
    val amountEntered: Int? = null,
    val isSimplifiedFlowForSubmissionOnly: Boolean = false,
    val shouldSkipEmailEntry: Boolean = false,
) : DialogType {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMinor) 1 else 0)
        dest.writeInt(if (isNoLocationFlow) 1 else 0)
        dest.writeInt(if (hasPayrollIntegration) 1 else 0)
        dest.writeString(signature)
        dest.writeSerializable(cacheDir)
        dest.writeSerializable(generatedPdfFormFile)
        writeNullableInt(dest, percentSelected)
        writeNullableInt(dest, amountEntered)
        dest.writeInt(if (isSimplifiedFlowForSubmissionOnly) 1 else 0)
        dest.writeInt(if (shouldSkipEmailEntry) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DirectDepositShareStateHolder> =
            NavigationParcelCreator(22) as Parcelable.Creator<DirectDepositShareStateHolder>
    }
}
