/*
 * What the terms screen renders: the term, its position among termsSize terms, button flags,
 * loading and error.
 */
package app.terms2

import app.dialog.state.ViewState
import com.alleria.models.api.terms.Term

data class TermsViewState(
    val term: Term,
    val position: Int,
    val termsSize: Int,
    val showBack: Boolean,
    val showClose: Boolean,
    val isLoading: Boolean,
    val hasError: Boolean,
) : ViewState
