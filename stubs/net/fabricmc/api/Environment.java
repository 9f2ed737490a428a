package net.fabricmc.api;

// Stand-in for Fabric Loader's environment annotation.
public @interface Environment { EnvType value(); }
