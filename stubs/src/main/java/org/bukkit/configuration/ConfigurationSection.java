// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * A view of one path of a configuration. As on a server, get(path) falls back to the defaults, and
 * get(path, def) and the typed getters that take a def read the set values only.
 */
public class ConfigurationSection {
    private final FileConfiguration root;
    private final String path;

    protected ConfigurationSection(FileConfiguration root, String path) {
        this.root = root == null ? (FileConfiguration) this : root;
        this.path = path;
    }

    private String full(String sub) {
        return path.isEmpty() ? sub : path + "." + sub;
    }

    @SuppressWarnings("unchecked")
    private static Object walk(Map<String, Object> map, String fullPath) {
        if (fullPath.isEmpty())
            return map;
        Object current = map;
        for (String key : fullPath.split("\\.")) {
            if (!(current instanceof Map))
                return null;
            current = ((Map<String, Object>) current).get(key);
        }
        return current;
    }

    private Object raw(String sub, boolean withDefaults) {
        Object value = walk(root.data(), full(sub));
        if (value == null && withDefaults && root.getDefaults() != null)
            value = walk(root.getDefaults().data(), full(sub));
        return value instanceof Map ? new ConfigurationSection(root, full(sub)) : value;
    }

    public Object get(String sub) {
        return raw(sub, true);
    }

    public Object get(String sub, Object def) {
        Object value = raw(sub, false);
        return value == null ? def : value;
    }

    public String getString(String sub) {
        Object value = get(sub);
        return value == null ? null : value.toString();
    }

    public String getString(String sub, String def) {
        Object value = get(sub, def);
        return value == null ? null : value.toString();
    }

    public int getInt(String sub) {
        Object value = get(sub);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public int getInt(String sub, int def) {
        Object value = get(sub, def);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public boolean getBoolean(String sub) {
        Object value = get(sub);
        return value instanceof Boolean && (Boolean) value;
    }

    public boolean getBoolean(String sub, boolean def) {
        Object value = get(sub, def);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public List<?> getList(String sub) {
        Object value = get(sub);
        return value instanceof List ? (List<?>) value : null;
    }

    public List<String> getStringList(String sub) {
        List<String> strings = new ArrayList<>();
        List<?> list = getList(sub);
        if (list != null)
            for (Object item : list)
                if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character)
                    strings.add(item.toString());
        return strings;
    }

    public ConfigurationSection getConfigurationSection(String sub) {
        Object value = get(sub);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The keys under this path; with copyDefaults on, the defaults' keys too. */
    @SuppressWarnings("unchecked")
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        // Set keys come first, then any keys only the defaults have; a server lists the defaults'
        // keys first, so the order differs when copyDefaults is on.
        collect(keys, walk(root.data(), path), "", deep);
        if (root.options().copyDefaults() && root.getDefaults() != null)
            collect(keys, walk(root.getDefaults().data(), path), "", deep);
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static void collect(Set<String> keys, Object node, String prefix, boolean deep) {
        if (!(node instanceof Map))
            return;
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            keys.add(prefix + entry.getKey());
            if (deep)
                collect(keys, entry.getValue(), prefix + entry.getKey() + ".", true);
        }
    }

    /** Sets a value; null removes the key. */
    @SuppressWarnings("unchecked")
    public void set(String sub, Object value) {
        String[] keys = full(sub).split("\\.");
        Map<String, Object> map = root.data();
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = map.get(keys[i]);
            if (!(next instanceof Map)) {
                if (value == null)
                    return;
                next = new LinkedHashMap<String, Object>();
                map.put(keys[i], next);
            }
            map = (Map<String, Object>) next;
        }
        if (value == null)
            map.remove(keys[keys.length - 1]);
        else
            map.put(keys[keys.length - 1], value);
    }

    public void addDefault(String sub, Object value) {
        root.defaultsOrNew().set(full(sub), value);
    }
}
