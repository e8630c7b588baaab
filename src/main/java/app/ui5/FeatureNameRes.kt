package app.ui5

import com.alleria.R
import com.alleria.models.api.ewa.EwaConfig

/**
 * The string resource naming the location's pay-advance feature, from its feature name
 * ([EwaConfig.featureName]): "Backup balance" for a backup balance, "Pay advance" otherwise.
 * [isTitle] is true where the name stands as a title rather than inside a sentence.
 */
fun String.toFeatureNameRes(isTitle: Boolean): Int =
    if (this == EwaConfig.BACKUP_BALANCE) R.string.ewa_feature_title_backup_balance
    else R.string.ewa_feature_title_pay_advance
