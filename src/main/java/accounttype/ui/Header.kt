/*
 * Immutable list row pairing a name with optional organization group and account-type details.
 */
package accounttype.ui

import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.models.api.ewa.OrganizationGroup

internal data class Header(
    val name: String,
    val orgGroup: OrganizationGroup?,
    val accountTypeDetails: AccountMainArguments?,
): ListItem()
