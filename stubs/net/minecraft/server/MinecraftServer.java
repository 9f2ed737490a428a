package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

// Stand-in for Minecraft's dedicated server, with a join and a tick.
public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	public class_3324 method_3760() { return playerManager; }

	public class_3222 join(String name) {
		class_3222 player = new class_3222(name);
		player.field_13987 = new class_3244(this, player);
		playerManager.method_14571().add(player);
		ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(player.field_13987, null, this));
		return player;
	}

	/**
	 * Fires only end-of-tick listeners, with none of Minecraft's world or network work.
	 */
	public void tick() { ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}
