/*
 * Fires Bukkit events, directly or through console commands, at the plugin's listeners and checks
 * what they cancel or change. The areas covered are lobby protection from block changes, damage,
 * hunger, crafting and portals; team chat and friendly fire; join handling; mob drops; and deaths
 * that mark the spot, eliminate teams and end the game. fire returns the event after the listeners
 * ran, so cancellation and edited fields are read from it.
 */
package solviren.alcoas.uhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ListenersTest extends ServerTest {
    /**
     * Joins a player without admin permission and puts him straight into the named team,
     * registering the team on the scoreboard first when it is missing, with no command involved.
     */
    private Player teamed(String name, String team) {
        Player player = join(name, false);
        if (!plugin.scoreboard.teamExists(team))
            plugin.scoreboard.registerTeam(team);
        plugin.scoreboard.addPlayer(team, player);
        return player;
    }

    @Test
    public void joinGreetsThePlayerTellsTheOthersAndKeepsTheInventory() {
        Player steve = join("Steve", false);
        Player alex = join("Alex", false);
        assertEquals("Hello, Alex, welcome to the server.", last(alex));
        assertEquals("Alex joined the server.", last(steve));

        steve.getInventory().setItem(2, new ItemStack(Material.BREAD, 4));
        steve.teleport(new Location(world("arena"), 9, 9, 9));
        // Firing join again for Steve, while he stands in the arena with bread in slot 2, clears
        // the join message, saves the inventory per slot under players.<uuid>.inventory, empties
        // the live slot and moves him to the lobby world.
        PlayerJoinEvent event = fire(new PlayerJoinEvent(steve, "Steve joined the game"));
        assertNull(event.getJoinMessage());
        assertEquals(Material.BREAD, ((ItemStack) plugin.config.get("players." + steve.getUniqueId() + ".inventory.2")).getType());
        assertNull(steve.getInventory().getItem(2));
        assertEquals("world", steve.getWorld().getName());
    }

    @Test
    public void serverListShowsTheConfiguredMotd() {
        String motd = fire(new ServerListPingEvent("A Minecraft Server")).getMotd();
        // The MOTD is the coloured name followed by 36 spaces of padding.
        assertEquals("\u00a74\u00a7lAlcoas \u00a76\u00a7lUHC" + String.format("%36s", ""), motd);
    }

    @Test
    public void teamChatGoesToTheTeamAndBangChatToEveryone() {
        Player steve = teamed("Steve", "red");
        Player alex = teamed("Alex", "red");
        Player bob = teamed("Bob", "blue");
        Player loner = join("Loner", false);
        // Plain chat from a teamed player is cancelled and resent only to teammates, as the name,
        // the team in angle brackets and then the text.
        assertTrue(fire(new PlayerChatEvent(steve, "hi team")).isCancelled());
        assertEquals("Steve <red> hi team", last(alex));
        assertFalse(said(bob).contains("Steve <red> hi team"));
        // A leading ! sends to everyone and is dropped from the text, while a player in no team
        // chats normally.
        fire(new PlayerChatEvent(steve, "!hi all"));
        assertEquals("Steve <red> hi all", last(bob));
        assertFalse(fire(new PlayerChatEvent(loner, "hello")).isCancelled());
    }

    @Test
    public void theLobbyIsProtectedFromPlayersWithoutPermission() {
        Player alex = join("Alex", false);
        Player admin = join("Admin", true);
        Block block = world("world").getBlockAt(1, 64, 1);
        assertTrue(fire(new BlockBreakEvent(block, alex)).isCancelled());
        assertTrue(fire(new BlockPlaceEvent(block, alex)).isCancelled());
        // Right-clicking a lobby block is blocked but left-clicking is not. A permitted player may
        // break blocks, and in the arena anyone may.
        assertTrue(fire(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.UP)).isCancelled());
        assertFalse(fire(new PlayerInteractEvent(alex, Action.LEFT_CLICK_BLOCK, null, block, BlockFace.UP)).isCancelled());
        assertFalse(fire(new BlockBreakEvent(block, admin)).isCancelled());
        alex.teleport(new Location(world("arena"), 0, 70, 0));
        assertFalse(fire(new BlockBreakEvent(world("arena").getBlockAt(1, 64, 1), alex)).isCancelled());
        assertFalse(fire(new BlockPlaceEvent(world("arena").getBlockAt(1, 64, 1), alex)).isCancelled());
    }

    @Test
    public void damageIsOffInTheLobbyAndShortFallsAreFree() {
        Player alex = join("Alex", false);
        // All damage is cancelled in the lobby, and in the arena only short falls are.
        assertTrue(fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FIRE, 2)).isCancelled());
        alex.teleport(new Location(world("arena"), 0, 70, 0));
        assertFalse(fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FIRE, 2)).isCancelled());
        // A 4-block fall is free, while a 10-block fall hurts and leaves the fall distance at 9.
        alex.setFallDistance(4);
        assertTrue(fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 1)).isCancelled());
        alex.setFallDistance(10);
        assertFalse(fire(new EntityDamageEvent(alex, EntityDamageEvent.DamageCause.FALL, 7)).isCancelled());
        assertEquals(9, alex.getFallDistance(), 0);
    }

    @Test
    public void lobbyFoodStaysFullUnlessItsHungerSettingIsOn() {
        Player alex = join("Alex", false);
        // Lobby food changes are replaced with a full 20 unless hungerEnabled is on, while in the
        // arena the new level stands.
        assertEquals(20, fire(new FoodLevelChangeEvent(alex, 6)).getFoodLevel());
        plugin.config.set("config.world.settings.lobby.hungerEnabled", true);
        assertEquals(6, fire(new FoodLevelChangeEvent(alex, 6)).getFoodLevel());
        plugin.config.set("config.world.settings.lobby.hungerEnabled", false);
        alex.teleport(new Location(world("arena"), 0, 70, 0));
        assertEquals(6, fire(new FoodLevelChangeEvent(alex, 6)).getFoodLevel());
    }

    @Test
    public void teammatesHurtEachOtherOnlyWithFriendlyFireOn() {
        Player steve = teamed("Steve", "red");
        Player alex = teamed("Alex", "red");
        Player bob = teamed("Bob", "blue");
        alex.teleport(new Location(world("arena"), 0, 70, 0));
        EntityDamageEvent.DamageCause attack = EntityDamageEvent.DamageCause.ENTITY_ATTACK;
        // Steve and Alex share red, so Steve's hit is cancelled until red's friendlyfire flag is
        // set. Bob, in blue, gets his hit through.
        assertTrue(fire(new EntityDamageByEntityEvent(steve, alex, attack, 3)).isCancelled());
        plugin.config.set("teams.red.friendlyfire", true);
        assertFalse(fire(new EntityDamageByEntityEvent(steve, alex, attack, 3)).isCancelled());
        assertFalse(fire(new EntityDamageByEntityEvent(bob, alex, attack, 3)).isCancelled());
    }

    @Test
    public void witherSkeletonsDropNamedBonesAndGhastsGold() {
        Location at = new Location(world("arena"), 0, 70, 0);
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.ARROW)));
        fire(new EntityDeathEvent(new LivingEntity(EntityType.WITHER_SKELETON, UUID.randomUUID(), "skeleton", at), drops));
        // A wither skeleton's drops put a bold, unbreakable Wither Bone first, with one or two
        // drops in all, so the count check accepts either.
        assertTrue(drops.size() == 1 || drops.size() == 2);
        assertEquals(Material.BONE, drops.get(0).getType());
        assertEquals("\u00a7lWither Bone", drops.get(0).getItemMeta().getDisplayName());
        assertTrue(drops.get(0).getItemMeta().isUnbreakable());

        drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.ARROW)));
        fire(new EntityDeathEvent(new LivingEntity(EntityType.GHAST, UUID.randomUUID(), "ghast", at), drops));
        // A ghast gets a gold ingot added last, while a zombie keeps its drops unchanged.
        assertEquals(Material.GOLD_INGOT, drops.get(drops.size() - 1).getType());
        drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.ARROW)));
        fire(new EntityDeathEvent(new LivingEntity(EntityType.ZOMBIE, UUID.randomUUID(), "zombie", at), drops));
        assertEquals(Material.ARROW, drops.get(0).getType());
    }

    @Test
    public void anArenaKillMarksTheSpotEliminatesTheTeamAndEndsTheGame() {
        Player steve = teamed("Steve", "red");
        Player alex = teamed("Alex", "blue");
        Player carl = teamed("Carl", "blue");
        steve.teleport(new Location(world("arena"), 0, 70, 0));
        alex.teleport(new Location(world("arena"), 10, 70, 10));
        carl.teleport(new Location(world("arena"), 20, 70, 20));
        // The die command kills Alex at 10, 70, 10 with Steve as the killer. A fence topped by
        // Alex's head marks the spot, and Alex leaves his team to spectate.
        console.run("die Alex Steve");
        assertEquals(Material.FENCE, world("arena").getBlockAt(10, 70, 10).getType());
        Skull skull = (Skull) world("arena").getBlockAt(10, 71, 10).getState();
        assertEquals(SkullType.PLAYER, skull.getSkullType());
        assertEquals(alex.getUniqueId(), skull.getOwningPlayer().getUniqueId());
        assertEquals("", plugin.scoreboard.getPlayerTeam(alex));
        assertEquals(GameMode.SPECTATOR, alex.getGameMode());
        assertEquals("arena", steve.getWorld().getName());

        // Carl's death empties blue, which ends the game with red as the winner and sends players
        // back to the lobby in survival mode.
        console.run("die Carl Steve");
        assertTrue(said(steve).contains("All the members of team blue were killed."));
        assertTrue(said(steve).contains("All the teams are destroyed. red won the game!"));
        assertEquals("world", carl.getWorld().getName());
        assertEquals(GameMode.SURVIVAL, carl.getGameMode());

        Player bob = teamed("Bob", "red");
        // A death in the lobby after the game ended keeps Bob in his team and places no fence.
        console.run("die Bob");
        assertEquals("red", plugin.scoreboard.getPlayerTeam(bob));
        assertEquals(Material.AIR, world("world").getBlockAt(0, 64, 0).getType());
    }

    @Test
    public void arenaPortalsLeadToTheArenaNetherAndLobbyPortalsAreClosed() {
        Player alex = join("Alex", false);
        world("arena").getBlockAt(5, 70, 5).setType(Material.PORTAL);
        alex.teleport(new Location(world("arena"), 5.5, 70, 5.5));
        // Moving inside an arena portal block sends the player to arena_nether at x 16.5, onto
        // netherrack with obsidian placed nearby.
        fire(new PlayerMoveEvent(alex, alex.getLocation(), new Location(world("arena"), 5.6, 70, 5.5)));
        assertEquals("arena_nether", alex.getWorld().getName());
        assertEquals(16.5, alex.getLocation().getX(), 0);
        assertEquals(Material.OBSIDIAN, world("arena_nether").getBlockAt(18, 69, 17).getType());
        assertEquals(Material.NETHERRACK, world("arena_nether").getBlockAt(16, 69, 16).getType());

        world("world").getBlockAt(0, 64, 0).setType(Material.PORTAL);
        alex.teleport(new Location(world("world"), 0.5, 64, 0.5));
        // Portal moves in the lobby world are cancelled.
        assertTrue(fire(new PlayerMoveEvent(alex, alex.getLocation(), new Location(world("world"), 0.6, 64, 0.5))).isCancelled());
    }

    @Test
    public void signsTakeColourCodesOnlyFromPermittedPlayers() {
        Player alex = join("Alex", false);
        Player admin = join("Admin", true);
        Block sign = world("world").getBlockAt(0, 64, 0);
        // Only a permitted player has & codes on a sign translated into colour codes.
        assertEquals("&4Red", fire(new SignChangeEvent(sign, alex, new String[] {"&4Red", "", "", ""})).getLine(0));
        assertEquals("\u00a74Red", fire(new SignChangeEvent(sign, admin, new String[] {"&4Red", "", "", ""})).getLine(0));
    }

    @Test
    public void nothingIsCraftedInTheLobby() {
        Player alex = join("Alex", false);
        Inventory table = new Inventory(10, "Crafting");
        // Crafting is cancelled in the lobby and allowed in the arena, as CraftListener decides.
        assertTrue(fire(new CraftItemEvent(alex, table, new ItemStack(Material.WORKBENCH))).isCancelled());
        alex.teleport(new Location(world("arena"), 0, 70, 0));
        assertFalse(fire(new CraftItemEvent(alex, table, new ItemStack(Material.WORKBENCH))).isCancelled());
    }
}
