package app.auth

/** The auth handler, under the package the app's own modules import it from. */
typealias AuthHandler = auth.AuthHandler
