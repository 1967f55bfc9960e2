/*
 * Fabric client entry point; its initializer has an empty body.
 */
package com.talrodex.bigmoncraft;

import net.fabricmc.api.ClientModInitializer;

public final class BigMonCraftClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
