/*
 * Registers a client receiver for the playtime sync packet and forwards its values to
 * PlayertimeHud on the client thread. The check after registration returns early, so when it holds
 * only the receiver is set up and no HUD renderer is added.
 */
package alnoza.serverplayertimeticker;

import alnoza.serverplayertimeticker.hud.PlayertimeHud;
import alnoza.serverplayertimeticker.net.Networking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

public class ClientPlayertimeTicker implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

        PlayertimeTicker.LOGGER.info("[PlayertimeTicker] Starting client logic...");

        ClientPlayNetworking.registerGlobalReceiver(Networking.PLAYTIME_SYNC_ID,
                (client, handler, buf, responseSender) -> {
                    // Reads the int, then the double, then the string: the same order
                    // Networking.sendSyncPacket writes them, so any change there must be mirrored
                    // here.
                    int remaining = buf.readInt();
                    double percent = buf.readDouble();
                    String formatted = buf.method_10800(64);

                    // Deferring to the client thread means the HUD's static fields are written on
                    // the thread that renders them.
                    client.execute(() -> PlayertimeHud.setData(remaining, percent, formatted));
                });

                if (class_310.method_1551().method_1496()) {
                    // No HUD in singleplayer
                    return;
                }

        HudRenderCallback.EVENT.register(new PlayertimeHud());

    }
}
