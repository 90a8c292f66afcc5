package solviren.alcoas.uhc.color;

import org.bukkit.ChatColor;

/**
 * The wool and stained glass colours, with their data values and the chat colours closest to them.
 */
public enum WoolColor {
    WHITE(0, ChatColor.WHITE),
    ORANGE(1, ChatColor.GOLD),
    MAGENTA(2, ChatColor.LIGHT_PURPLE),
    LIGHT_BLUE(3, ChatColor.AQUA),
    YELLOW(4, ChatColor.YELLOW),
    LIME(5, ChatColor.GREEN),
    GRAY(7, ChatColor.DARK_GRAY),
    LIGHT_GRAY(8, ChatColor.GRAY),
    CYAN(9, ChatColor.DARK_AQUA),
    PURPLE(10, ChatColor.DARK_PURPLE),
    BLUE(11, ChatColor.BLUE, ChatColor.DARK_BLUE),
    GREEN(13, ChatColor.DARK_GREEN),
    RED(14, ChatColor.RED, ChatColor.DARK_RED),
    BLACK(15, ChatColor.BLACK);

    private final byte woolData;
    private final ChatColor[] chatColors;

    WoolColor(int woolData, ChatColor... chatColors) {
        this.woolData = (byte) woolData;
        this.chatColors = chatColors;
    }

    public byte getWoolData() {
        return woolData;
    }

    /**
     * The wool colour of a chat colour. Style codes such as BOLD or RESET give WHITE.
     */
    public static WoolColor fromColor(ChatColor color) {
        for (WoolColor woolColor : values())
            for (ChatColor chatColor : woolColor.chatColors)
                if (chatColor == color)
                    return woolColor;
        return WHITE;
    }
}
