// Stand-in for Firebase Realtime Database's ParsedUrl (obfuscated name b.b.b.n.u.x0.f): a the repo info
// (the root URL, scheme://host[:port]), b the path the URL names below it.
package b.b.b.n.u.x0;

import b.b.b.n.u.k;

public class f {

    public final String a;
    public final k b;

    f(String repoInfo, k path) {
        a = repoInfo;
        b = path;
    }
}
