// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity {

    public final double x, y, z;
    public final ItemStack stack;
    /**
     * Fixed here; Minecraft randomizes the horizontal parts.
     */
    public double[] deltaMovement = {0, 0.2, 0};

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this.x = x; this.y = y; this.z = z; this.stack = stack; }
    public void setDefaultPickUpDelay() {}
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new double[] {x, y, z}; }

}
