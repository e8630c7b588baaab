package avatar

/** The shape an avatar image is cut to. */
enum class AvatarMask {
    CIRCLE,
}
