package net.minecraft;

// Stand-in for Minecraft's client player.
public class class_746 {}
