/*
 * Discovers and runs initializers once per process. The singleton's discoverInitializers takes a
 * Bundle and collects every key whose value equals the string resource from
 * StartupIds.androidx_startup. It loads each such key as a class and keeps the ones implementing
 * Initializer. Each collected class is then passed to initialize, which first creates that class's
 * dependencies depth-first and caches every result by class. A shared in-progress set detects
 * dependency cycles, and any failure is rethrown as StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupManager {

    /**
     * Volatile with double-checked locking in getInstance, so exactly one manager is built even
     * under concurrent first calls.
     */
    public static volatile StartupManager instance;
    public static final Object lock = new Object();
    public final Context context;
    /**
     * Initializer classes collected from the bundle; they are initialized in this set's iteration
     * order.
     */
    public final HashSet initializing;
    /**
     * Cache from initializer class to the value its create returned; a class found here is never
     * created again.
     */
    public final HashMap initialized;

    public StartupManager(Context context) {
        // Only the application context is kept, and it is what every initializer's create
        // receives.
        this.context = context.getApplicationContext();
        this.initializing = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    public static StartupManager getInstance(Context context) {
        // The context of the first call builds the instance; contexts passed in later calls are
        // ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each matching key must be a class name; an unknown class fails startup with
     * StartupException.
     */
    public final void discoverInitializers(Bundle bundle) {
        String string = this.context.getString(StartupIds.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            HashSet hashSet = new HashSet();
            for (String str : bundle.keySet()) {
                // Keys whose value is not exactly the startup string are skipped, as are keys with
                // no string value.
                if (string.equals(bundle.getString(str, null))) {
                    Class<?> cls = Class.forName(str);
                    // Classes that load but do not implement Initializer are skipped without
                    // error.
                    if (Initializer.class.isAssignableFrom(cls)) {
                        this.initializing.add(cls);
                    }
                }
            }
            // One in-progress set is shared across all roots; a completed class leaves it, so
            // roots that share dependencies do not clash.
            for (Class cls2 : (HashSet<Class>) this.initializing) {
                initialize(cls2, hashSet);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    public final Object initialize(Class cls, HashSet hashSet) {
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // hashSet holds the chain now being built. With A depending on B and B on A,
            // initialize(A) adds A, recurses into B, and B's call for A finds A here; the
            // resulting IllegalStateException is wrapped in StartupException at each level on the
            // way out.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object initialize;
            if (!this.initialized.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    Initializer newInstance = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = newInstance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) dependencies) {
                            // Dependencies already cached are not revisited, so with A and C both
                            // depending on B, B's create runs once.
                            if (!this.initialized.containsKey(cls2)) {
                                initialize(cls2, hashSet);
                            }
                        }
                    }
                    initialize = newInstance.create(this.context);
                    // Removing the class after create lets a later path reach it again without a
                    // false cycle; the map then supplies the cached value.
                    hashSet.remove(cls);
                    this.initialized.put(cls, initialize);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                initialize = this.initialized.get(cls);
            }
            return initialize;
        } finally {
            // endSection runs in finally, so a thrown exception still closes the section.
            Trace.endSection();
        }
    }
}
