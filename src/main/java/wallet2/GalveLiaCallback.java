/*
 * Turns one kind of tap-and-pay callback into a completed task by passing the status, the decoded
 * value and the Completer to TaskResults.setResult. Kind 0 serves tokens, 1 record arrays, 2 plain
 * statuses, 3 entities and 4 device ids. Any callback that does not match kind, including every
 * callback when kind is outside 0 to 4, goes to the stub and throws.
 */
package wallet2;

import records.FourStringRecord;
import records.StringIntFlag;

import async.Completer;

import support.Errors;
import support.TaskResults;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

// Completes a task from the one callback selected by kind; the other callbacks fall back to the stub.
public final class GalveLiaCallback
        extends GalveLiaCallbackStub {
    public final int kind;
    /**
     * The Completer handed to setResult by whichever callback matches kind.
     */
    public final Completer resultHolder;

    public GalveLiaCallback(int i, Completer completer) {
        super();
        this.kind = i;
        this.resultHolder = completer;
    }

    @Override
    public void onArrayResult(Status status, FourStringRecord[] item) {
        switch (this.kind) {
            case 1:
                ArrayCreator creator = ReflectionUtils.creator;
                ItemArray items;
                // An empty array maps to the shared ItemArray.empty, and no copy is made.
                if (item.length == 0) {
                    items = ItemArray.empty;
                } else {
                    // The clone keeps later changes to the caller's array out of the result. A
                    // null slot, for example at index 2, throws NullPointerException with a
                    // message built from that index, and setResult is never reached.
                    Object[] copy = (Object[]) item.clone();
                    int length = copy.length;
                    for (int i = 0; i < length; i++) {
                        if (copy[i] == null) {
                            throw new NullPointerException(Errors.indexed(i, "at index "));
                        }
                    }
                    // length equals item.length and is above zero here, so this always builds a
                    // new ItemArray over the copy.
                    items = length == 0 ? ItemArray.empty : new ItemArray(length, copy);
                }
                TaskResults.setResult(status, items, this.resultHolder);
                break;
            default:
                super.onArrayResult(status, item);
                break;
        }
    }

    @Override
    public void onDeviceIdResult(Status status, String item) {
        switch (this.kind) {
            case 4:
                TaskResults.setResult(status, item, this.resultHolder);
                break;
            default:
                super.onDeviceIdResult(status, item);
                break;
        }
    }

    @Override
    public void onEntityResult(Status status, StringIntFlag item) {
        switch (this.kind) {
            case 3:
                TaskResults.setResult(status, item, this.resultHolder);
                break;
            default:
                super.onEntityResult(status, item);
                break;
        }
    }

    @Override
    public void onStatus(Status status) {
        switch (this.kind) {
            case 2:
                // When status.c holds a PendingIntent, the status passed on becomes Status.e. When
                // it is null, the original status and a null intent are passed.
                PendingIntent intent = status.c;
                if (intent != null)
                    status = Status.e;
                TaskResults.setResult(status, intent, this.resultHolder);
                break;
            default:
                super.onStatus(status);
                break;
        }
    }

    @Override
    public void onTokenResult(Status status, String item) {
        switch (this.kind) {
            case 0:
                TaskResults.setResult(status, item, this.resultHolder);
                break;
            default:
                super.onTokenResult(status, item);
                break;
        }
    }
}
