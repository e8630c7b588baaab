package features

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.benefit.option.ProductOptionBase
import kotlinx.collections.immutable.ImmutableList

/**
 * The feature list of one account type: its name, the options it lists and, for a brand with its
 * own artwork, the header image.
 */
data class AccountFeatureConfig(
    @DrawableRes val headerRes: Int? = null,
    @StringRes val titleRes: Int,
    val featuresList: ImmutableList<ProductOptionBase>,
)
