// Stand-in for Firebase Realtime Database's ChildrenNode and BooleanNode (obfuscated name b.b.b.n.w.c):
// a JSON object (Map), array (List) or boolean; a(value) makes the right node for any plain value.
package b.b.b.n.w;

public class c implements n {

    private final Object value;

    private c(Object value) {
        this.value = value;
    }

    public static n a(Object value) {
        if (value == null) {
            return g.g;
        }
        if (value instanceof String) {
            return new s((String) value);
        }
        if (value instanceof Long || value instanceof Integer) {
            return new l(((Number) value).longValue());
        }
        if (value instanceof Double) {
            return new f((Double) value, g.g);
        }
        return new c(value);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
