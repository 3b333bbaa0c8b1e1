package com.selvoto.homeservicer.constant;

import com.selvoto.homeservicer.BuildConfig;

public class Constants {

    /**
     * Server root without a trailing slash; callers append "/path". The system property
     * app.baseUrl, read once when this class loads, points the app at another server.
     */
    public static String baseURL = System.getProperty("app.baseUrl", BuildConfig.BASE_URL1);

    public static boolean debugModel = false;

    public static String getBaseURL() {
        return baseURL;
    }

    /**
     * Values of the servicer's activated field.
     */
    public static class UserServicerActivated {
        public static final int LOGOFF = -1;
        public static final int ACTIVATE = 1;
        public static final int FREEZE = 2;
        public static final int BBS = 3;
    }
}
