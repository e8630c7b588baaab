/*
 * Implements the cards request as one remote call. requestCards fills a RequestBuilder with an
 * EditProfileSaveAction bound to this client, the cards feature and method key 2163. It then
 * submits the built request with code 0 and returns the AsyncResult that submit produces.
 */
package wallet2;

import async.AsyncResult;

import requests.RequestBuilder;

import features.ExpiringItem;

import api.ApiClient;
import api.ClientCallbacks;
import api.ClientSettings;

import galvelia.ApiConstants;
import galvelia.GalveLiaApi;

import android.content.Context;

import keys.ComposeKey;

public final class GalveLiaClient extends ApiClient implements GalveLiaApi {

    @Override
    public final AsyncResult requestCards() {
        RequestBuilder builder = RequestBuilder.builder();
        builder.call = new EditProfileSaveAction(
                this,
                1
        );
        builder.features = new ExpiringItem[]{ApiConstants.cards};
        builder.methodKey = 2163;
        return submit(0, builder.build());
    }

    public GalveLiaClient(Context context, ComposeKey key, ClientSettings settings, ClientCallbacks callback) {
        super(context, key, settings, callback);
    }


}
