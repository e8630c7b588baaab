/*
 * Screen event wrapping the back-clicked output, sent when BackClickedInput arrives.
 */
package app.account.profile

import com.alleria.account.core.impl.profile.EditProfileOutput

internal data class SendOutput(
    val output: EditProfileOutput.BackClicked,
) : AccountScreenEvents
