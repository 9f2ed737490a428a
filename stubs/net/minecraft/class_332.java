package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's draw context: writes down what it draws.
public class class_332 {
	public final List<String> drawn = new ArrayList<>();
	public class_4587 method_51448() { return new class_4587(); }

	public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		drawn.add(String.format("text %s at %d,%d color %08X", text, x, y, color));
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Throws for a texture missing from resources; Minecraft draws its missing-texture pattern
		// instead.
		if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) throw new IllegalStateException("Missing " + texture);
		drawn.add(String.format("%s u=%.0f v=%.0f alpha %.2f", texture, u, v, RenderSystem.alpha));
	}
}
