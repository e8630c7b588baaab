/*
 * Value-style action requesting an email send, where forResend tells a first send from a resend.
 * Equality and hashing depend only on that flag.
 */
package app.syvivia;

public final class HandleSendSyviViaEmail implements OpenValnoDexAction  {

    public final boolean forResend;

    public HandleSendSyviViaEmail(boolean z) {
        this.forResend = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleSendSyviViaEmail)) {
            return false;
        }
        // Two instances are equal exactly when forResend matches, for example two built with true.
        return this.forResend == ((HandleSendSyviViaEmail) obj).forResend;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        return app.crossfade.ToStringHelper.appendAndBuild(new StringBuilder("HandleSendSyviViaEmail(forResend="), this.forResend, ")");
    }
}
