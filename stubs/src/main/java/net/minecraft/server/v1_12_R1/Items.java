// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package net.minecraft.server.v1_12_R1;

public class Items {
    public static final Item BREAD = new Item();
    public static final Item POTATO = new Item();
    public static final Item CARROT = new Item();
    public static final Item BEETROOT = new Item();
    public static final Item WHEAT = new Item();
    public static final Item SKULL = new Item();
}
