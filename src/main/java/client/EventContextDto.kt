package client

/** Where a stored frontend event happened, with the client it came from. */
data class EventContextDto(
    val id: String,
    val name: String,
    val value: String,
    val clientInfo: ClientInfo,
)
