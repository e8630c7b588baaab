/*
 * Continuation for the repository's downloadFile call. invokeSuspend stores the value it is
 * resumed with, sets the sign bit of label and calls downloadFile again with itself as the
 * continuation. The file and input fields are carried alongside result and label.
 */
package account.api;

import app.models.UnknownError;
import java.io.File;
import internal.ContinuationImpl;

public final class SuspendStepG extends ContinuationImpl {
    public File file;

    public UnknownError input;

    public Object result;

    public int label;

    public SuspendStepG(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        return outer.downloadFile(null, null, null, this);
    }

    public final WalletAccountRepository outer;
}
