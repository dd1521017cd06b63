/*
 * Holds the service name that Login uses to choose the next screen.
 */
package com.prisalia.xcelenciasmain.Services;

public class LoginConstants {
    public static String servicename;
}
