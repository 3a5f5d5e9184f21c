// Stand-in for Firebase Realtime Database's RepoManager (obfuscated name b.b.b.n.u.w): makes the repo
// of a database. The database keeps it (field c), so one database has one repo.
package b.b.b.n.u;

import b.b.b.n.h;

public class w {

    public static m a(com.google.firebase.FirebaseApp app, String repoInfo, h database) {
        return new m(repoInfo);
    }
}
