package solviren.alcoas.uhc.color;

/**
 * The '&' colour and style codes of ColorHandler under the names the messages use. BLUE is code 9,
 * which ColorHandler calls INDIGO.
 */
public class AndColor extends ColorHandler {
    public static String BLUE = INDIGO;
}
