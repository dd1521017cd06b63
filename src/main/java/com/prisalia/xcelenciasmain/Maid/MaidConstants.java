package com.prisalia.xcelenciasmain.Maid;

public class MaidConstants {

    public static String modulename;

}
