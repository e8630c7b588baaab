package accounttype.ui

/**
 * A row of the account list: the header, navigation cells, the location picker and the like.
 */
internal sealed class ListItem
