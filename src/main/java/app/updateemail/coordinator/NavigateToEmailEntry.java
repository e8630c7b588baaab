/*
 * Navigation target carrying the EmailEntryInput.Update that email entry opens with. Equality,
 * hash and text all come from that single input.
 */
package app.updateemail.coordinator;

import com.alleria.onboarding.base.api.entry.email.EmailEntryInput;

public final class NavigateToEmailEntry implements EmailNavigation {
    public final EmailEntryInput.Update input;

    public NavigateToEmailEntry(EmailEntryInput.Update update) {
        this.input = update;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            // input must be non-null, since equals and hashCode call it directly.
            return (other instanceof NavigateToEmailEntry) && this.input.equals(((NavigateToEmailEntry) other).input);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.input.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToEmailEntry(input=" + this.input + ")";
    }
}
