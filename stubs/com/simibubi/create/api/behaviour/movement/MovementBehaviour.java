// Stand-in for Create's MovementBehaviour.
package com.simibubi.create.api.behaviour.movement;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.world.item.ItemStack;

public interface MovementBehaviour {

    default void collectOrDropItem(MovementContext context, ItemStack stack) {
        // Keeps every stack, unlike Create, which drops what storage cannot take.
        context.storage.add(stack);
    }

}
