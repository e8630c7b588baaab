package benefits

import app.benefit.option.ProductOptionBase
import com.alleria.wallet.onboarding.impl.R

/**
 * The personal account's row of the card terms primer (the option list shown before a personal
 * wallet account is opened): fixed icon, title and description.
 */
class PersonalAccountOption : ProductOptionBase(
    R.drawable.account_icon,
    R.string.personal_account_option_title,
    R.string.personal_account_option_description,
)
