/*
 * An Event carrying one integration id string, the same field that PushCacheIntegrationId holds.
 */
package app.action

data class IntegrationIdCached(val integrationId: String) : Event()
