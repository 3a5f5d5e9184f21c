// Stand-in for Firebase Realtime Database's PathIndex (obfuscated name b.b.b.n.w.o): orders children by
// the value at a path inside each child (orderByChild).
package b.b.b.n.w;

import b.b.b.n.u.k;

import java.util.Map;

public class o extends h {

    private final k path;

    public o(k path) {
        this.path = path;
    }

    @Override
    Object a(m child) {
        Object value = child.b.getValue();
        for (String segment : path) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }
}
