// Stand-in for Firebase Realtime Database's IndexedNode (obfuscated name b.b.b.n.w.i): a node (d) and
// its children (of a Map, or of a List by position) in the order of an index.
package b.b.b.n.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class i implements Iterable<m> {

    public final n d;
    private final List<m> children = new ArrayList<>();

    public i(n node, h index) {
        d = node;
        Object value = node.getValue();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    children.add(new m(new b_2(String.valueOf(entry.getKey())), c.a(entry.getValue())));
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int position = 0; position < list.size(); position++) {
                if (list.get(position) != null) {
                    children.add(new m(new b_2(String.valueOf(position)), c.a(list.get(position))));
                }
            }
        }
        Collections.sort(children, index);
    }

    @Override
    public Iterator<m> iterator() {
        return Collections.unmodifiableList(children).iterator();
    }
}
