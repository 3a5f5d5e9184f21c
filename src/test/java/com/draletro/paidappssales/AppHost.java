package com.draletro.paidappssales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Android's part that the app relies on, done the same way for the start and the tests: Picasso's
 * provider created as at a device's start, the launcher (or a named) activity started, the services
 * the app starts run, and loopers and background work given time.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the launcher activity, or the activity of the activities package with that simple name. */
    public static Activity start(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("com.draletro.paidappssales.com.squareup.picasso").close();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!name.isEmpty()) {
            intent = new Intent().setClassName(app, app.getPackageName() + ".activities." + name);
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper, background threads and the services the app started run for a while. */
    public static void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> svc = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                System.out.println("[host] running service " + svc.getSimpleName() + " " + started.getAction());
                Robolectric.buildService(svc, started).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
        }
    }
}
