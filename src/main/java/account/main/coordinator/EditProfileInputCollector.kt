/*
 * Wraps a string in EditProfileInput and emits it through the coordinator as a
 * navigate-to-edit-profile effect.
 */
package account.main.coordinator

import com.alleria.account.core.impl.profile.EditProfileInput

internal class EditProfileInputCollector(
    private val coordinator: AccountCoordinator
) {

    suspend fun collect(input: String) {
        coordinator.emitEffect(NavigateToEditProfile(EditProfileInput(input)))
    }
}
