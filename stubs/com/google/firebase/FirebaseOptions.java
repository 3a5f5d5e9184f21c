// Stand-in for Firebase's FirebaseOptions: the two settings the database needs.
package com.google.firebase;

public class FirebaseOptions {

    /** Database URL, e.g. http://127.0.0.1:8765 (null when the app has none). */
    public String databaseUrl;
    /** Project id (null when the app has none). */
    public String projectId;

    FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
