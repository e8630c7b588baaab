package app.repository

import app.sso.SsoManager

/**
 * Exposes the SSO manager directly; holds no logic of its own.
 */
class SsoRepository(val ssoManager: SsoManager)
