/*
 * Holds the app's custom permission names as string constants under a nested permission class, for
 * use from code.
 */
package com.syvinix.socialmusic;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.syvinix.socialmusic.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE = "com.syvinix.socialmusic.permission.RECEIVE_ADM_MESSAGE";
    }
}
