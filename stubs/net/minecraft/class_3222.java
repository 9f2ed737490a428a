package net.minecraft;

import java.util.UUID;

// Stand-in for Minecraft's server player, with an offline UUID.
public class class_3222 {
	private final UUID uuid;
	public class_3244 field_13987;
	public class_3222(String name) { uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	public UUID method_5667() { return uuid; }
}
