// Stand-in for Firebase's FirebaseApp: the default app, made by initializeApp(Context) from the string
// resources firebase_database_url and project_id. Its fields are public and writable, so a test may
// point options.databaseUrl at its own server.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.FirebaseDatabaseComponent;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    /** Options: the database URL and the project id. */
    public FirebaseOptions options;
    /** Components, among them the database component FirebaseDatabaseComponent. */
    public ComponentRuntime componentRuntime;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
        componentRuntime = new ComponentRuntime();
        componentRuntime.register(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(this));
    }

    /** Creates the default app from the context's resources; returns the existing one if made before. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(new FirebaseOptions(string(context, "firebase_database_url"), string(context, "project_id")));
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The real app checks here that it was not deleted; apps are never deleted in this stand-in. */
    public void checkNotDeleted() {
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
