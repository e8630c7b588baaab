/*
 * Turns in-memory image data into a fetch result, choosing the branch by the kind fixed at
 * construction. Kind 0 wraps a Bitmap in a BitmapDrawable, kind 1 copies a ByteBuffer into a
 * BufferSink and returns an ImageSource for later decoding, and any other kind takes a Drawable,
 * rasterising VectorDrawable or AnimatedDrawableMarker instances at the requested size. Every
 * branch reports DataSource.MEMORY and returns without suspending, so the continuation is never
 * used.
 */
package app.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.image.ImageUtils;
import app.statements.ui.DrawableConverter;
import app.ui.image.RequestOptions;

import buffer.BufferSink;

import decode.DataSource;
import decode.ImageSource;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import provider.DecodeOptions;

import vector.AnimatedDrawableMarker;

public final class DrawableFetcher implements Fetcher {
    /**
     * Its runtime type must match kind (Bitmap for 0, ByteBuffer for 1, Drawable otherwise), or
     * the cast in fetch throws ClassCastException.
     */
    public final Object data;
    public final int kind;
    public final RequestOptions request;

    public DrawableFetcher(Object data, RequestOptions request, int kind) {
        this.kind = kind;
        this.data = data;
        this.request = request;
    }

    @Override // app.fetch.Fetcher
    public final Object fetch(Continuation continuation) {
        boolean isVector = false;
        RequestOptions requestOptions = this.request;
        Object value = this.data;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) value;
                // The flag is false here because a Bitmap is never converted; the default branch
                // passes true only after rasterising.
                return new SuccessResult(new BitmapDrawable(requestOptions.context.getResources(), bitmap), false, DataSource.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) value;
                BufferSink bufferSink;
                try {
                    bufferSink = new BufferSink();
                    bufferSink.write(byteBuffer);
                } finally {
                    // Runs even if the copy throws, so the buffer always ends at position 0, ready
                    // to be read from the start again.
                    byteBuffer.position(0);
                }
                ImageSource imageSource = new ImageSource(bufferSink, new DecodeOptions(requestOptions.context, 3), null);
                return new DecodeResult(imageSource, null, DataSource.MEMORY);
            default:
                Drawable drawable = (Drawable) value;
                Bitmap.Config[] bitmapConfigs = ImageUtils.allowedBitmapConfigs;
                if (drawable instanceof VectorDrawable || drawable instanceof AnimatedDrawableMarker) {
                    isVector = true;
                }
                if (isVector) {
                    // Uses the request's width, height, scale type and bitmap config; plain
                    // drawables skip this and are returned unchanged with the flag false.
                    drawable = new BitmapDrawable(requestOptions.context.getResources(), DrawableConverter.toBitmap(drawable, requestOptions.width, requestOptions.height, requestOptions.scaleType, requestOptions.config));
                }
                return new SuccessResult(drawable, isVector, DataSource.MEMORY);
        }
    }
}
