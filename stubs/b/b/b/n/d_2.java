// Stand-in for Firebase Realtime Database's DatabaseError (obfuscated name b.b.b.n.d_2).
package b.b.b.n;

public class d_2 {

    private final String message;

    d_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
