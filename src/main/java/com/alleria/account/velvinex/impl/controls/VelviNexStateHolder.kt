package com.alleria.account.velvinex.impl.controls

import com.alleria.account.velvinex.impl.NotificationSetting
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

/**
 * State of the notification controls screen: the list of notification settings.
 */
@Parcelize
data class VelviNexStateHolder(
    val notificationSettings: List<NotificationSetting>
) : DialogType
