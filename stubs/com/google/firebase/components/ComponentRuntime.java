// Stand-in for Firebase's ComponentRuntime, the component container of an app: the app's services by
// their class.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {

    private final Map<Class<?>, Object> components = new HashMap<>();

    public <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    /** The component of that class, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
