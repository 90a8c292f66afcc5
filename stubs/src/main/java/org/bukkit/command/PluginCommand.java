// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** A command from plugin.yml; it runs the plug-in's onCommand and completes through its TabCompleter. */
public class PluginCommand extends Command {
    private final JavaPlugin plugin;
    private TabCompleter tabCompleter;

    public PluginCommand(String name, String usage, JavaPlugin plugin) {
        super(name, usage);
        this.plugin = plugin;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void setTabCompleter(TabCompleter completer) {
        tabCompleter = completer;
    }

    public TabCompleter getTabCompleter() {
        return tabCompleter;
    }

    /** Runs the command; when onCommand answers false the sender gets the usage, with &lt;command&gt; filled in. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = plugin.onCommand(sender, this, label, args);
        if (!handled && getUsage() != null)
            sender.sendMessage(getUsage().replace("<command>", label));
        return handled;
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        if (tabCompleter == null)
            return Collections.emptyList();
        List<String> options = tabCompleter.onTabComplete(sender, this, label, args);
        return options == null ? Collections.<String>emptyList() : options;
    }
}
