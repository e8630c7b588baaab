/*
 * Action that pairs a setting key with an enabled flag.
 */
package com.alleria.account.velvinex.impl.controls

data class SettingChangeAction(
    val key: String,
    val enabled: Boolean
) : VelviNexAction
