package messagelog

/** How a cell's avatar is drawn. */
enum class AvatarType { NORMAL }
