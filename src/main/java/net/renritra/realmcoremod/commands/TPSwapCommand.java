package net.renritra.realmcoremod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_243;
import net.minecraft.class_2561;

public class TPSwapCommand {
    public static void register (CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("tpswap")
                .then(class_2170.method_9244("target1", class_2186.method_9309())
                        .then(class_2170.method_9247("to")
                                .then(class_2170.method_9244("target2", class_2186.method_9309())
                                        .executes(TPSwapCommand::executeTpSwap)))));
    }

    private static int executeTpSwap(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_1297 entity1 = class_2186.method_9313(context, "target1");
        class_1297 entity2 = class_2186.method_9313(context, "target2");
        class_243 pos1 = entity1.method_19538();
        class_243 pos2 = entity2.method_19538();

        // Both positions are read before either entity moves; otherwise the second entity would be
        // sent to the first one's new position.
        entity1.method_20620(pos2.field_1352, pos2.field_1351, pos2.field_1350);
        entity2.method_20620(pos1.field_1352, pos1.field_1351, pos1.field_1350);

        // The message is built lazily from both entities' names and is not broadcast to operators.
        source.method_9226(() -> class_2561.method_30163("Swapped positions of " + entity1.method_5477() + " and " + entity2.method_5477()), false);
        // Returns 1 so the command counts as one success.
        return 1;
    }
}
