// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not
// serve and whose service can't be reached here. It keeps the in-app defaults (read from
// remote_config_defaults.properties beside this class, or set with setDefaultsAsync) as the active values;
// fetchAndActivate completes at once, locally, with nothing new fetched.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new ConcurrentHashMap<>();

    FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config_defaults.properties")) {
            if (in == null) return;
            Properties defaults = new Properties();
            defaults.load(in);
            for (String key : defaults.stringPropertyNames()) values.put(key, defaults.getProperty(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Completes at once: there is no server, so the defaults stay active and nothing changed (false). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Replaces the in-app defaults; values are kept as their string form, as Firebase does. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    /** True for "1", "true", "t", "yes", "y" and "on" (any case), as Firebase reads booleans. */
    public boolean getBoolean(String key) {
        String value = values.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        return value.toLowerCase().matches("1|true|t|yes|y|on");
    }
}
