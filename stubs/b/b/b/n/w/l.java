// Stand-in for Firebase Realtime Database's LongNode (obfuscated name b.b.b.n.w.l).
package b.b.b.n.w;

public class l implements n {

    private final Long value;

    l(Long value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
