// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: records and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Ignores the flag, where Firebase turns collection on or off.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
