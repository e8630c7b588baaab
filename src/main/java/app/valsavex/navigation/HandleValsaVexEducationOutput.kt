/*
 * Event wrapping an education-screen result; a null output counts as unexpected.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.education.EducationComponent

data class HandleValsaVexEducationOutput(val output: EducationComponent?) : ValsaVexCoordinatorEvent
