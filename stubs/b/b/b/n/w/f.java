// Stand-in for Firebase Realtime Database's DoubleNode (obfuscated name b.b.b.n.w.f). Priorities play
// no part in this stand-in's queries; the priority argument (the empty node from every caller) is not kept.
package b.b.b.n.w;

public class f implements n {

    private final Double value;

    public f(Double value, n priority) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
