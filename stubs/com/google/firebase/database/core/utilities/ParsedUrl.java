// Stand-in for Firebase Realtime Database's ParsedUrl: repoInfo the root URL (scheme://host[:port]),
// path the path the URL names below it.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ParsedUrl {

    public final String repoInfo;
    public final Path path;

    ParsedUrl(String repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
