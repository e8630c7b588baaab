package app.statements.ui

import app.terms2.TermsType
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsInput

/**
 * Builds the terms journey a coordinator walks through: one [TermsInput] per term (position is
 * 1-based, for "position of termsSize"), then hands them out one screen at a time.
 */
object TermsDataMapper {

    /**
     * The journey over [terms] in flow [type]. The first screen has a back button only after a
     * primer ([isPrimer]); every later one goes back to the term before it. [isSignUpEnabled] is
     * accepted from the callers and does not change the screens.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun createTermsData(
        terms: List<Term>,
        type: TermsType,
        isSignUpEnabled: Boolean = false,
        isPrimer: Boolean = false,
    ): TermsData {
        val inputs = terms.mapIndexed { index, term ->
            TermsInput(
                term = term,
                flow = type,
                position = index + 1,
                termsSize = terms.size,
                showBack = index > 0 || isPrimer,
                showClose = true,
            )
        }
        return TermsData(terms, inputs, 0)
    }

    /**
     * The screen to show now and the journey advanced past it; the input is null once every term
     * was shown (the data then stays as it is).
     */
    @JvmStatic
    fun nextTermsInput(termsData: TermsData): Pair<TermsInput?, TermsData> {
        val input = termsData.inputs.getOrNull(termsData.currentIndex) ?: return Pair(null, termsData)
        return Pair(input, termsData.copy(currentIndex = termsData.currentIndex + 1))
    }

    /** Same as [nextTermsInput] (the name the upgrade flow uses). */
    @JvmStatic
    fun toTermsInput(termsData: TermsData): Pair<TermsInput?, TermsData> = nextTermsInput(termsData)

    /** Same as [nextTermsInput] (the name the sign-up flow uses). */
    @JvmStatic
    fun mapTerms(termsData: TermsData): Pair<TermsInput?, TermsData> = nextTermsInput(termsData)

    /** Same as [nextTermsInput] (the name the claim-account flow uses). */
    @JvmStatic
    fun toInputs(termsData: TermsData): Pair<TermsInput?, TermsData> = nextTermsInput(termsData)
}
