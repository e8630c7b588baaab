package messagelog

/** A message's place in a run of messages from the same author: it sets the bubble's corners and the row's spacing. */
enum class MessageShape { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }
