package app.evvatia


/** One-off effects of the rewards blocker screen (LogTabError, SendOutput beside this file). */
interface BlockerEffect : EvvaTiaNavigation
