/*
 * Drives the mod through the stubs. The entrypoints start once for all tests, and each test gets
 * its own server, joins a named player and ticks to check the count, the HUD, the kick and a
 * rejoin. The playtime map and the client are static and shared across tests, so each test uses a
 * different player name.
 */
package alnoza.serverplayertimeticker;

import static alnoza.serverplayertimeticker.ServerPlayertimeTicker.*;
import static org.junit.Assert.*;

import alnoza.serverplayertimeticker.net.Networking;
import example.Start;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayertimeTickerTest {
	private static final class_310 client = class_310.method_1551();
	private final MinecraftServer server = new MinecraftServer();

	@BeforeClass
	public static void startMod() throws Exception {
		Start.startEntrypoints();
		client.field_1724 = new class_746();
	}

	/**
	 * Runs the given number of ticks, then reports whether the player is still in the manager's
	 * list.
	 */
	private boolean onlineAfter(class_3222 player, int ticks) {
		for (int tick = 0; tick < ticks; tick++) server.tick();
		return server.method_3760().method_14571().contains(player);
	}

	@Test
	public void eachSecondIsCountedAndTheTimeLeftShownOnTheClient() {
		class_3222 player = server.join("Alex");
		// Nineteen ticks are one short of a second, so the player has no entry yet.
		onlineAfter(player, 19);
		assertNull(getPlayerPlaytimes().get(player.method_5667().toString()));
		onlineAfter(player, 1);
		assertEquals(1, (int) getPlayerPlaytimes().get(player.method_5667().toString()));
		var drawn = client.render().drawn;
		assertTrue(drawn.get(0).contains("clock_spritesheet.png u=256 v=288"));
		// 7199 seconds are left after the first counted second.
		assertEquals("text 01:59:59 at 73,202 color FFFFFFFF", drawn.get(1));
	}

	@Test
	public void usedUpPlaytimeIsKickedAndKickedAgainAtJoin() {
		class_3222 player = server.join("Kicked");
		// 20 * 7200 - 20 ticks are 7199 seconds, one short of the limit, so the player is still
		// online.
		assertTrue(onlineAfter(player, 20 * MAX_PLAYTIME_SECONDS - 20));
		assertFalse(onlineAfter(player, 20));
		assertEquals(KICK_MESSAGE, player.field_13987.disconnectReason.string());
		// A rejoin under the same name has the same offline UUID, so the stored total of 7200 is
		// found.
		assertEquals(KICK_MESSAGE, server.join("Kicked").field_13987.disconnectReason.string());
	}

	@Test
	public void newPlayerAndPlayerWithTimeLeftStay() {
		class_3222 player = server.join("New");
		assertTrue(onlineAfter(player, 20));
		// Disconnects with another reason after one second.
		player.field_13987.method_14367(class_2561.method_30163("Left"));
		// With time left, the rejoin gets no disconnect reason.
		assertNull(server.join("New").field_13987.disconnectReason);
	}

	@Test
	public void nothingIsDrawnInSingleplayer() {
		// 600 of 7200 seconds is about 8.3 percent.
		Networking.sendSyncPacket(server.join("Solo"), 600, 8.3, "00:10:00");
		client.singleplayer = true;
		assertTrue(client.render().drawn.isEmpty());
		client.singleplayer = false;
	}
}
