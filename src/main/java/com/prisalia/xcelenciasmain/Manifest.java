/*
 * Holds the package-specific C2D_MESSAGE permission name as a constant.
 */
package com.prisalia.xcelenciasmain;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.prisalia.xcelenciasmain.permission.C2D_MESSAGE";
    }
}
