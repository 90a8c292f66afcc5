// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks, 20 to a second, as tick() is called. */
public class BukkitScheduler {
    private static class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(++lastId, plugin, task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
        return lastId;
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** One server tick: runs every task that is due; a task that throws is logged and kept. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextRun > currentTick || !tasks.contains(task))
                continue;
            task.nextRun = currentTick + task.period;
            try {
                task.runnable.run();
            } catch (Throwable t) {
                Bukkit.getServer().getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", t);
            }
        }
    }
}
