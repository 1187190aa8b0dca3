/*
 * Keeps each player's kit cooldowns as end timestamps in epoch milliseconds, backed by a MongoDB
 * players collection. Creating a Profile loads its stored cooldowns and then registers it in the
 * static profiles map. save replaces the document matched by uuid, inserting it if none exists.
 * Cooldown checks compare the stored end time with the current clock, so expired entries stay in
 * the map and in storage but read as available.
 */
package me.dormeza.gkitz.profile;

import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import me.dormeza.gkitz.GKitz;
import me.dormeza.gkitz.mongo.KitsMongo;

import org.apache.commons.lang.time.DurationFormatUtils;
import org.bson.Document;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Getter
public class Profile {

    private static GKitz main = GKitz.getInstance();
    /**
     * Concurrent because entries are added on the async pre-login thread and pruned by an async
     * timer while the main thread reads them.
     */
    @Getter private static Map<UUID, Profile> profiles = new ConcurrentHashMap<>();

    private UUID uuid;
    /**
     * Maps each kit identifier to the epoch millisecond at which its cooldown ends.
     */
    private HashMap<String, Long> cooldowns;

    public Profile(UUID uuid) {
        this.uuid = uuid;
        this.cooldowns = new HashMap<>();
        // Loading finishes before registration, so the map never holds a profile whose cooldowns
        // are still being read.
        loadProfile();
        profiles.put(uuid, this);
    }

    private void loadProfile() {
        if (this.uuid == null) return;

        // A blocking query on the caller's thread; for logins that is the async pre-login thread.
        Document document = KitsMongo.getInstance().getPlayers().find(Filters.eq("uuid", this.uuid.toString())).first();
        // No stored document means the player starts with no cooldowns.
        if (document == null) return;

        if (document.containsKey("kitCooldowns")) {
            Document cooldownsDocument = document.get("kitCooldowns", Document.class);
            for (String key : cooldownsDocument.keySet()) {
                // Values are read as Long, the type save writes.
                cooldowns.put(key, cooldownsDocument.getLong(key));
            }
        }
    }

    public void save() {
        Document document = new Document();
        document.put("uuid", this.uuid.toString());

        Document cooldownsDocument = new Document();

        for (Map.Entry<String, Long> entry : cooldowns.entrySet()) {
            cooldownsDocument.put(entry.getKey(), entry.getValue());
        }

        // An empty map writes no kitCooldowns field, which loadProfile reads back as no cooldowns.
        if (!cooldownsDocument.isEmpty()) {
            document.put("kitCooldowns", cooldownsDocument);
        }

        // The upsert replaces the whole stored document, so only uuid and kitCooldowns remain
        // after a save.
        KitsMongo.getInstance().getPlayers().replaceOne(Filters.eq("uuid", this.uuid.toString()), document, new ReplaceOptions().upsert(true));
    }

    public void asyncSave() {
        Bukkit.getServer().getScheduler().runTaskAsynchronously(GKitz.getInstance(), this::save);
    }

    public Player getPlayer() {
        // Returns null while the player is offline.
        return GKitz.getInstance().getServer().getPlayer(this.uuid);
    }

    // Stores the time at which the cooldown ends; duration is in minutes
    public void setCooldown(String kitIdentifier, int duration) {
        // For example, a duration of 30 at time T stores T + 1,800,000.
        this.cooldowns.put(kitIdentifier, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(duration));
    }

    public boolean hasCooldown(String kitIdentifier) {
        if (!this.cooldowns.containsKey(kitIdentifier)) return false;

        // The comparison is strict, so the kit is available again at the exact end millisecond.
        return this.cooldowns.get(kitIdentifier) > System.currentTimeMillis();
    }

    public String getCooldownMessage(String kitIdentifier) {
        if (!hasCooldown(kitIdentifier)) return "Available";
        long duration = this.cooldowns.get(kitIdentifier) - System.currentTimeMillis();

        // With 90,500 ms left this gives "1 minute 30 seconds"; leading and trailing zero units
        // are dropped.
        return DurationFormatUtils.formatDurationWords(duration, true, true);
    }

    public static Profile getByUuidIfAvailable(UUID uuid) {
        // Returns null if the profile was never loaded or has already been removed.
        return profiles.get(uuid);
    }
}
