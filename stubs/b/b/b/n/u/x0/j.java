// Stand-in for Firebase Realtime Database's Utilities (obfuscated name b.b.b.n.u.x0.j): b hard assert,
// c URL parsing.
package b.b.b.n.u.x0;

import b.b.b.n.e;

import java.net.URI;
import java.net.URISyntaxException;

public class j {

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    /** Splits an http(s) database URL into its root and the path under it. */
    public static f c(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (uri.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                throw new e("Invalid Firebase Database url specified: " + url);
            }
            String path = uri.getPath();
            return new f(scheme.toLowerCase() + "://" + uri.getRawAuthority(), new b.b.b.n.u.k(path == null ? "" : path));
        } catch (URISyntaxException ex) {
            throw new e("Invalid Firebase Database url specified: " + url);
        }
    }
}
