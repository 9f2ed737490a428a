package com.mojang.blaze3d.systems;

// Stand-in for Minecraft's render system.
public final class RenderSystem {
	public static float alpha = 1;
	public static void enableBlend() {}
	public static void disableBlend() {}
	/**
	 * Keeps only alpha; Minecraft sets the whole shader color.
	 */
	public static void setShaderColor(float red, float green, float blue, float alpha) { RenderSystem.alpha = alpha; }
}
