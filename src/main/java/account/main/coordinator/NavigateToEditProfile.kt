/*
 * Account coordinator effect whose only value is an EditProfileInput.
 */
package account.main.coordinator

import com.alleria.account.core.impl.profile.EditProfileInput

internal data class NavigateToEditProfile(val input: EditProfileInput) : AccountCoordinatorEffect
