package app.navigation

/**
 * The generic navigator the coordinator injectors hand out (kind 22 for the coordinator
 * activities); the activities hold it and navigate with their own fragment transactions.
 */
class Navigator(@JvmField val kind: Int)
