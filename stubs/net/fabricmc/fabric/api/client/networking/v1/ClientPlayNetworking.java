package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

// Stand-in for Fabric API's client networking.
public final class ClientPlayNetworking {
	public static final HashMap<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
	/**
	 * Replaces any earlier receiver, unlike Fabric API, which keeps it and returns false.
	 */
	public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { RECEIVERS.put(channel, handler); }
	public interface PlayChannelHandler { void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender); }
}
