/*
 * Connects to MongoDB once per construction, using the MONGO.URI and MONGO.DATABASE settings, and
 * keeps the players collection for other code to reach through the static instance.
 * GKitz.getInstance() and its config file must already exist when this runs.
 */
package me.dormeza.gkitz.mongo;

import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;

import lombok.Getter;

import me.dormeza.gkitz.GKitz;

import org.bson.Document;
import org.bukkit.configuration.ConfigurationSection;

@Getter
public class KitsMongo {

    @Getter private static KitsMongo instance;

    private MongoCollection<Document> players;

    public KitsMongo() {
        instance = this;
        // Raw: getString would turn "&a" in the URI into a colour code.
        ConfigurationSection config = GKitz.getInstance().getConfigFile().getConfiguration();
        this.players = MongoClients.create(config.getString("MONGO.URI")).getDatabase(config.getString("MONGO.DATABASE")).getCollection("players");
    }
}
