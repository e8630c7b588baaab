/*
 * Serializable client description made of six strings; its toString labels the output Value and
 * lists every field in declaration order.
 */
package client

import kotlinx.serialization.Serializable

@Serializable
data class ClientInfo(
    val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String,
) {
    override fun toString(): String =
        "Value(operatingSystemVersion=$operatingSystemVersion, channelName=$channelName, " +
            "conversationType=$conversationType, device=$device, userType=$userType, source=$source)"
}
