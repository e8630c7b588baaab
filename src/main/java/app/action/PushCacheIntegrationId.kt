/*
 * An Action carrying one integration id string, the same field that IntegrationIdCached holds.
 */
package app.action

data class PushCacheIntegrationId(val integrationId: String) : Action()
