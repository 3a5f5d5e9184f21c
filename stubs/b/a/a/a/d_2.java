// Stand-in for Play Billing's BillingClientImpl (obfuscated name b.a.a.a.d): the client state and helpers
// that the caller's own connection code reads. The store's billing service protocol is not rebuilt: the
// caller looks for the store's service itself and finds none; a service that does bind is answered as
// "billing unavailable" (see n), so this client never becomes connected and nothing is ever bought.
package b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version, sent to the store's service when binding. */
    public String b_4;
    /** Handler of the main thread. */
    public Handler c;
    /** The purchases-updated broadcast registration. */
    public r d;
    /** Application context. */
    public Context e;
    /** Connection to the store's service, set when binding starts. */
    public n g;
    /** Whether the connected service supports acknowledging purchases. */
    public boolean k;
    private ExecutorService executor;

    public d_2(String libraryVersion, boolean enablePendingPurchases, Context context, i listener) {
        this.b_4 = libraryVersion != null ? libraryVersion : "3.0.3";
        this.c = new Handler(Looper.getMainLooper());
        this.e = context.getApplicationContext();
        this.d = new r(this.e);
    }

    /** isReady. */
    public boolean b() {
        return a == 2;
    }

    /** Handler to answer on: the calling thread's looper, else the main thread. */
    public Handler c() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /** The result for a call that could not run: disconnected or closed, else an error. */
    public g e() {
        return (a == 0 || a == 3) ? o.l : o.j;
    }

    /**
     * Runs the task on a background thread; if it is not done after (about) the timeout, cancels it and
     * runs onTimeout on the handler. Null when not connected.
     */
    public <T> Future<T> f(Callable<T> task, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (!b()) {
            return null;
        }
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        final Future<T> future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** launchBillingFlow: without the store's service no purchase screen can be shown. */
    @Override
    public g a(Activity activity, f params) {
        if (!b()) {
            return o.l;
        }
        return o.c;
    }
}
