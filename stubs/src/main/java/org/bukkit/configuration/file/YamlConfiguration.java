// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration read from and written to YAML through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {
    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        return new Yaml(options);
    }

    @Override
    public String saveToString() {
        Map<String, Object> out = new LinkedHashMap<>();
        if (options().copyDefaults() && getDefaults() != null)
            merge(out, getDefaults().data());
        merge(out, data());
        return out.isEmpty() ? "" : yaml().dump(out);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = plain(entry.getValue());
            Object old = into.get(entry.getKey());
            if (value instanceof Map && old instanceof Map)
                merge((Map<String, Object>) old, (Map<String, Object>) value);
            else
                into.put(entry.getKey(), value);
        }
    }

    /** Copies a value into maps, lists and scalars that YAML writes plainly. */
    @SuppressWarnings("unchecked")
    private static Object plain(Object value) {
        if (value instanceof ItemStack)
            return ((ItemStack) value).serialize();
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            merge(copy, (Map<String, Object>) value);
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value)
                copy.add(plain(item));
            return copy;
        }
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) {
        data().clear();
        Object loaded = yaml().load(contents);
        // A list or scalar at the top level leaves the configuration empty without error; a server
        // throws InvalidConfigurationException for it.
        if (loaded instanceof Map)
            data().putAll((Map<String, Object>) stringKeys(loaded));
    }

    private static Object stringKeys(Object value) {
        if (!(value instanceof Map))
            return value;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            copy.put(String.valueOf(entry.getKey()), stringKeys(entry.getValue()));
        return copy;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists())
                config.load(file);
        } catch (IOException | RuntimeException e) {
            Bukkit.getServer().getLogger().log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) throws IOException {
        YamlConfiguration config = new YamlConfiguration();
        StringBuilder text = new StringBuilder();
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            for (int read; (read = reader.read(buffer)) > 0; )
                text.append(buffer, 0, read);
        }
        config.loadFromString(text.toString());
        return config;
    }
}
