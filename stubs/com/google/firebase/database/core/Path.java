// Stand-in for Firebase Realtime Database's Path: the segments of a slash-separated path.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates plain String segments, unlike Firebase's Path, which yields ChildKey segments.
 */
public class Path implements Iterable<String> {

    private final List<String> segments = new ArrayList<>();

    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    /** This path followed by child. */
    public Path child(Path child) {
        Path joined = new Path("");
        joined.segments.addAll(segments);
        joined.segments.addAll(child.segments);
        return joined;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public int size() {
        return segments.size();
    }

    @Override
    public Iterator<String> iterator() {
        return Collections.unmodifiableList(segments).iterator();
    }

    /** "/a/b"; the root is "/". */
    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
