/*
 * List row wrapping employer entries; equality compares the list elementwise.
 */
package accounttype.ui

import com.alleria.account.core.impl.main.EmployerVO

internal data class LocationPicker(
    val employerVOs: List<EmployerVO>,
): ListItem()
