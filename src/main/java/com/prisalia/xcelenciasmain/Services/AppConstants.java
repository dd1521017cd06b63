/*
 * Holds public static strings that the app's screens read and overwrite as shared state: a module
 * name, room counts, AC, renovation, rubbish and constructor choices, a mobile number and a login
 * type.
 */
package com.prisalia.xcelenciasmain.Services;

public class AppConstants {

    public static String modulename = "";

    /**
     * These choice fields default to a single space rather than empty, so an unset value is never
     * an empty string.
     */
    public static String rooms = " ";
    public static String bedrooms = " ";
    public static String kitchen = " ";
    public static String bathroom = " ";
    public static String other = " ";

    //ac repair
    public static String ACWindow = " ";
    public static String ACSplit = " ";
    public static String ACWindowWet = " ";
    public static String ACWindowRepair = " ";
    public static String ACSplitWet = " ";
    public static String ACSplitRepair = " ";

    //Renovation
    public static String Construction = " ";
    public static String Renovation = " ";

    //Rubbishremoval
    public static String rHosehold = " ";
    public static String rOffice = " ";
    public static String rRetail = " ";
    public static String rHospital = " ";


    //constructortype
    public static String Constructortype = " ";


    public static String mobilenum = "";

    public static String logintype = "login";


}
