// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private final Map<String, Object> data = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private FileConfiguration defaults;

    protected FileConfiguration() {
        super(null, "");
    }

    public Map<String, Object> data() {
        return data;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public FileConfiguration getDefaults() {
        return defaults;
    }

    public void setDefaults(FileConfiguration newDefaults) {
        defaults = newDefaults;
    }

    public FileConfiguration defaultsOrNew() {
        if (defaults == null)
            defaults = new YamlConfiguration();
        return defaults;
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents);

    public void save(File file) throws IOException {
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Bad YAML surfaces as SnakeYAML's unchecked exception from loadFromString; a server's load
     * wraps it in a checked InvalidConfigurationException.
     */
    public void load(File file) throws IOException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
