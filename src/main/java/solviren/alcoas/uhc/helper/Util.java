package solviren.alcoas.uhc.helper;

import java.util.ArrayList;
import java.util.List;

public class Util {
    /**
     * A new list of the options that contain part, ignoring case.
     */
    public static List<String> removeUncontainedPart(List<String> options, String part) {
        List<String> kept = new ArrayList<>();
        for (String option : options)
            if (option.toLowerCase().contains(part.toLowerCase()))
                kept.add(option);
        return kept;
    }

    public static String arrayToString(List<String> list) {
        return String.join(", ", list);
    }
}
