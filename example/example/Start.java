/*
 * Starts the mod the way Fabric Loader does: it reads fabric.mod.json from the classpath, builds
 * every class listed under entrypoints, and calls each initializer interface that class
 * implements. main then gives the client a player and joins one player. It ticks the server one
 * second at a time until the kick removes that player, then prints the kick reason and the reason
 * after a second join.
 */
package example;

import static alnoza.serverplayertimeticker.ServerPlayertimeTicker.MAX_PLAYTIME_SECONDS;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

// The host's part, on one machine: starts the mod as Fabric does; a player plays until the playtime is used up.
public class Start {
	public static void startEntrypoints() throws Exception {
		try (var reader = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"))) {
			var modJson = JsonParser.parseReader(reader);
			// The kind key itself is never checked. A class gets one call for each initializer
			// interface it implements, whatever kind lists it.
			for (var kind : modJson.getAsJsonObject().getAsJsonObject("entrypoints").entrySet()) {
				for (var name : kind.getValue().getAsJsonArray()) {
					// The class needs a public no-argument constructor, or reflection throws and
					// startup stops.
					Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
					if (entrypoint instanceof ModInitializer mod) mod.onInitialize();
					if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
					if (entrypoint instanceof DedicatedServerModInitializer server) server.onInitializeServer();
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : "Steve";
		startEntrypoints();
		class_310.method_1551().field_1724 = new class_746();
		MinecraftServer server = new MinecraftServer();
		class_3222 player = server.join(name);
		// The loop ends as soon as a disconnect removes the player from the manager's list, and
		// each round is 20 ticks, one second.
		for (int second = 1; server.method_3760().method_14571().contains(player); second++) {
			for (int tick = 0; tick < 20; tick++) server.tick();
			// With 7200 seconds this prints at seconds 1, 721, 1441 and so on, and at each of the
			// last ten seconds, 7191 through 7200.
			if (second % (MAX_PLAYTIME_SECONDS / 10) == 1 || MAX_PLAYTIME_SECONDS - second < 10) {
				System.out.println(name + " played " + second + " s, HUD: " + class_310.method_1551().render().drawn);
			}
		}
		System.out.println(name + " is kicked: " + player.field_13987.disconnectReason);
		System.out.println(name + " joins again, disconnected: " + server.join(name).field_13987.disconnectReason);
	}
}
