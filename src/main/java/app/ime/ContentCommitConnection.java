/*
 * Wraps an InputConnection so that content an input method commits is first turned into a ClipData
 * payload and offered to a host view. commitContent may first obtain a read permission grant and
 * copy the options into extras that carry the InputContentInfo. It then builds a ContentResult
 * with one of two builders, chosen by SDK level, and passes it through
 * WebViewWindowHelper.handleCommit. Only content that comes back unconsumed reaches the wrapped
 * connection.
 */
package app.ime;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.views.ContentBuilder;
import app.views.ContentBuilderImpl;
import app.views.ContentResult;
import app.views.WebViewWindowHelper;

import app.wrapper.TypedHolder;
import app.wrapper.ViewHost;

import callbacks.ActivityResultCallback;

import holders.ContentHolder;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ActivityResultCallback callback;

    public ContentCommitConnection(InputConnection target, ActivityResultCallback callback) {
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The info is wrapped in a ContentHolder inside a TypedHolder, and each later step unwraps
        // holder.value.value to reach the same InputContentInfo.
        TypedHolder holder = inputContentInfo == null ? null : new TypedHolder(new ContentHolder(inputContentInfo, 14), 19);

        ActivityResultCallback callback = this.callback;
        Bundle extras = opts;
        // Bit 1: the IME asks for a read permission grant on the content URI.
        if ((flags & 1) != 0) {
            try {
                InputContentInfo contentInfo = (InputContentInfo) ((ContentHolder) holder.value).value;
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the grant request throws, the commit falls back to the wrapped connection
                // with the original flags and options, skipping the host entirely.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((ContentHolder) holder.value).value;
            // The options are copied so the caller's bundle is left unchanged, and a null opts
            // starts a fresh bundle.
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
            extras = bundle;
        }

        ClipData.Item item = new ClipData.Item(((InputContentInfo) ((ContentHolder) holder.value).value).getContentUri());
        ClipData clipData = new ClipData(((InputContentInfo) ((ContentHolder) holder.value).value).getDescription(), item);
        ContentBuilder contentBuilder;
        // API 31 and later use the ContentHolder builder, while older versions set
        // ContentBuilderImpl's clip and source fields directly. Both paths use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new ContentHolder(clipData, 2);
        } else {
            ContentBuilderImpl builderImpl = new ContentBuilderImpl();
            contentBuilder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }

        Uri uri = ((InputContentInfo) ((ContentHolder) holder.value).value).getLinkUri();
        contentBuilder.setLinkUri(uri);

        contentBuilder.setExtras(extras);
        ContentResult contentResult = contentBuilder.build();
        // callback.host is cast to ViewHost. handleCommit returns whatever part of the content it
        // did not take.
        Object remaining = WebViewWindowHelper.handleCommit((ViewHost) callback.host, contentResult);

        // Nothing left over means the content was consumed.
        if (remaining == null) {
            return true;
        }

        // Leftover content goes to the wrapped connection with the original opts, not the extended
        // extras bundle.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
