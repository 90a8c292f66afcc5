// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads plug-ins through their plugin.yml, keeps their commands and permissions, and passes events to their handlers. */
public class PluginManager {
    private static class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.annotation = method.getAnnotation(EventHandler.class);
        }
    }

    private final Server server;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Loads the plug-in in a jar or a classes folder from its plugin.yml: name, main, commands and permissions. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL descriptionUrl = loader.findResource("plugin.yml");
        if (descriptionUrl == null)
            throw new IOException("No plugin.yml in " + file);
        Map<String, Object> description;
        try (InputStream in = descriptionUrl.openStream()) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
        // The data folder is plugins/name under the world container; Bukkit puts it in the folder
        // that holds the plugin's jar.
        plugin.init(server, name, new File(new File(server.getWorldContainer(), "plugins"), name), loader);
        Map<String, Map<String, Object>> commandMap = (Map<String, Map<String, Object>>) description.get("commands");
        if (commandMap != null)
            for (Map.Entry<String, Map<String, Object>> entry : commandMap.entrySet()) {
                Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
                // Only usage is read and aliases are ignored; Bukkit also registers a command's
                // aliases and a plugin-prefixed label.
                commands.put(entry.getKey().toLowerCase(), new PluginCommand(entry.getKey(), usage == null ? null : usage.toString(), plugin));
            }
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        if (permissions != null)
            for (Map.Entry<String, Map<String, Object>> entry : permissions.entrySet()) {
                Object def = entry.getValue() == null ? null : entry.getValue().get("default");
                permissionDefaults.put(entry.getKey().toLowerCase(), def == null ? "op" : def.toString().toLowerCase());
            }
        plugins.put(name, plugin);
        server.getLogger().info("Loaded " + name + " " + description.get("version"));
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        server.getLogger().info("Enabling " + plugin.getName());
        try {
            plugin.setEnabled(true);
        } catch (Throwable t) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), t);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        server.getLogger().info("Disabling " + plugin.getName());
        try {
            plugin.setEnabled(false);
        } catch (Throwable t) {
            server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), t);
        }
        server.getScheduler().cancelTasks(plugin);
        handlers.removeIf(handler -> handler.plugin == plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** A permission's plugin.yml default: true, false, op or not op; op when it is not declared. */
    public boolean hasPermission(String permission, boolean op) {
        String def = permissionDefaults.getOrDefault(permission.toLowerCase(), "op");
        // Only the exact values true, op and not op grant; Bukkit also accepts spellings such as
        // notop or !op and grants children permissions, which this stub ignores.
        return def.equals("true") || def.equals("op") && op || def.equals("not op") && !op;
    }

    /** Registers each method marked @EventHandler that takes one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit refuses to register listeners for a plugin that is not enabled; this stub
        // registers them regardless.
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            // Methods with a wrong signature are skipped silently; Bukkit logs each one as an
            // invalid EventHandler.
            if (method.getAnnotation(EventHandler.class) == null || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                continue;
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method));
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
    }

    /** Removes the handlers of this listener. */
    public void unregisterEvents(Listener listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    /** Calls every handler of this event's type, by priority; one that throws is logged and the rest still run. */
    public <T extends Event> T callEvent(T event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event))
                continue;
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable && event.isCancelled())
                continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Bukkit's callEvent returns nothing; handing the event back is this stub's own.
        return event;
    }

    /** Runs a typed command line ("auhc help"); false when no plug-in has that command. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" ", -1);
        PluginCommand command = getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable t) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            server.getLogger().log(Level.SEVERE, "Exception executing command '" + words[0] + "' in plugin " + command.getPlugin().getName(), t);
        }
        return true;
    }

    /** Tab completion of a typed line; the last word may be empty ("auhc config teams "). */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = getCommand(words[0]);
        // A line with no space gets no completions; Bukkit completes the command names instead.
        if (command == null || words.length < 2)
            return new ArrayList<>();
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
