// Stand-in for Firebase Realtime Database's Validation (obfuscated name b.b.b.n.u.x0.k): path strings
// may not hold '.', '#', '$', '[' or ']' (a root path may start with ".info").
package b.b.b.n.u.x0;

import b.b.b.n.e;

import java.util.regex.Pattern;

public class k {

    public static final Pattern a = Pattern.compile("[\\[\\]\\.#$]");

    public static void a(String path) {
        if (a.matcher(path).find()) {
            throw new e("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void b(String path) {
        if (path.startsWith(".info")) {
            a(path.substring(5));
        } else if (path.startsWith("/.info")) {
            a(path.substring(6));
        } else {
            a(path);
        }
    }
}
