/*
 * Passcode event carrying a success flag, with equality and hashing based only on that flag.
 */
package app.syvivia;

public final class PasscodeFinish implements PasscodeEvent  {

    public final boolean success;

    public PasscodeFinish(boolean z) {
        this.success = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasscodeFinish)) {
            return false;
        }
        return this.success == ((PasscodeFinish) obj).success;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        // The label reads Finish, not PasscodeFinish.
        return app.crossfade.ToStringHelper.appendAndBuild(new StringBuilder("Finish(success="), this.success, ")");
    }
}
