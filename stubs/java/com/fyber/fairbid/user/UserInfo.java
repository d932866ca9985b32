// Stands in for the mediation SDK's user info.
package com.fyber.fairbid.user;

public final class UserInfo {

    private static volatile String userId;
    private static volatile boolean child;

    private UserInfo() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setIsChild(boolean isChild) {
        child = isChild;
    }

    public static boolean isChild() {
        return child;
    }
}
