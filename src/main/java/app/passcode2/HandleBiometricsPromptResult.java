/*
 * PasscodeEvent value carrying whether a biometrics prompt succeeded. equals, hashCode and
 * toString use only that flag, so two results with the same flag are interchangeable as keys.
 */
package app.passcode2;

public final class HandleBiometricsPromptResult implements PasscodeEvent {
    public final boolean success;

    public HandleBiometricsPromptResult(boolean z) {
        this.success = z;
    }

    @Override
    public boolean equals(Object obj) {
        // The same object is equal at once. Otherwise only another HandleBiometricsPromptResult
        // with the same flag is equal, so null gives false.
        if (this != obj) {
            if (obj instanceof HandleBiometricsPromptResult) {
                HandleBiometricsPromptResult hbpr = (HandleBiometricsPromptResult) obj;
                if (success == hbpr.success) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(success);
    }

    @Override
    public String toString() {
        return new StringBuilder("HandleBiometricsPromptResult(success=").append(success).append(")").toString();
    }
}
