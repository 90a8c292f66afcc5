/*
 * Rounds size up to the next multiple by counting up; 10 and 9 give 18.
 */
package solviren.alcoas.uhc.entity.player;

public class PlayerParser {
    public static int fixSizeToMultipleOf(int size, int multipleOf) {
        while (size % multipleOf != 0)
            size++;
        return size;
    }
}
