// Stand-in for Firebase Realtime Database's Query (obfuscated name b.b.b.n.o): a repo, a path, the
// query params and whether an ordering was chosen.
package b.b.b.n;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class o {

    public Repo a;
    public Path b_4;
    public QueryParams c;
    public boolean d;

    public o(Repo repo, Path path, QueryParams params, boolean ordered) {
        a = repo;
        b_4 = path;
        c = params;
        d = ordered;
    }
}
