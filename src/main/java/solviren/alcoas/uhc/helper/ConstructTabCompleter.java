/*
 * Supplies tab completions for the auhc command. It picks a candidate list from the first argument
 * and the sender's permissions, narrows it with Util.removeUncontainedPart against the word being
 * typed, then sorts and returns it. For any other command, or with no arguments, it returns null,
 * which lets Bukkit fall back to its default completion.
 */
package solviren.alcoas.uhc.helper;

import solviren.alcoas.uhc.AlcoasUHC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ConstructTabCompleter implements TabCompleter {

    /**
     * Taken from the static plugin field when the completer is built, so that field must already
     * be set or the join branch fails with a null pointer.
     */
    private AlcoasUHC plugin = AlcoasUHC.plugin;

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String commandName, String[] args) {
        AlcoasUHC.plugin.getLogger().info("Trying to autocomplete...");
        if (command.getName().equalsIgnoreCase("auhc") && args.length > 0) {
            List<String> list;
            // The "config teams" test comes before the plain "config" test; in the reverse order,
            // "config teams" would always get the config key list.
            if (args[0].equalsIgnoreCase("join"))
                list = plugin.scoreboard.getTeams();
            else if (args[0].equalsIgnoreCase("config") && args.length > 1 && args[1].equalsIgnoreCase("teams") && sender.hasPermission("alcoas.uhc.admin"))
                list = new ArrayList<>(Arrays.asList("create", "add", "remove", "get", "getplayers", "team", "prefix", "suffix", "dispname", "color"));
            else if (args[0].equalsIgnoreCase("config") && sender.hasPermission("alcoas.uhc.admin"))
                list = new ArrayList<>(Arrays.asList("worldsize", "worldcenter", "wbwarningdist", "showlifebar", "tabhealthbar", "spawnpoint", "teams"));
            else if (args[0].equalsIgnoreCase("inv"))
                list = new ArrayList<>(PeopleFinder.getOnlinePlayerNames());
            else {
                list = new ArrayList<>(Arrays.asList("help", "join", "leave", "teams", "inv"));
                if (sender.hasPermission("alcoas.uhc.command.getWorld"))
                    list.add("getWorld");
                if (sender.hasPermission("alcoas.uhc.start"))
                    list.add("start");
                if (sender.hasPermission("alcoas.uhc.stop"))
                    list.add("stop");
                if (sender.hasPermission("alcoas.uhc.admin")) {
                    list.add("reload");
                    list.add("config");
                    list.add("lobby");
                    list.add("game");
                }
            }
            // The last argument is the word being typed, e.g. "jo" for "/auhc jo".
            String partToRemove = args[args.length - 1];
            AlcoasUHC.plugin.getLogger().info("Removing elements without \"" + partToRemove + "\".");
            list = Util.removeUncontainedPart(list, partToRemove);
            Collections.sort(list);
            AlcoasUHC.plugin.getLogger().info("Options (" + list.size() + "): " + Util.arrayToString(list));
            return list;
        } else
            return null;
    }
}
