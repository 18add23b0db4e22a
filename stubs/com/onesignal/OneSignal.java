// Stand-in for the push-notification service: records the ids it is started with; no network.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The builder of the current start; never null. */
    public static Builder mInitBuilder = new Builder();
    public static String projectNumber;
    public static String appId;

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    public static void init(Context context, String googleProjectNumber, String oneSignalAppId) {
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
    }

    public static class Builder {
        public Context mContext;
        /** Whether mDisplayOption was set. */
        public boolean mDisplayOptionCarryOver;
        public boolean mDisplayOption;
    }
}
