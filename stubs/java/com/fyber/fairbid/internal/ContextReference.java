// Stands in for the mediation SDK's context reference: the application context and the activity in the foreground.
package com.fyber.fairbid.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ContextReference implements Application.ActivityLifecycleCallbacks {

    private final Context applicationContext;
    private WeakReference<Activity> foregroundActivity = new WeakReference<>(null);

    public ContextReference(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Activity getForegroundActivity() {
        return foregroundActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (foregroundActivity.get() == activity) foregroundActivity = new WeakReference<>(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
