package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

// Stand-in for Minecraft's client, with a HUD frame.
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public final class_327 field_1772 = new class_327();
	public boolean singleplayer;
	public static class_310 method_1551() { return INSTANCE; }
	public boolean method_1496() { return singleplayer; }
	public class_1041 method_22683() { return new class_1041(); }
	/**
	 * Runs the task at once, where Minecraft runs it on the client thread.
	 */
	public void execute(Runnable task) { task.run(); }

	public class_332 render() {
		class_332 context = new class_332();
		HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 0f));
		return context;
	}
}
