/*
 * Holds a permission name as a string constant for other code to reference.
 */
package com.xp.b2b2c;

public final class Manifest {
    public static final class permission {
        public static final String b2b2c= "getui.permission.GetuiService.com.xp.b2b2c";
    }
}
