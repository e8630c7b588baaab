package emoji

/** Cached state of one emoji; bit 4 of flags marks it as excluded from replacement. */
class EmojiMetadata {
    @JvmField
    var flags: Int = 0
}
