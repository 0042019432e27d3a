/*
 * Client-side entrypoint whose initialization hook does no work.
 */
package net.renritra.realmcoremod;

import net.fabricmc.api.ClientModInitializer;

public class RealmCoreModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
