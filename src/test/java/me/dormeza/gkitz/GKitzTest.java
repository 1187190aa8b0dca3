/*
 * Boots the plug-in on the stub server, feeds it script lines for joins, commands and clicks, and
 * checks what the stubs print. The server and loaded profiles are shared by all tests, so each
 * test uses its own player.
 */
package me.dormeza.gkitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.dormeza.gkitz.profile.Profile;

import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

public class GKitzTest {

    private static final File CONFIG = new File("plugins/GKitz/config.yml");
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        // Removing the file makes ConfigFile copy the default from the jar, giving the reload test
        // known contents.
        CONFIG.delete();
        System.setProperty("tick.millis", "1");
        server = Server.start();
    }

    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stubs report everything on System.out, so swapping it captures replies; finally
        // restores it if a line throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            for (String line : lines) server.handle(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void menuShowsKitsAndClaimsOwnedOnes() throws Exception {
        // Steve holds only gkitz.kit.pvp: the PvP icon must glow with an Available cooldown and
        // another kit must show the not-owned line.
        String menu = run("join Steve gkitz.kit.pvp", "Steve /gkitz");
        assertTrue(menu.contains("2: STAINED_GLASS_PANE:5 ") && menu.contains("24: STAINED_GLASS_PANE:14 "));
        assertTrue(menu.contains("§bPvP [§7A diamond sword., §7Cooldown: §fAvailable] glow"));
        assertTrue(menu.contains("§cYou don't own this GKit.]\n"));

        // A pane click is cancelled and does nothing: the menu stays open.
        assertEquals("", run("click Steve 2"));
        // Slot 11 is the PvP icon; claiming runs give as the console.
        String claim = run("click Steve 11");
        assertTrue(claim.contains("[CONSOLE runs] /give Steve diamond_sword 1"));
        assertTrue(claim.contains("§aYou have claimed the §bPvP §aGKit."));

        // A second claim at once must be refused with the time left, and slot 15, a kit Steve
        // lacks, must give nothing.
        String again = run("Steve /gkitz", "click Steve 11", "Steve /gkitz", "click Steve 15");
        assertTrue(again.contains("20: STAINED_GLASS_PANE:1 ") && again.contains("§7Cooldown: §f29 minutes"));
        assertTrue(again.contains("§cYou can claim this GKit again in 29 minutes"));
        assertTrue(again.contains("[to Steve] §cYou don't own this GKit.") && !again.contains("/give"));
    }

    @Test
    public void cooldownSurvivesQuitAndRejoin() throws Exception {
        run("join Notch gkitz.kit.archer", "Notch /gkitz", "click Notch 15", "quit Notch");
        // Quitting must remove the profile from memory; the rejoin must still show slot 24 in its
        // claimed state.
        assertFalse(Profile.getProfiles().containsKey(UUID.nameUUIDFromBytes("Notch".getBytes())));
        assertTrue(run("join Notch gkitz.kit.archer", "Notch /gkitz").contains("24: STAINED_GLASS_PANE:1 "));
    }

    @Test
    public void reloadNeedsThePermissionAndReadsTheEditedFile() throws Exception {
        assertTrue(run("gkitz").contains("[to CONSOLE] §cOnly players can open the GKitz menu."));

        // Renames Archer to Ranger and appends an entry with an unknown material; the size check
        // shows reload leaves that entry out.
        Files.write(CONFIG.toPath(), new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8").replace("&eArcher", "&eRanger").concat("      BAD:\n        MATERIAL: BOWW\n").getBytes("UTF-8"));
        // Jeb has no permissions, so the reload is refused and the old name stays.
        assertTrue(run("join Jeb", "Jeb /gkitzreload").contains("[to Jeb] §cYou don't have permission"));
        assertEquals("§eArcher", GKitz.getInstance().getKits().get(1).getDisplayName());

        assertTrue(run("gkitzreload").contains("[to CONSOLE] §aReloaded GKitz."));
        assertEquals("§eRanger", GKitz.getInstance().getKits().get(1).getDisplayName());
        assertEquals(2, GKitz.getInstance().getKits().size());
    }

    @Test
    public void cleanupDropsProfilesOfPlayersNotOnline() throws Exception {
        run("join Dinnerbone");
        UUID offline = UUID.randomUUID();
        // The profile is created on the scheduler's one thread and awaited, so it exists before
        // the clean-up runs.
        server.getScheduler().getExecutor().submit(() -> new Profile(offline)).get();
        // With 1 ms ticks the clean-up runs every 1.2 s on this thread, so once before the check.
        assertTrue(server.getScheduler().getExecutor().schedule(() -> Profile.getProfiles().containsKey(UUID.nameUUIDFromBytes("Dinnerbone".getBytes())) && !Profile.getProfiles().containsKey(offline), 1300, TimeUnit.MILLISECONDS).get());
    }
}
