/*
 * Defines the sync channel id and the server-side sender for the playtime packet.
 */
package alnoza.serverplayertimeticker.net;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class Networking {
    public static final class_2960 PLAYTIME_SYNC_ID =
            new class_2960("serverplayertimeticker", "net_sync");

    public static void sendSyncPacket(class_3222 player,
                                      int remainingSeconds,
                                      double percent,
                                      String remainingTimeFormatted) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // Field order is int, double, then string; the client receiver reads them back in exactly
        // this order, so both sides must change together.
        buf.writeInt(remainingSeconds);
        buf.writeDouble(percent);
        buf.method_10814(remainingTimeFormatted);

        ServerPlayNetworking.send(player, PLAYTIME_SYNC_ID, buf);
    }
}
