/*
 * Common entry point that defines the mod id and the shared logger used by the client entry point;
 * it only logs a start message.
 */
package alnoza.serverplayertimeticker;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayertimeTicker implements ModInitializer {
	public static final String MOD_ID = "serverplayertimeticker";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

		LOGGER.info("[PlayertimeTicker] Starting mod...");

	}
}
