// Stand-in for Firebase's component container of an app: the app's services by their class.
package b.b.b;

import java.util.HashMap;
import java.util.Map;

public class i {

    private final Map<Class<?>, Object> components = new HashMap<>();

    <T> void b(Class<T> type, T component) {
        components.put(type, component);
    }

    /** The component of that class, or null. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
