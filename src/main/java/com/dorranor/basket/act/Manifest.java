/*
 * Holds one custom permission name as a string constant under Manifest.permission.
 */
package com.dorranor.basket.act;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dorranor.basket.act.permission.JPUSH_MESSAGE";
    }
}
