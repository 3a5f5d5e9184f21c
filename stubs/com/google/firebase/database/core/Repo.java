// Stand-in for Firebase Realtime Database's Repo: a database root URL (its repo info) and the repo's own
// thread, on which scheduleNow(Runnable) runs work in turn.
package com.google.firebase.database.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Repo {

    /** Root URL, e.g. http://127.0.0.1:8765. */
    public final String repoInfo;
    private final ExecutorService thread;

    Repo(String rootUrl) {
        repoInfo = rootUrl;
        thread = Executors.newSingleThreadExecutor(work -> {
            Thread worker = new Thread(work, "RepoThread " + rootUrl);
            worker.setDaemon(true);
            return worker;
        });
    }

    public void scheduleNow(Runnable work) {
        thread.execute(work);
    }
}
