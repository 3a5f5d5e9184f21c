// Stand-in for Firebase Realtime Database's FirebaseDatabase (obfuscated name b.b.b.n.h): a repo info
// (the root URL), the app it belongs to, and its repo, which the caller creates on first use.
package b.b.b.n;

import com.google.firebase.database.core.Repo;

public class h {

    /** Repo info: the database's root URL, e.g. http://127.0.0.1:8765. */
    public String a;
    /** The app this database belongs to. */
    public com.google.firebase.FirebaseApp b;
    /** The repo; null until the caller creates it with b.b.b.n.u.w.a(b, a, this). */
    public Repo c;

    h(com.google.firebase.FirebaseApp app, String repoInfo) {
        a = repoInfo;
        b = app;
    }
}
