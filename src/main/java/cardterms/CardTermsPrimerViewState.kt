package cardterms

import androidx.annotation.StringRes
import app.benefit.option.ProductOptionBase
import app.dialog.state.ViewState
import kotlinx.collections.immutable.ImmutableList

/**
 * What the card terms primer shows: the card's name, its options, the toolbar buttons and whether
 * the wallet disclosures follow the list.
 */
data class CardTermsPrimerViewState(
    @StringRes val titleRes: Int,
    val optionList: ImmutableList<ProductOptionBase>,
    val showBack: Boolean,
    val showClose: Boolean,
    val addWalletDisclosures: Boolean,
) : ViewState
