// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in loaded from its jar; config.yml lives in plugins/&lt;name&gt;/, with the jar's config.yml as defaults. */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private ClassLoader loader;
    private Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    /** Called by the plugin manager right after the plug-in's class is made. */
    public final void init(Server owner, String pluginName, File folder, ClassLoader classLoader) {
        server = owner;
        name = pluginName;
        dataFolder = folder;
        loader = classLoader;
        logger = new Logger(pluginName, null) {
            @Override
            public void log(LogRecord record) {
                record.setMessage("[" + pluginName + "] " + record.getMessage());
                super.log(record);
            }
        };
        logger.setParent(owner.getLogger());
    }

    /**
     * Bukkit's JavaPlugin also has onLoad and onTabComplete hooks, which this stub leaves out.
     */
    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public final Server getServer() {
        return server;
    }

    public final String getName() {
        return name;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Public here, where Bukkit's is protected; the switch from one state to the other matches.
     */
    public final void setEnabled(boolean enable) {
        if (enable == enabled)
            return;
        enabled = enable;
        if (enable)
            onEnable();
        else
            onDisable();
    }

    public PluginCommand getCommand(String commandName) {
        // Unlike Bukkit, no second lookup under the plugin-name prefix is made when the plain name
        // fails.
        PluginCommand command = server.getPluginManager().getCommand(commandName);
        return command != null && command.getPlugin() == this ? command : null;
    }

    public FileConfiguration getConfig() {
        if (config == null)
            reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        try (InputStream defaults = loader.getResourceAsStream("config.yml")) {
            if (defaults != null)
                config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Cannot read the default config.yml", e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config to " + new File(dataFolder, "config.yml"), e);
        }
    }
}
