package app.home.tabs

import com.alleria.home.impl.R
import com.alleria.models.api.ewa.EwaConfig

/**
 * The EWA tab's title for the location's pay-advance product ([EwaConfig.productType]):
 * "Backup balance" for a backup balance, "Pay advance" for any other product.
 * [isTab] is true where the title labels the bottom-navigation tab (HomeActivity).
 */
fun ewaTabTitleRes(productType: String, isTab: Boolean): Int =
    if (productType == EwaConfig.BACKUP_BALANCE) R.string.ewa_feature_title_backup_balance
    else R.string.ewa_feature_title_pay_advance
