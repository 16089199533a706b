// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public class BlockEntity {

    protected Level level;

    public Level getLevel() { return level; }

}
