/*
 * Process-wide singleton that finds startup components named in a metadata bundle and creates each
 * one after the components it depends on. It keeps every created value in a map keyed by class.
 * discoverComponents records the matching classes, then calls initializeComponent on each with one
 * shared in-progress set. initializeComponent walks dependencies() depth-first and uses that set
 * to detect cycles. getOrCreateComponent returns a cached value, or starts a fresh dependency walk
 * while holding the class lock.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.startup.Initializer;

/**
 * Discovers startup components listed in a metadata bundle and initializes them together with
 * their dependencies.
 */
public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * volatile lets the first null check in getInstance, made without the lock, see a fully built
     * instance.
     */
    public static volatile AppInitializer instance;

    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Stores the application context rather than the one passed in.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        Object obj;
        if (instance == null) {
            obj = lock;
            synchronized (obj) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance. The context of the first caller to get the lock is the one
                // kept.
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Collects every bundle key whose value equals the marker string and whose class implements
     * Initializer, then initializes each one. A null bundle does nothing.
     */
    public final void discoverComponents(Bundle bundle) {
        // Metadata value that marks an entry as a startup component
        String string = this.appContext.getString(2131951772);
        if (bundle != null) {
            try {
                // One in-progress set is shared across the whole run, so a cycle anywhere among
                // the discovered components is caught.
                HashSet hashSet = new HashSet();
                Iterator iterator = bundle.keySet().iterator();
                HashSet set = this.discoveredClasses;
                while (true) {
                    if (!iterator.hasNext()) {
                        Iterator it = set.iterator();
                        while (it.hasNext()) {
                            initializeComponent((Class) it.next(), hashSet);
                        }
                        return;
                    }
                    String str = (String) iterator.next();
                    // Keys whose value is missing or differs from the marker are skipped. A
                    // matching key that names no loadable class throws, and the error is wrapped
                    // in StartupException.
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Initializer.class;
                        Class forName = Class.forName(str);
                        if (cls.isAssignableFrom(forName)) {
                            set.add(forName);
                        }
                    }
                }
            } catch (ClassNotFoundException th) {
                throw new StartupException(th);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet set) {
        HashMap map;
        boolean z = androidx.tracing.Trace.isEnabled();
        try {
            if (z) {
                String simpleName = cls.getSimpleName();
                androidx.tracing.Trace.beginSection(simpleName);
            }

            // Finding the class already in the in-progress set means the walk returned to it
            // before it finished. For example, A depends on B, which depends on A.
            if (set.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            map = this.initializedComponents;
            if (!map.containsKey(cls)) {
                set.add(cls);
                try {
                    // Each component class needs a no-argument constructor. Any failure here, in
                    // dependencies() or in create is rethrown wrapped in StartupException, so a
                    // cycle found further down the walk also reaches the caller wrapped.
                    Initializer component = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dep : (List<Class>) dependencies) {
                            if (!map.containsKey(dep)) {
                                initializeComponent(dep, set);
                            }
                        }
                    }
                    Object created = component.create(this.appContext);
                    // The class leaves the in-progress set only after create succeeds, and is then
                    // cached so later lookups return the same object.
                    set.remove(cls);
                    map.put(cls, created);
                    return created;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                // An already created component is returned from the map without create running
                // again.
                return map.get(cls);
            }
        } finally {
            Trace.endSection();
        }
    }

    public final Object getOrCreateComponent(Class cls) {
        synchronized (lock) {
            HashMap map = this.initializedComponents;
            Object component = map.get(cls);
            // A null here can also mean a component whose create returned null. In that case
            // initializeComponent finds its key and returns null again without recreating it.
            if (component == null) {
                component = initializeComponent(cls, new HashSet());
            }
            return component;
        }
    }
}
