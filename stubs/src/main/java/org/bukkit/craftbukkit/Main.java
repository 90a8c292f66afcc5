// Stand-in for the Minecraft 1.12 server that AlcoasUHC runs in: plain, just enough for the plug-in; not the real server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in server in the working directory with the plug-in jar given, ticks it 20
 * times a second and runs the lines typed or piped in (type "help" for the verbs).
 */
public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar minecraft-server-standin-console.jar <plugin jar>");
            System.exit(2);
        }
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        Console console = new Console(new File("."), new File(args[0]));
        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (console) {
                    console.tick(1);
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        System.out.println("Done. Type \"help\" for the console verbs.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean running = true;
        for (String line; running && (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (line.trim().startsWith("wait ")) {
                console.run(line);
                continue;
            }
            synchronized (console) {
                running = console.run(line);
            }
        }
        if (running)
            synchronized (console) {
                console.run("stop");
            }
        ticker.interrupt();
    }
}
