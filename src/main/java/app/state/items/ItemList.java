/*
 * Registry of five mutable lists: providers, sources, requests, handlers and factories. It is
 * built either from the same-named lists of a ValnoDexClickedAction or from a RegistryConfig,
 * whose lazy handler and factory lists are resolved and wrapped during construction. Afterwards,
 * addProvider and addRequest append to handlers, addSource appends to sources, and addHandler
 * appends to requests.
 */
package app.state.items;

import collections.CollectionUtils;
import com.alleria.account.core.impl.main.ActionHandler;
import com.alleria.wallet.googlepay.impl.success.ThunkDispatcher;
import core.AuthResult;
import decoding.DataFactory;
import app.fetch.FetcherFactory;
import fetch.ModelKeyer;
import app.imageloading.UriDataMapper;
import reflect.KClassRef;
import registry.FactoryWrapper;
import registry.RegistryConfig;
import requests.Request;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {

    public final ArrayList providers;
    public final ArrayList sources;
    public final ArrayList requests;
    public final ArrayList handlers;
    public final ArrayList factories;

    public ItemList(ValnoDexClickedAction checkPaymentMethodAction) {
        this.providers = CollectionUtils.toArrayList(checkPaymentMethodAction.providers);
        this.sources = CollectionUtils.toArrayList(checkPaymentMethodAction.sources);
        this.requests = CollectionUtils.toArrayList(checkPaymentMethodAction.requests);
        this.handlers = CollectionUtils.toArrayList(checkPaymentMethodAction.handlers);
        this.factories = CollectionUtils.toArrayList(checkPaymentMethodAction.factories);
    }

    public ItemList(RegistryConfig config) {
        this.providers = CollectionUtils.toArrayList(config.providers);
        this.sources = CollectionUtils.toArrayList(config.sources);
        this.requests = CollectionUtils.toArrayList(config.requests);
        // The lazy value is cast unchecked to a list of AuthResult, and each element is wrapped in
        // a ThunkDispatcher with the constant 17. An element of another type throws
        // ClassCastException when the loop reads it.
        List<AuthResult> dataMappers = (List) config.lazyHandlers.getValue();
        ArrayList wrappedHandlers = new ArrayList<>();
        for (AuthResult dataMapper : dataMappers) {
            wrappedHandlers.add(new ThunkDispatcher(dataMapper, 17));
        }
        this.handlers = wrappedHandlers;
        // Factories follow the same pattern, with each DataFactory wrapped in a FactoryWrapper
        // with 0. An empty lazy list leaves the list empty.
        List<DataFactory> dataFactories = (List) config.lazyFactories.getValue();
        ArrayList wrappedFactories = new ArrayList<>();
        for (DataFactory dataFactory : dataFactories) {
            wrappedFactories.add(new FactoryWrapper(dataFactory, 0));
        }
        this.factories = wrappedFactories;
    }

    public void addProvider(FetcherFactory provider, Class source) {
        // The pair of fetcher factory and source class goes into handlers, not providers.
        AuthResult pair = new AuthResult(provider, source);
        this.handlers.add(pair);
    }

    public void addSource(UriDataMapper source, Class target) {
        AuthResult pair = new AuthResult(source, target);
        this.sources.add(pair);
    }

    public void addRequest(Request request, KClassRef source) {
        // Request pairs are ActionHandler objects built with the constant 16, and they also land
        // in handlers.
        ActionHandler pair = new ActionHandler(16, request, source);
        this.handlers.add(pair);
    }

    /**
     * The pair is stored in requests.
     */
    public void addHandler(ModelKeyer handler, KClassRef target) {
        // Uses the same AuthResult pair type as addProvider and addSource.
        AuthResult pair = new AuthResult(handler, target);
        this.requests.add(pair);
    }
}
