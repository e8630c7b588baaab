/*
 * Decodes incoming binder transactions for the tap-and-pay callback interface and routes them to
 * callback methods. By default every callback method throws UnsupportedOperationException, so a
 * subclass overrides only the results it expects. handleTransaction switches on the transaction
 * code and reads that code's arguments from the Parcel in the order they were written. For routed
 * codes other than 10, it calls Parcels.finish before invoking the method. Only codes 3, 9, 10,
 * 19, 20, 23 and 50 reach a method; the other listed codes end in an exception, and unlisted codes
 * return false.
 */
package wallet2;

import app.parcel.AccountDetails;
import app.parcel.AccountWrapper;
import app.parcel.CardInfoList;
import app.parcel.ContactlessItemsHolder;
import app.parcel.EmptyPayload;
import app.parcel.FlagHolder;
import app.parcel.FlagSet;
import app.parcel.IntArrayHolder;
import app.parcel.IntLongPair;
import app.parcel.ItemHolder;
import app.parcel.ItemList;
import app.parcel.Options;
import app.parcel.SettingsWrapper;

import items.ItemsWithCount;
import records.FourStringRecord;
import records.StringIntFlag;
import records.StringTriple;
import bundles.IntArrayBundle;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;

import support.Errors;

import binder.BinderStub;

// Binder stub for the tap-and-pay service callbacks; unhandled callbacks throw UnsupportedOperationException.
public abstract class GalveLiaCallbackStub
        extends BinderStub
        implements ShowCardLockedEffect {
    /**
     * Registers this object with attachInterface under the descriptor string; the 4 is handed to
     * BinderStub unchanged.
     */
    public GalveLiaCallbackStub() {
        super(4);
        this.attachInterface(this, "com.google.android.gms.tapandpay.internal.IGalveLiaServiceCallbacks");
    }

    /**
     * Reached from code 50 with the decoded record array. Without an override, the transaction
     * fails with UnsupportedOperationException instead of completing.
     */
    @Override
    public void onArrayResult(Status status, FourStringRecord[] item) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached from code 10, which carries no arguments; that code succeeds only if a subclass
     * overrides this.
     */
    @Override
    public void onCompleted() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached from code 19 with the status and a string that may be null.
     */
    @Override
    public void onDeviceIdResult(Status status, String item) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached from code 9 after its Status is read; the status itself is not passed in.
     */
    @Override
    public void onDone() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached from code 20 with the status and the StringIntFlag rebuilt by its CREATOR.
     */
    @Override
    public void onEntityResult(Status status, StringIntFlag item) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached from code 3; the Bundle read alongside the status is not passed in.
     */
    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reached from code 23 with the status and a string, read the same way as for code 19.
     */
    @Override
    public void onTokenResult(Status status, String item) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns true only when a routed callback returns normally, and every other listed code
     * throws. Unlisted codes such as 1, 7, 16, 26, 54 or anything above 55 return false.
     */
    @Override
    public final boolean handleTransaction(int what, Parcel parcel) {
        // Every listed code except 10 first reads a Status through Status.CREATOR, so the Status
        // must be the first field written for those codes.
        switch (what) {
            case 2:
                {
                    // Codes that end in Errors.unsupported read only their leading fields and
                    // never call Parcels.finish, so any later fields are still unread when the
                    // exception propagates.
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 3:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Consumes the Bundle that follows the Status, so both written fields are read
                    // before finish; onStatus receives only the status.
                    Bundle bundle = (Bundle) Parcels.readTyped(parcel, Bundle.CREATOR);
                    // Routed codes call finish after their last read and before the callback.
                    // Because finish comes first, it still runs when the callback throws.
                    Parcels.finish(parcel);
                    onStatus(status);
                    // Leads to the final return true.
                    break;
                }
            case 4:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // The IntArrayHolder after the Status is decoded through its CREATOR before
                    // the code is rejected.
                    IntArrayHolder holder = (IntArrayHolder) Parcels.readTyped(parcel, IntArrayHolder.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 5:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 6:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 8:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // For code 8 an EmptyPayload follows the Status; it is decoded and then the
                    // code is rejected.
                    EmptyPayload payload = (EmptyPayload) Parcels.readTyped(parcel, EmptyPayload.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 9:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    Parcels.finish(parcel);
                    // onDone takes no arguments, even though a Status is read first.
                    onDone();
                    break;
                }
            case 10:
                // Code 10 reads nothing and skips Parcels.finish, going straight to onCompleted.
                onCompleted();
                break;
            case 11:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Codes 11, 13, 21, 49 and 55 read an int after the Status and finish the
                    // parcel. They then throw a plain UnsupportedOperationException instead of the
                    // Errors.unsupported result.
                    parcel.readInt();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 12:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 13:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    parcel.readInt();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 14:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 15:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    FlagHolder flagHolder = (FlagHolder) Parcels.readTyped(parcel, FlagHolder.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 17:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // This payload's type and CREATOR come from the Play services tap-and-pay
                    // library rather than from the app's own parcel classes.
                    RetrieveInAppPaymentCredentialResponse response = (RetrieveInAppPaymentCredentialResponse) Parcels.readTyped(parcel,
                            RetrieveInAppPaymentCredentialResponse.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 18:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Codes 18, 24 and 43 read a string after the Status, finish, and throw. None
                    // of them reaches onDeviceIdResult or onTokenResult, although codes 19 and 23
                    // read the same shape.
                    parcel.readString();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 19:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // readString returns null when null was written; the value goes to
                    // onDeviceIdResult as read.
                    String s = parcel.readString();
                    Parcels.finish(parcel);
                    onDeviceIdResult(status, s);
                    break;
                }
            case 20:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Rebuilt by StringIntFlag.CREATOR; GalveLiaCallback with kind 3 hands it
                    // straight to the task result.
                    StringIntFlag flag = (StringIntFlag) Parcels.readTyped(parcel, StringIntFlag.CREATOR);
                    Parcels.finish(parcel);
                    onEntityResult(status, flag);
                    break;
                }
            case 21:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    parcel.readInt();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 22:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 23:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Same layout as code 19, but the string goes to onTokenResult, which
                    // GalveLiaCallback handles for kind 0.
                    String s = parcel.readString();
                    Parcels.finish(parcel);
                    onTokenResult(status, s);
                    break;
                }
            case 24:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    parcel.readString();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 25:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 27:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Each rejected code that carries a payload, such as this AccountWrapper,
                    // decodes it through its CREATOR before Errors.unsupported runs.
                    AccountWrapper accountWrapper = (AccountWrapper) Parcels.readTyped(parcel, AccountWrapper.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 28:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    SettingsWrapper settingsWrapper = (SettingsWrapper) Parcels.readTyped(parcel, SettingsWrapper.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 29:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 30:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    IntLongPair pair = (IntLongPair) Parcels.readTyped(parcel, IntLongPair.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 31:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    FlagSet flagSet = (FlagSet) Parcels.readTyped(parcel, FlagSet.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 35:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    AccountDetails accountDetails = (AccountDetails) Parcels.readTyped(parcel, AccountDetails.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 38:
                {
                    // Codes 2, 5, 6, 12, 14, 22, 25, 29, 38, 40, 44 and 45 read only the Status
                    // before being rejected.
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 39:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    ItemList itemList = (ItemList) Parcels.readTyped(parcel, ItemList.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 40:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 41:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    CardInfoList cardInfoList = (CardInfoList) Parcels.readTyped(parcel, CardInfoList.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 42:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    ItemsWithCount itemsWithCount = (ItemsWithCount) Parcels.readTyped(parcel, ItemsWithCount.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 43:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    parcel.readString();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 44:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 45:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 46:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    Options options = (Options) Parcels.readTyped(parcel, Options.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 47:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    IntArrayBundle intArrayBundle = (IntArrayBundle) Parcels.readTyped(parcel, IntArrayBundle.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 48:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    ItemHolder itemHolder = (ItemHolder) Parcels.readTyped(parcel, ItemHolder.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 49:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    parcel.readInt();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 50:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // Typed array may be empty or contain null elements; GalveLiaCallback rejects
                    // nulls.
                    FourStringRecord[] records = parcel.createTypedArray(FourStringRecord.CREATOR);
                    // Finish comes after the array and before the callback, as for the other
                    // routed codes.
                    Parcels.finish(parcel);
                    // An empty array is passed on as is; GalveLiaCallback with kind 1 maps it to
                    // ItemArray.empty.
                    onArrayResult(status, records);
                    break;
                }
            case 51:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    ContactlessItemsHolder itemsHolder = (ContactlessItemsHolder) Parcels.readTyped(parcel, ContactlessItemsHolder.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 52:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    // createByteArray reads a length-prefixed array and returns null for a
                    // negative length. The bytes are dropped before the throw.
                    parcel.createByteArray();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            case 53:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    StringTriple triple = (StringTriple) Parcels.readTyped(parcel, StringTriple.CREATOR);
                    throw Errors.unsupported(parcel);
                }
            case 55:
                {
                    Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                    parcel.readInt();
                    Parcels.finish(parcel);
                    throw new UnsupportedOperationException();
                }
            default:
                // Nothing is read on this path, so the parcel position is unchanged.
                return false;
        }
        return true;
    }
}
