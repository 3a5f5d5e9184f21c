// Stand-in for Firebase's FirebaseApp (obfuscated name b.b.b.g): the default app, made by e(Context) from
// the string resources firebase_database_url and project_id. Its fields are public and writable, so a
// test may point f.c at its own server.
package b.b.b;

import android.content.Context;

public class g {

    private static g defaultApp;

    /** Options: c database URL, g project id. */
    public h f;
    /** Components, among them the database component b.b.b.n.i. */
    public i g_3;

    private g(h options) {
        f = options;
        g_3 = new i();
        g_3.b(b.b.b.n.i.class, new b.b.b.n.i(this));
    }

    /** Creates the default app from the context's resources; returns the existing one if made before. */
    public static synchronized g e(Context context) {
        if (defaultApp == null) {
            defaultApp = new g(new h(string(context, "firebase_database_url"), string(context, "project_id")));
        }
        return defaultApp;
    }

    public static synchronized g b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The real app checks here that it was not deleted; apps are never deleted in this stand-in. */
    public void a() {
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
