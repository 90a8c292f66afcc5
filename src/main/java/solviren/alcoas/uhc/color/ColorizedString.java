/*
 * Holds text whose '&' codes ColorHandler.parseColorCodes has already translated; toString returns
 * it unchanged.
 */
package solviren.alcoas.uhc.color;

public class ColorizedString {
    private String string;
    public ColorizedString(String string) {
        this.string = string;
    }

    @Override
    public String toString() {
        return this.string;
    }
}
