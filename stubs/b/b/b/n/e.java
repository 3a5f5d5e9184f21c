// Stand-in for Firebase Realtime Database's DatabaseException (obfuscated name b.b.b.n.e).
package b.b.b.n;

public class e extends RuntimeException {

    public e(String message) {
        super(message);
    }
}
