// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/** An online player. What is sent to it is printed on the console and kept in received(). */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final List<String> received = new ArrayList<>();
    private final Spigot spigot = new Spigot();
    private String displayName;
    private String playerListName;
    private boolean op;
    private boolean allowFlight;
    private int foodLevel = 20;
    private Player killer;
    private Scoreboard scoreboard;

    public Player(UUID id, String name, Location location) {
        super(EntityType.PLAYER, id, name, location);
        this.displayName = name;
        this.playerListName = name;
        this.scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    }

    /** Everything sent to this player, as chat, action bar ("[action bar] "), title ("[title] ") or sound ("[sound] "). */
    public List<String> received() {
        return received;
    }

    /**
     * Unlike a real server, each message is also printed to standard output with its colour codes
     * stripped.
     */
    private void receive(String line) {
        received.add(line);
        System.out.println("[" + getName() + "] " + ChatColor.stripColor(line));
    }

    public void sendMessage(String message) {
        receive(message);
    }

    /**
     * The fade-in, stay and fade-out times are ignored; the title is only recorded and printed.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        receive("[title] " + title + " / " + subtitle);
    }

    /**
     * The location, volume and pitch are ignored; only the sound's name is recorded.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("[sound] " + sound);
    }

    public Spigot spigot() {
        return spigot;
    }

    /** Chat components sent to the player. */
    public class Spigot {
        public void sendMessage(BaseComponent... components) {
            sendMessage(ChatMessageType.CHAT, components);
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = TextComponent.toLegacyText(components);
            for (BaseComponent component : components) {
                if (component.getHoverEvent() != null)
                    text += " [hover: " + TextComponent.toLegacyText(component.getHoverEvent().getValue()) + "]";
                if (component.getClickEvent() != null)
                    text += " [click: " + component.getClickEvent().getAction() + " " + component.getClickEvent().getValue() + "]";
            }
            receive(position == ChatMessageType.ACTION_BAR ? "[action bar] " + text : text);
        }
    }

    /** The first block that is not air along where the player looks, or the last one within maxDistance. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // The ray starts a fixed 1.62 above the location and is sampled every 0.05 blocks, rather
        // than stepping through each block crossed as Bukkit does.
        Location eye = getLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double walked = 0; walked <= maxDistance; walked += 0.05) {
            block = new Location(eye.getWorld(), eye.getX() + dx * walked, eye.getY() + 1.62 + dy * walked, eye.getZ() + dz * walked).getBlock();
            Material type = block.getType();
            if (transparent == null ? type != Material.AIR : !transparent.contains(type))
                return block;
        }
        return block;
    }

    public boolean hasPermission(String permission) {
        return Bukkit.getServer().getPluginManager().hasPermission(permission, op);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public boolean isOnline() {
        return Bukkit.getServer().getOnlinePlayers().contains(this);
    }

    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name == null ? getName() : name;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String name) {
        playerListName = name == null ? getName() : name;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int level) {
        foodLevel = level;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player newKiller) {
        killer = newKiller;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard board) {
        scoreboard = board;
    }
}
