package net.minecraft;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's server play network handler.
public class class_3244 {
	private final MinecraftServer server;
	private final class_3222 player;
	public class_2561 disconnectReason;
	public class_3244(MinecraftServer server, class_3222 player) { this.server = server; this.player = player; }
	public class_3222 method_32311() { return player; }

	public void method_14367(class_2561 reason) {
		disconnectReason = reason;
		// Removes the player at once, with no disconnect packet as in Minecraft.
		server.method_3760().method_14571().remove(player);
	}
}
