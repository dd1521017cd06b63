package com.prisalia.xcelenciasmain.Maid;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * State shared across the maid screens. modulename titles each toolbar and decides which second
 * form follows MaidFormOneActivity.
 */
public class MaidConstants {

    public static String modulename;

    /** The labels of the options chosen (those not null), joined by the separator. */
    public static String joinChosen(String separator, String... labels) {
        // The list is copied first because Arrays.asList is fixed-size, and removeAll on it would
        // throw. Example: joinChosen(", ", "A", null, "B") gives "A, B".
        List<String> chosen = new ArrayList<>(Arrays.asList(labels));
        chosen.removeAll(Collections.singleton(null));
        return TextUtils.join(separator, chosen);
    }

}
