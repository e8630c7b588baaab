/*
 * Groups the coordinator's progress into one parcelable dialog value: two flags, a wallet state, a
 * direct-deposit state and qualifications.
 */
package com.alleria.ewa.core.impl.coordinator

import com.alleria.models.api.ewa.QualificationsInfo
import app.ewa.flow.EwaCoordinatorBaseState
import app.ewa.flow.EwaCoordinatorState
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

/**
 * Every field has a default, so a no-argument instance has both flags false and nothing loaded.
 */
@Parcelize
data class EwaCoordinatorStateHolder(
    val isUsingTelvoZo: Boolean = false,
    val hasShownMain: Boolean = false,
    val walletStatus: EwaCoordinatorBaseState? = null,
    val directDepositStatus: EwaCoordinatorState? = null,
    val qualifications: QualificationsInfo? = null
) : DialogType
