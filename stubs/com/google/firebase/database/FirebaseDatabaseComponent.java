// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent, the database component of an app:
// one database (FirebaseDatabase) per repo info (the database's root URL).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabaseComponent {

    private final FirebaseApp app;
    private final Map<String, FirebaseDatabase> databases = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The database at that root URL (as Utilities.parseUrl parses it), made on first use. */
    public synchronized FirebaseDatabase get(String repoInfo) {
        FirebaseDatabase database = databases.get(repoInfo);
        if (database == null) {
            database = new FirebaseDatabase(app, repoInfo);
            databases.put(repoInfo, database);
        }
        return database;
    }
}
