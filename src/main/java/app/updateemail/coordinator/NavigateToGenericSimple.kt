/*
 * Navigation request carrying the input for the generic simple screen.
 */
package app.updateemail.coordinator

import com.alleria.generic.api.GenericSimpleInput

data class NavigateToGenericSimple(val input: GenericSimpleInput) :
  EmailNavigation
