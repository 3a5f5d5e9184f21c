// Stand-in for Firebase Realtime Database's database component of an app (obfuscated name b.b.b.n.i):
// one database (b.b.b.n.h) per repo info (the database's root URL).
package b.b.b.n;

import java.util.HashMap;
import java.util.Map;

public class i {

    private final com.google.firebase.FirebaseApp app;
    private final Map<String, h> databases = new HashMap<>();

    public i(com.google.firebase.FirebaseApp app) {
        this.app = app;
    }

    /** The database at that root URL (as b.b.b.n.u.x0.j.c parses it), made on first use. */
    public synchronized h a(String repoInfo) {
        h database = databases.get(repoInfo);
        if (database == null) {
            database = new h(app, repoInfo);
            databases.put(repoInfo, database);
        }
        return database;
    }
}
