/*
 * Holds the Zendesk token repository as one injectable dependency.
 */
package app.repository

class ZendeskTokenRepository(
    val zendeskTokenManager: app.zendesk.ZendeskTokenRepository,
)
