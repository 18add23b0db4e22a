// Stand-in for the push-notification service: records the ids it is started with; no network.
package c.e;

import android.content.Context;

public class Qa {
    /** The builder of the current start; never null. */
    public static b_2 C = new b_2();
    public static String projectNumber;
    public static String appId;

    public static b_2 e(Context context) {
        b_2 builder = new b_2();
        builder.a = context;
        return builder;
    }

    public static void a(Context context, String googleProjectNumber, String oneSignalAppId) {
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
    }

    public static class b_2 {
        public Context a;
        /** Whether j_2 was set. */
        public boolean i;
        public boolean j_2;
    }
}
