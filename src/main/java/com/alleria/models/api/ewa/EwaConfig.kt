package com.alleria.models.api.ewa

/**
 * A location's pay-advance product, named by its settings' ewaType: "BACKUP_BALANCE" (a backup
 * balance), "OFF" (none), any other value a pay advance. The EWA tab title and the feature's name
 * on the screens follow it.
 */
data class EwaConfig(val ewaType: String) {
    /** The product type (the ewaType). */
    fun productType(): String = ewaType

    /** The feature's name key (the ewaType). */
    fun featureName(): String = ewaType

    val isBackupBalance: Boolean
        get() = ewaType == BACKUP_BALANCE

    companion object {
        const val BACKUP_BALANCE = "BACKUP_BALANCE"
    }
}
