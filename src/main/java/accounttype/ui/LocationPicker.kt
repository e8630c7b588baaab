package accounttype.ui

/**
 * Row letting the user choose among the given employerVOs, possibly an empty list.
 */
internal data class LocationPicker(
    val employerVOs: List<EmployerVO>,
): ListItem()
