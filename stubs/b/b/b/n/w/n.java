// Stand-in for Firebase Realtime Database's Node (obfuscated name b.b.b.n.w.n): a piece of data whose
// getValue() is plain Java (Map, List, String, Long, Double, Boolean, or null when empty).
package b.b.b.n.w;

public interface n {

    Object getValue();
}
