// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    public record Event(int type, BlockPos pos, int data) {}

    public boolean isClientSide;
    public final Random random = new Random();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ItemEntity> entities = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();

    /**
     * An unset position gives null here, unlike Minecraft, which returns an air state.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return blocks.remove(pos) != null; }
    public void levelEvent(int type, BlockPos pos, int data) { events.add(new Event(type, pos, data)); }
    public boolean addFreshEntity(ItemEntity entity) { return entities.add(entity); }

}
