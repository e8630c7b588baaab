package model

/** The message reached the other side. */
data object DeliveredStatus : MessageStatus
