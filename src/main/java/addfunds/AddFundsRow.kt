package addfunds

import androidx.annotation.DrawableRes
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput

/**
 * A tappable add-funds row: tapping it sends [clickOutput] and tracks [emptyProperty] (when set);
 * [primaryBlock] is its title and subtitle, [secondaryBlock] an optional second pair.
 */
abstract class AddFundsRow(
    val clickOutput: AddFundsBottomSheetOutput,
    @DrawableRes val icon: Int,
    val emptyProperty: String? = null,
    val primaryBlock: SheetBlock,
    val secondaryBlock: SheetBlock? = null,
) : InfoContent
