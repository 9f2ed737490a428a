/*
 * Counts playtime in whole seconds for each player UUID. On every 20th end-of-tick it adds a
 * second for each online player, sends that player the time left, and kicks them once their total
 * reaches the limit. The map is static and handed out by getPlayerPlaytimes, so other code shares
 * it, and updates here lock on it.
 */
package alnoza.serverplayertimeticker;

import alnoza.serverplayertimeticker.listener.PlayerJoinListener;
import alnoza.serverplayertimeticker.net.Networking;

import java.util.ArrayList;
import java.util.HashMap;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ServerPlayertimeTicker implements DedicatedServerModInitializer {
	/**
	 * 7200 seconds, two hours.
	 */
	public static final int MAX_PLAYTIME_SECONDS = 2 * 60 * 60;
	public static final String KICK_MESSAGE = "Your playtime is used up.";

	/**
	 * Keyed by the UUID string, the value in seconds.
	 */
	private static final HashMap<String, Integer> playerPlaytimes = new HashMap<>();

	/**
	 * Counts ticks on this instance; it resets every 20 ticks.
	 */
	private int tickCounter;

	public static HashMap<String, Integer> getPlayerPlaytimes() {
		return playerPlaytimes;
	}

	@Override
	public void onInitializeServer() {

		PlayertimeTicker.LOGGER.info("[PlayertimeTicker] Starting server logic...");

		ServerPlayConnectionEvents.JOIN.register(PlayerJoinListener::onPlayerJoin);

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (++tickCounter < 20) return;
			tickCounter = 0;

			// The loop works on a copy because a kick removes the player from the live list while
			// the loop runs.
			for (class_3222 player : new ArrayList<>(server.method_3760().method_14571())) {
				synchronized (playerPlaytimes) {
					// An absent player starts at 1.
					int playtime = playerPlaytimes.merge(player.method_5667().toString(), 1, Integer::sum);
					int remaining = Math.max(0, MAX_PLAYTIME_SECONDS - playtime);
					double percent = remaining * 100.0 / MAX_PLAYTIME_SECONDS;
					// For example, playtime 1 gives remaining 7199, shown as 01:59:59, and a
					// percent of about 99.99.
					String formatted = String.format("%02d:%02d:%02d", remaining / 3600, remaining / 60 % 60, remaining % 60);

					Networking.sendSyncPacket(player, remaining, percent, formatted);

					// A total of 7200 triggers the kick, and the packet showing 00:00:00 goes out
					// before it.
					if (playtime >= MAX_PLAYTIME_SECONDS) {
						player.field_13987.method_14367(class_2561.method_30163(KICK_MESSAGE));
					}
				}
			}
		});
	}
}
