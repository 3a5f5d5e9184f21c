// Stand-in for Firebase Realtime Database's PriorityUtilities (obfuscated name b.b.b.n.w.q): a(node) says
// whether node may be a priority (empty, a double or a string).
package b.b.b.n.w;

public class q {

    public static boolean a(n node) {
        return node == null || node instanceof g || node instanceof f || node instanceof s;
    }
}
