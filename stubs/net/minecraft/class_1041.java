package net.minecraft;

// Stand-in for Minecraft's window, 854x480 at GUI scale 2.
public class class_1041 {
	/**
	 * Fixed here; Minecraft reports the current scaled size.
	 */
	public int method_4486() { return 427; }
	public int method_4502() { return 240; }
}
