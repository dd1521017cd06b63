/*
 * Defines two public string constants named as actions for single and multiple picks.
 */
package com.prisalia.xcelenciasmain.Classifieds.Sell;

public class Action {
    public static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";
    public static  final String ACTION_PICK="luminous.ACTION_PICK";
}
