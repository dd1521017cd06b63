/*
 * Two public static strings shared across the app, each starting empty.
 */
package com.prisalia.xcelenciasmain.BuySell;

public class Constants {
    public static String requirement = "";
    public static String properties = "";
}
