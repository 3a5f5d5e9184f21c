// Stand-in for Firebase Realtime Database's DatabaseReference (obfuscated name b.b.b.n.f): the
// unordered, unfiltered query at a path.
package b.b.b.n;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class f extends o {

    public f(Repo repo, Path path) {
        super(repo, path, QueryParams.DEFAULT_PARAMS, false);
    }
}
