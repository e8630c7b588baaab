package app.schedule

/** Whether support chat can be offered now: open, outside its hours, or off (no usable schedule). */
enum class ChatAvailability {
    AVAILABLE,
    UNAVAILABLE,
    DISABLED,
}
