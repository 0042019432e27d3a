/*
 * Hooks Fabric's command registration event and adds the potion creation command only when
 * environment.field_25423 is true.
 */
package net.renritra.realmcoremod.commands;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class ModCommands {
    public static void registerModCommands() {
        // The callback runs whenever the server registers commands, so the check is made per
        // registration rather than once at startup.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            if (environment.field_25423) {
               PotionCreateCommand.register(dispatcher);
            }
        });
    }
}
