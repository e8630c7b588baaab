package com.alleria.account.velvinex.impl.controls

import com.alleria.account.velvinex.impl.NotificationSetting
import kotlinx.parcelize.Parcelize
import states.StateHolder

/**
 * State of the notification controls screen: the list of notification settings.
 */
@Parcelize
data class VelviNexStateHolder(
    val notificationSettings: List<NotificationSetting>
) : StateHolder
