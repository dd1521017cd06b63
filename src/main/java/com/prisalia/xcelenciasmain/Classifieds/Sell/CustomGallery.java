/*
 * Mutable holder pairing a path string with a selection flag that starts false.
 */
package com.prisalia.xcelenciasmain.Classifieds.Sell;

public class CustomGallery {
    public String sdcardPath;
    public boolean isSeleted = false;
}
