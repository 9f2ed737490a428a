/*
 * On join, looks up the player's UUID in the shared playtime map and disconnects them with the
 * kick message once their stored seconds reach the maximum. Players with no entry are let in.
 */
package alnoza.serverplayertimeticker.listener;

import alnoza.serverplayertimeticker.ServerPlayertimeTicker;

import java.util.HashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class PlayerJoinListener {

    public static void onPlayerJoin(class_3244 handler, PacketSender sender, MinecraftServer server) {


        class_3222 player = handler.method_32311();

        HashMap<String, Integer> playerPlaytimes = ServerPlayertimeTicker.getPlayerPlaytimes();

        // The lock on the shared map covers both the lookup and the comparison.
        synchronized (playerPlaytimes) {
            // Returning on a missing entry avoids unboxing null into the int below.
            if (playerPlaytimes.get(player.method_5667().toString()) == null) return;

            int playtime = playerPlaytimes.get(player.method_5667().toString());

            if (playtime >= ServerPlayertimeTicker.MAX_PLAYTIME_SECONDS) {
                handler.method_14367(class_2561.method_30163(ServerPlayertimeTicker.KICK_MESSAGE));
            }
        }

    }

}
