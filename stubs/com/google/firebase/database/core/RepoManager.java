// Stand-in for Firebase Realtime Database's RepoManager: makes the repo of a database. The database
// keeps it (field repo), so one database has one repo.
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

public class RepoManager {

    public static Repo createRepo(FirebaseApp app, String repoInfo, FirebaseDatabase database) {
        return new Repo(repoInfo);
    }
}
