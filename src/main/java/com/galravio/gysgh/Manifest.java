package com.galravio.gysgh;

/** Permissions you need to declare in AndroidManifest.xml **/
public final class Manifest {
    /**
     * Keeps permission names as constants so code need not retype the strings.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.galravio.gysgh.permission.JPUSH_MESSAGE";
    }
}
