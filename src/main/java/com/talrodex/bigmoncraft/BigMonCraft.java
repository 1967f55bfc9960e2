/*
 * Fabric common entry point; on initialization it only logs one info line through a logger named
 * by MOD_ID.
 */
package com.talrodex.bigmoncraft;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BigMonCraft implements ModInitializer {
    public static final String MOD_ID = "bigmoncraft";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("BigMonCraft initialized.");
    }
}
