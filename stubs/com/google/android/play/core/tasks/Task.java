// Stand-in for Play Core's Task, which the in-app review calls return: addOnCompleteListener adds a
// completion listener, getResult() is the result, isSuccessful() tells whether it succeeded.
// The review stand-in's tasks are complete when made; each listener is called on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task {

    private final boolean successful;
    private final Object result;

    public Task(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public Task addOnCompleteListener(final OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Object getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
