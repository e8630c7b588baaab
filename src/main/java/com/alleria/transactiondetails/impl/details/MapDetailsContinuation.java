/*
 * Suspension state for ConfigHolder.loadMapDetails, keeping the owner, a LatLng input,
 * intermediate values and an index. Resuming stores the result in position and re-enters
 * loadMapDetails.
 */
package com.alleria.transactiondetails.impl.details;

import com.google.android.gms.maps.model.LatLng;

import coroutines.ContinuationImpl;

public final class MapDetailsContinuation extends ContinuationImpl {
    public Object position;
    public int state;
    public final ConfigHolder owner;
    public MapDetailsContinuation label;
    public LatLng input;
    public Object result;
    public Object value;
    public int index;

    public MapDetailsContinuation(ConfigHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.position = result;
        // Sets the top bit; for example state 2 becomes -2147483646 before re-entry.
        this.state |= Integer.MIN_VALUE;
        return ConfigHolder.loadMapDetails(this.owner, this);
    }
}
