package app.auth

import app.useremail.UserEmailServiceHolder

/**
 * Exposes the email service holder as a constructor-injected dependency.
 */
class UserEmailHolder(val userEmailManager: UserEmailServiceHolder)
