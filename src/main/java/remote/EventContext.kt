package remote

import kotlinx.serialization.Serializable

/** Where a sent frontend event happened, with the device it came from. */
@Serializable
data class EventContext(
    val id: String,
    val name: String,
    val value: String,
    val deviceInfo: DeviceInfo,
)
