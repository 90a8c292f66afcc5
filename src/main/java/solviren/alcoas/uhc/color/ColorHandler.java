/*
 * Converts between '&'-style color codes and the game's '§' codes. parseColorCodes wraps the
 * translated text in a ColorizedString, removeColor strips the codes back out of one, and
 * getColorIndex maps a color name to the hex value of its code. The public constants spell each
 * color and style code with the same '&' prefix that parseColorCodes translates.
 */
package solviren.alcoas.uhc.color;

import solviren.alcoas.uhc.AlcoasUHC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public class ColorHandler {

    private static char colorCharacter = '&';

    /*
    Color values
     */
    public static String BLACK = colorCharacter + "0";
    public static String DARK_BLUE = colorCharacter + "1";
    public static String DARK_GREEN = colorCharacter + "2";
    public static String DARK_AQUA = colorCharacter + "3";
    public static String DARK_RED = colorCharacter + "4";
    public static String DARK_PURPLE = colorCharacter + "5";
    public static String GOLD = colorCharacter + "6";
    public static String GRAY = colorCharacter + "7";
    public static String DARK_GRAY = colorCharacter + "8";
    public static String INDIGO = colorCharacter + "9";
    public static String GREEN = colorCharacter + "a";
    public static String AQUA = colorCharacter + "b";
    public static String RED = colorCharacter + "c";
    public static String PINK = colorCharacter + "d"; //LIGHT_PURPLE
    public static String YELLOW = colorCharacter + "e";
    public static String WHITE = colorCharacter + "f";

    /*
    Style values
     */
    public static String STRIKETHROUGH = colorCharacter + "m";
    public static String UNDERLINED = colorCharacter + "n";
    public static String BOLD = colorCharacter + "l";
    public static String RANDOM = colorCharacter + "k";
    public static String ITALIC = colorCharacter + "o";
    public static String RESET = colorCharacter + "r";

    /**
     * Kept in the order of the color codes 0 through f, so a name's index is its code's hex value:
     * BLACK is 0, GREEN is 10 for "a", WHITE is 15.
     */
    private static List<String> colorNames = new ArrayList<>(Arrays.asList("BLACK", "DARK_BLUE", "DARK_GREEN", "DARK_AQUA",
            "DARK_RED", "DARK_PURPLE", "GOLD", "GRAY", "DARK_GRAY", "INDIGO", "GREEN", "AQUA", "RED", "PINK",
            "YELLOW", "WHITE"));

    /**
     * Parses mes with '&' (color)
     * @param mes The message to parse
     * @return The parsed message
     */
    public static ColorizedString parseColorCodes(String mes) {
        return new ColorizedString(ChatColor.translateAlternateColorCodes('&', mes));
    }

    public static String removeColor(ColorizedString message) {
        String msg = message.toString();
        AlcoasUHC.plugin.getLogger().info("Removing color from " + msg);
        // Strips each '§' together with the code character that follows it
        while (msg.contains("§")) {
            // Removes the first '§' and the character after it, or only the '§' when it ends the
            // string. Each pass drops one '§', so the loop ends; e.g. "§aHi§r" becomes "Hi§r",
            // then "Hi".
            msg = msg.replaceFirst(Pattern.quote(msg.substring(msg.indexOf('§'), Math.min(msg.indexOf('§') + 2, msg.length()))), "");
        }
        AlcoasUHC.plugin.getLogger().info("Result: " + msg);
        return msg;
    }

    public static int getColorIndex(String color) {
        // Gives -1 for any name not in the list, and matching is case-sensitive.
        return colorNames.indexOf(color);
    }
}
