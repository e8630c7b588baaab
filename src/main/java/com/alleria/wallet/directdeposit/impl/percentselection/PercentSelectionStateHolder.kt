/*
 * A parcelable dialog type that holds a selected percent, which defaults to null.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
public data class PercentSelectionStateHolder(val selectedPercent: Int? = null) : DialogType
