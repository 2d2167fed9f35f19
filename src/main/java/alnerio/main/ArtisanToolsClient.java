/*
 * Hooks into Fabric's client-side startup through the ClientModInitializer interface.
 */
package alnerio.main;

import net.fabricmc.api.ClientModInitializer;

public class ArtisanToolsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

    }

}
