package app.terms

import com.alleria.account.core.impl.R
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.generic.api.GenericSimpleContent

/** The fixed contents of the terms screens. */
object TermsDefaults {

    /**
     * The primer shown before terms the user has not accepted yet (the UnacceptedTerms flow):
     * the terms changed and have to be read and accepted to go on.
     */
    val primer: GenericSimpleContent = object : GenericSimpleContent {
        override val title = ResValue(R.string.terms_primer_title)
        override val icon: Int? = null
        override val description = ResValue(R.string.terms_primer_message)
        override val primaryButton = ResValue(R.string.generic_continue)
    }
}
