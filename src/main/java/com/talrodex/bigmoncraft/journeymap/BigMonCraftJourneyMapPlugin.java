/*
 * JourneyMap server plugin. When JourneyMap calls initialize with its server API, the plugin
 * installs a JourneyMapServerMapBridge as BigMonCraftApi's server map, so from then on serverMap()
 * reports available and forwards calls to JourneyMap.
 */
package com.talrodex.bigmoncraft.journeymap;

import com.talrodex.bigmoncraft.BigMonCraft;
import com.talrodex.bigmoncraft.api.BigMonCraftApi;

import journeymap.api.v2.common.JourneyMapPlugin;
import journeymap.api.v2.server.IServerAPI;
import journeymap.api.v2.server.IServerPlugin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JourneyMapPlugin(apiVersion = "2.0.0")
public final class BigMonCraftJourneyMapPlugin implements IServerPlugin {
    private static final Logger LOGGER = LoggerFactory.getLogger("BigMonCraft-JourneyMap");

    public String getModId() { return BigMonCraft.MOD_ID; }

    @Override
    public void initialize(IServerAPI api) {
        BigMonCraftApi.installServerMap(new JourneyMapServerMapBridge(api));
        LOGGER.info("BigMonCraft JourneyMap server bridge initialized");
    }
}
