/*
 * Builds a dependency graph once, in the constructor, from a session client, flags and a scope,
 * and exposes each node as a public field. Most nodes are wrapped with Providers.memoize. Later
 * nodes take earlier ones as inputs, so the constructor must create them in dependency order.
 * ServiceProvider instances read the context, config, heap and registry out of the session client.
 * The config provider feeds the builder, the joiner and the session joiner. The two scope-based
 * factories at the end are stored without memoization.
 */
package app.config3;

import app.config2.ConfigFlags;

import factory.Factory;

import graph.Holder;

import graph.Joiner;

import builder.Builder;

import creator.Creator;

import wrapper.Wrapper;

import initializer.Initializer;

import instance.InstanceFactory;

import scope.Scope;

import inject.Provider;

import inject.Providers;

import session.SessionLifecycleClient;

// Wires the component's providers.
public final class ComponentGraph {
    public final ComponentGraph componentGraph = this;
    public final Provider componentConfigProvider;
    public final Holder configHolder;
    public final Provider contextProvider;
    public final Holder contextHolder;
    public final Provider builderProvider;
    public final Provider wrapperProvider;
    public final Provider factoryProvider;
    public final Provider joinerProvider;
    public final Provider joinedHolderProvider;
    public final Provider initializerProvider;
    public final Provider heapProvider;
    public final Provider registryProvider;
    public final InstanceFactory scopeInstanceFactory;
    public final Factory scopeFactory;

    public ComponentGraph(SessionLifecycleClient sessionLifecycleClient, ConfigFlags configFlags, Scope scope) {
        // ServiceProvider type 1 yields the session client's primary value as a ComponentConfig,
        // and every later node that needs the config shares this one provider.
        this.componentConfigProvider = Providers.memoize(new ServiceProvider(sessionLifecycleClient, 1));
        this.configHolder = new Holder(this.componentConfigProvider, 8);
        // ServiceProvider type 0 yields the session client's parent as a Context.
        this.contextProvider = Providers.memoize(new ServiceProvider(sessionLifecycleClient, 0));
        this.contextHolder = new Holder(this.contextProvider, 1);
        // Needs the config provider, the config holder and the context holder, so those three must
        // be assigned before this line.
        this.builderProvider = Providers.memoize(new Builder(this.componentConfigProvider, this.configHolder, this.contextHolder));
        // The creator, flags holder, session holder and session joiner providers are kept in
        // locals because they only feed later nodes and are never exposed.
        Provider creatorProvider = Providers.memoize(new Creator(configFlags, this.contextProvider, 3));
        this.wrapperProvider = Providers.memoize(new Wrapper(configFlags, this.builderProvider, creatorProvider, 1));
        this.factoryProvider = Providers.memoize(new Factory(configFlags, 12));
        Provider flagsHolderProvider = Providers.memoize(new Holder(configFlags, this.factoryProvider, 9));
        this.joinerProvider = Providers.memoize(new Joiner(configFlags, this.componentConfigProvider, this.wrapperProvider, flagsHolderProvider));
        Provider sessionHolderProvider = Providers.memoize(new Holder(sessionLifecycleClient, this.joinerProvider, 4));
        Provider sessionJoinerProvider = Providers.memoize(new Joiner(sessionHolderProvider, this.factoryProvider, this.componentConfigProvider));
        this.joinedHolderProvider = Providers.memoize(new Holder(sessionJoinerProvider, 0));
        InstanceFactory instanceFactory = new InstanceFactory(scope, 1);
        this.initializerProvider = Providers.memoize(new Initializer(instanceFactory, 7));
        // Types 2 and 3 read the heap and the registry from the client, and ServiceProvider.get
        // casts and null-checks them each time it is called.
        this.heapProvider = Providers.memoize(new ServiceProvider(sessionLifecycleClient, 2));
        this.registryProvider = Providers.memoize(new ServiceProvider(sessionLifecycleClient, 3));
        this.scopeInstanceFactory = new InstanceFactory(scope, 2);
        this.scopeFactory = new Factory(scope, 3);
    }
}
