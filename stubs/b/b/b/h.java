// Stand-in for Firebase's FirebaseOptions: the two settings the database needs.
package b.b.b;

public class h {

    /** Database URL, e.g. http://127.0.0.1:8765 (null when the app has none). */
    public String c;
    /** Project id (null when the app has none). */
    public String g;

    h(String databaseUrl, String projectId) {
        c = databaseUrl;
        g = projectId;
    }
}
