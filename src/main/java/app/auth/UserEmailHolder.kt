/*
 * Exposes four calls of the user email service held by UserEmailServiceHolder, returning each
 * service result unchanged.
 */
package app.auth

import app.models.ErrorInfo
import app.useremail.UserEmailServiceHolder
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.useremail.model.UpdateEmailRequest

class UserEmailHolder(val userEmailManager: UserEmailServiceHolder) {

    /**
     * Wraps the address in an UpdateEmailRequest.
     */
    suspend fun updateEmail(email: String): Either<Unit, ErrorInfo> =
        userEmailManager.userEmailService.updateEmail(UpdateEmailRequest(email))

    /**
     * Despite its name, it calls requestAccountVerification.
     */
    suspend fun verifyPhone(): Either<Unit, ErrorInfo> =
        userEmailManager.userEmailService.requestAccountVerification()

    suspend fun verifyAccount(token: String): Either<Unit, ErrorInfo> =
        userEmailManager.userEmailService.getAccountVerification(token)

    suspend fun checkEmail(token: String): Either<Unit, ErrorInfo> =
        userEmailManager.userEmailService.getEmailVerification(token)
}
