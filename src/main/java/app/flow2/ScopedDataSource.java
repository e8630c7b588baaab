/*
 * Wraps another preferences provider. Data reads pass straight through, while collect wraps the
 * transform in a CollectContinuation before delegating with the same resume handle.
 */
package app.flow2;

import datastore.AuthPreferencesProvider;

import functions.TransformFunction;

import flows.DataHolder;

import coroutines.ResumeHandle;

public final class ScopedDataSource implements AuthPreferencesProvider {
    public final AuthPreferencesProvider delegate;

    public ScopedDataSource(AuthPreferencesProvider authPreferencesProvider) {
        this.delegate = authPreferencesProvider;
    }

    public final Object collect(TransformFunction transformFunction, ResumeHandle resumeHandle) {
        // A new wrapper is built for each collect call.
        CollectContinuation collectContinuation = new CollectContinuation(transformFunction, null);
        return this.delegate.collect(collectContinuation, resumeHandle);
    }

    public final DataHolder getData() {
        return this.delegate.getData();
    }
}
