// Stand-in for a Bukkit server, and the start: MongoDB in memory, the plug-in, then the README's lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface; this class adds start, main and handle to drive a script.
 */
@Getter
public class Server {

    private final Map<UUID, Player> players = new ConcurrentHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender("CONSOLE", null);
    private JavaPlugin plugin;

    public static Server start() throws Exception {
        new MongoServer(new MemoryBackend()).bind("localhost", 27017);
        Server server = new Server();
        Bukkit.setServer(server);
        String main = YamlConfiguration.loadConfiguration(Server.class.getResourceAsStream("/plugin.yml")).getString("main");
        server.plugin = (JavaPlugin) Class.forName(main).newInstance();
        server.plugin.onEnable();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.handle(line.trim());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        // After the saves still queued.
        server.getScheduler().getExecutor().execute(() -> System.exit(0));
    }

    /**
     * Takes "join NAME PERMS...", "quit NAME", "click NAME SLOT", "NAME /command" or a console
     * command; each name maps to a fixed UUID.
     */
    public void handle(String line) throws Exception {
        String[] words = line.split(" +");
        if (words[0].equals("join")) {
            Player player = new Player(words[1], uuid(words[1]), new HashSet<>(Arrays.asList(words).subList(2, words.length)));
            players.put(player.getUniqueId(), player);
            // The player is listed before pre-login, so getPlayer finds them then; Bukkit gives
            // null at that stage.
            scheduler.getExecutor().submit(() -> pluginManager.callEvent(new AsyncPlayerPreLoginEvent(player.getUniqueId()))).get();
        } else if (words[0].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(players.get(uuid(words[1]))));
            players.remove(uuid(words[1]));
        } else if (words[0].equals("click")) {
            Player player = players.get(uuid(words[1]));
            if (player.getOpenInventory() == null) return;
            InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
            pluginManager.callEvent(click);
            if (!click.isCancelled()) System.out.println("[" + words[1] + " takes slot " + words[2] + "]");
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatchCommand(players.get(uuid(words[0])), line.substring(line.indexOf('/') + 1));
        } else if (!line.isEmpty()) {
            dispatchCommand(console, line);
        }
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[" + sender.getName() + " runs] /" + commandLine);
        String[] words = commandLine.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
