/*
 * Keeps the latest synced playtime values in static fields and draws them each HUD frame as a line
 * of text with a clock icon centred beneath it. The clock frame follows the percentage. The clock
 * fades back in after each drop past a multiple of ten percent. Both text and clock blink faster
 * below 30 and 10 remaining seconds. Nothing is drawn once five seconds pass without a new packet.
 */
package alnoza.serverplayertimeticker.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class PlayertimeHud implements HudRenderCallback {

    /**
     * -1 means no packet has arrived yet; hasData rejects negative values.
     */
    private static int remainingSeconds = -1;
    private static double percent = 100.0;
    private static String formatted = "";
    private static long lastUpdate = 0;


    public static void setData(int remaining, double percentValue, String formattedParam) {
        remainingSeconds = remaining;
        // Clamped to 0..100, so 120 becomes 100 and -5 becomes 0.
        percent = Math.max(0, Math.min(100, percentValue));
        formatted = formattedParam;
        lastUpdate = System.currentTimeMillis();
    }

    public static boolean hasData() {

        // Data goes stale 5000 ms after the last setData call, hiding the HUD if the server stops
        // sending.
        return remainingSeconds >= 0 && (System.currentTimeMillis() - lastUpdate) < 5000;
    }

    private static final class_2960 CLOCK_SPRITES =
            new class_2960("serverplayertimeticker", "textures/clockhud/clock_spritesheet.png");

    private static final int SPRITE_SIZE = 32;
    private static final int SHEET_COLS = 10;
    private static final int TOTAL_FRAMES = 100;

    /**
     * Equals SHEET_COLS * SPRITE_SIZE (10 * 32); 100 frames in 10 columns fill 10 rows, so the
     * sheet is 320 by 320.
     */
    private static final int SHEET_SIZE = 320;

    private double lastPercentMilestone = 100.0;
    private long pulseStartTime = 0L;
    private static final long PULSE_DURATION = 900;

    /**
     * Kept across frames so the clock's alpha eases toward its target instead of jumping.
     */
    private float smoothAlpha = 1.0f;

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) return;
        if (!hasData()) return;

        if (client.method_1496()) {
            return;
        }

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Start a pulse each time the percentage drops below another multiple of ten
        double currentMilestone = Math.floor(percent / 10.0) * 10.0;
        // Example: the previous milestone is 50 and percent falls to 47, so the milestone becomes
        // 40 and a pulse starts. A rise only lowers nothing, but the stored milestone still
        // updates so a later drop pulses again.
        if (currentMilestone < lastPercentMilestone) {
            pulseStartTime = System.currentTimeMillis();
        }
        lastPercentMilestone = currentMilestone;

        int textWidth = client.field_1772.method_1727(formatted);

        int xText = screenWidth / 2 - 140;
        int yText = screenHeight - 38;

        int clockSize = SPRITE_SIZE;
        // Centres the clock under the text: with textWidth 60, xClock = xText + 14.
        int xClock = xText + (textWidth - clockSize) / 2;
        int yClock = yText + 10;

        renderClockWithBlink(context, percent / 100.0, xClock, yClock, clockSize, remainingSeconds);

        int colorText = 0xFFFFFFFF;

        // Below 10 seconds the text swaps white and red every 100 ms; below 30 seconds, every 300
        // ms.
        if (remainingSeconds < 10) {
            long time = System.currentTimeMillis();
            if ((time / 100) % 2 == 0) {
                colorText = 0xFFFFFFFF;
            } else {
                colorText = 0xFFFF5555;
            }
        } else if (remainingSeconds < 30) {
            long time = System.currentTimeMillis();
            if ((time / 300) % 2 == 0) {
                colorText = 0xFFFFFFFF;
            } else {
                colorText = 0xFFFF5555;
            }
        }

        context.method_51433(client.field_1772, formatted, xText, yText, colorText, true);
    }

    private void renderClockWithBlink(class_332 context, double progress,
                                      int x, int y, int size, long remainingSeconds) {

        long currentTime = System.currentTimeMillis();

        long elapsed = currentTime - pulseStartTime;

        float targetAlpha = 1f;

        // pulseStartTime starts at 0, so elapsed is huge until the first pulse and no fade runs.
        // Example: at 450 ms animProgress is 0.5, eased = 1 - 2^-5 ≈ 0.969, target ≈ 0.975; at 0
        // ms the target is 0.2.
        if (elapsed <= PULSE_DURATION) {
            float animProgress = elapsed / (float) PULSE_DURATION;

            float eased = 1f - (float)Math.pow(2, -10 * animProgress);

            targetAlpha = 0.2f + 0.8f * eased;
        }

        // Closes 20% of the remaining gap each frame, so the change is spread over several frames
        // and depends on frame rate.
        smoothAlpha += (targetAlpha - smoothAlpha) * 0.2f;

        float alphaBlink = 1f;

        if (remainingSeconds < 30) {
            float speed = remainingSeconds < 10 ? 6f : 3f;
            float wave = (float) Math.sin((currentTime / 1000.0) * speed * Math.PI * 2);
            // wave runs from -1 to 1 and maps to alphaBlink from 0.5 to 1.0, at 3 cycles per
            // second, or 6 below 10 seconds.
            alphaBlink = 0.5f + (wave * 0.5f + 0.5f) * 0.5f;
        }

        float alpha = smoothAlpha * alphaBlink;

        progress = Math.max(0.0, Math.min(1.0, progress));

        // Pick the frame of the sprite sheet matching the progress
        int frame = (int) (progress * (TOTAL_FRAMES - 1));

        int col = frame % SHEET_COLS;
        int row = frame / SHEET_COLS;

        int u = col * SPRITE_SIZE;
        int v = row * SPRITE_SIZE;

        context.method_51448().method_22903();

        // The two translations net to (x, y), so drawing at 0,0 puts the sprite's top-left at x,
        // y.
        context.method_51448().method_46416(x + size / 2f, y + size / 2f, 0);
        context.method_51448().method_46416(-size / 2f, -size / 2f, 0);

        RenderSystem.enableBlend();
        // Blending must be on for the alpha in the shader colour to fade the sprite.
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);

        if (size != SPRITE_SIZE) {
            // Scales the 32-pixel sprite to the requested size; for example, size 48 gives a scale
            // of 1.5.
            float scale = (float) size / SPRITE_SIZE;
            context.method_51448().method_22903();
            context.method_51448().method_22905(scale, scale, 1f);

            context.method_25290(CLOCK_SPRITES,
                    0, 0,
                    u, v,
                    SPRITE_SIZE, SPRITE_SIZE,
                    SHEET_SIZE, SHEET_SIZE
            );

            context.method_51448().method_22909();

        } else {
            context.method_25290(CLOCK_SPRITES,
                    0, 0,
                    u, v,
                    SPRITE_SIZE, SPRITE_SIZE,
                    SHEET_SIZE, SHEET_SIZE
            );
        }

        // Restores full opacity and blending state so later HUD drawing is not tinted.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();

        context.method_51448().method_22909();
    }
}
