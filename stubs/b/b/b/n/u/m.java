// Stand-in for Firebase Realtime Database's Repo (obfuscated name b.b.b.n.u.m): a database root URL
// and the repo's own thread, on which l(Runnable) runs work in turn.
package b.b.b.n.u;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m {

    /** Root URL, e.g. http://127.0.0.1:8765. */
    public final String a;
    private final ExecutorService thread;

    m(String rootUrl) {
        a = rootUrl;
        thread = Executors.newSingleThreadExecutor(work -> {
            Thread worker = new Thread(work, "RepoThread " + rootUrl);
            worker.setDaemon(true);
            return worker;
        });
    }

    public void l(Runnable work) {
        thread.execute(work);
    }
}
