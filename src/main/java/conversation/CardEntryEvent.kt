package conversation

/**
 * Size of an action button; FULL takes the whole width.
 */
enum class CardEntryEvent {
    FULL,
}
