/*
 * Holds one static service name, shared through the class rather than through an instance.
 */
package com.prisalia.xcelenciasmain.Services;

public class ServiceConsonates {
    public static String servicename;
}
