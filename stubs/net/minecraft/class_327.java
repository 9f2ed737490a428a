package net.minecraft;

// Stand-in for Minecraft's text renderer: 6 px a character.
public class class_327 {
	/**
	 * Minecraft measures each glyph instead.
	 */
	public int method_1727(String text) { return text.length() * 6; }
}
