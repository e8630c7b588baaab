package remote

import kotlinx.serialization.Serializable

/** The device and client a sent frontend event came from. */
@Serializable
data class DeviceInfo(
    val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String,
)
