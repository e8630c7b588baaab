package conversation

/** INBOUND: a message to the user (the agent's); OUTBOUND: the user's own. */
enum class MessageDirection { INBOUND, OUTBOUND }
