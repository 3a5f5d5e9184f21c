// Stand-in for Firebase Realtime Database's RepoManager: makes the repo of a database. The database
// keeps it (field repo), so one database has one repo.
package com.google.firebase.database.core;

import b.b.b.n.h;

public class RepoManager {

    public static Repo createRepo(com.google.firebase.FirebaseApp app, String repoInfo, h database) {
        return new Repo(repoInfo);
    }
}
