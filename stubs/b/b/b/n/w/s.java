// Stand-in for Firebase Realtime Database's StringNode (obfuscated name b.b.b.n.w.s).
package b.b.b.n.w;

public class s implements n {

    private final String value;

    s(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
