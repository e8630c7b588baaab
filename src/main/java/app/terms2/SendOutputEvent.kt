/*
 * A terms effect that carries one TermsOutput. Equality and hash depend only on that output, so
 * two events with equal outputs compare equal.
 */
package app.terms2

import com.alleria.onboarding.base.api.terms.TermsOutput

class SendOutputEvent(
    val output: TermsOutput,
) : TermsEffect {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendOutputEvent) return false

        if (this.output != other.output) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.output.hashCode()
        return result
    }

    override fun toString(): String = "SendOutput(output=${this.output})"
}
