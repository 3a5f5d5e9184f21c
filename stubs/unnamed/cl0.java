// Stand-in for the Play Core task (obfuscated name unnamed.cl0) that the in-app review calls return:
// a(listener) adds a completion listener, b() is the result, c() tells whether it succeeded.
// The review stand-in's tasks are complete when made; each listener is called on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class cl0 {

    public interface OnComplete {
        void onComplete(cl0 task);
    }

    private final boolean successful;
    private final Object result;

    public cl0(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public cl0 a(final OnComplete listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(cl0.this);
            }
        });
        return this;
    }

    public Object b() {
        return result;
    }

    public boolean c() {
        return successful;
    }
}
