// Stand-in for Firebase Realtime Database's FirebaseDatabase: a repo info (the root URL), the app it
// belongs to, and its repo, which the caller creates on first use.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {

    /** Repo info: the database's root URL, e.g. http://127.0.0.1:8765. */
    public String repoInfo;
    /** The app this database belongs to. */
    public FirebaseApp app;
    /** The repo; null until the caller creates it with RepoManager.createRepo(app, repoInfo, this). */
    public Repo repo;

    FirebaseDatabase(FirebaseApp app, String repoInfo) {
        this.repoInfo = repoInfo;
        this.app = app;
    }
}
