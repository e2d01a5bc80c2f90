// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Base of Block: the settings from Properties and the overridable per-state hooks. */
public abstract class BlockBehaviour {
    protected final boolean hasCollision;
    protected final float explosionResistance;
    protected final boolean isRandomlyTicking;
    protected final SoundType soundType;
    protected final boolean dynamicShape;
    protected final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.explosionResistance = properties.explosionResistance;
        this.isRandomlyTicking = properties.isRandomlyTicking;
        this.soundType = properties.soundType;
        this.dynamicShape = properties.dynamicShape;
    }

    // ---- hooks (protected, reached through BlockState) ----

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    /** Default: drop the block entity when the block itself changes. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) {
            level.removeBlockEntity(pos);
        }
    }

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
            boolean movedByPiston) {
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /** Default outline: a full cube (air: nothing). */
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.isAir ? Shapes.empty() : Shapes.block();
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos) : Shapes.empty();
    }

    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCollisionShape(state, level, pos, context);
    }

    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return state.getShape(level, pos);
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected boolean isRandomlyTicking(BlockState state) {
        return isRandomlyTicking;
    }

    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        ItemStack held = context.getItemInHand();
        return state.canBeReplaced() && (held.isEmpty() || !held.is(asItem()));
    }

    /** The roll of the block's loot table ns:blocks/path with the broken state; none for a no-loot block. */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        if (properties.noLootTable) return List.of();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey((Block) this);
        LootParams lootParams = params.withParameter(LootContextParams.BLOCK_STATE, state).create(LootContextParamSets.BLOCK);
        return lootParams.getLevel().getServer()
                .getLootTable(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath())).getRandomItems(lootParams);
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state;
    }

    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state;
    }

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected int getLightBlock(BlockState state, BlockGetter level, BlockPos pos) {
        // Returns a fixed 15 here, while the game asks the level for its maximum light level,
        // which is 15 in an ordinary level.
        if (state.isSolidRender(level, pos)) return 15;
        return propagatesSkylightDown(state, level, pos) ? 0 : 1;
    }

    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        // Only the block's canOcclude flag is checked here, while the game tests whether the
        // state's shape is a full cube, so a block that cannot occlude but has a full shape lets
        // skylight through here and not in the game.
        return !state.canOcclude() && state.getFluidState().isEmpty();
    }

    public abstract Item asItem();

    // ---- settings ----

    /** Block settings, as set with the builder calls. */
    public static class Properties {
        float destroyTime;
        float explosionResistance;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        boolean isRandomlyTicking;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean replaceable;
        SoundType soundType = SoundType.STONE;
        Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
        boolean requiresCorrectToolForDrops;
        boolean dynamicShape;
        boolean noLootTable;
        boolean ignitedByLava;
        PushReaction pushReaction = PushReaction.NORMAL;
        boolean isAir;
        boolean liquid;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        /** A copy of every setting of the given block. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties src = block.properties, p = new Properties();
            p.destroyTime = src.destroyTime;
            p.explosionResistance = src.explosionResistance;
            p.lightEmission = src.lightEmission;
            p.isRandomlyTicking = src.isRandomlyTicking;
            p.hasCollision = src.hasCollision;
            p.canOcclude = src.canOcclude;
            p.replaceable = src.replaceable;
            p.soundType = src.soundType;
            p.mapColor = src.mapColor;
            p.requiresCorrectToolForDrops = src.requiresCorrectToolForDrops;
            p.dynamicShape = src.dynamicShape;
            p.noLootTable = src.noLootTable;
            p.ignitedByLava = src.ignitedByLava;
            p.pushReaction = src.pushReaction;
            p.isAir = src.isAir;
            p.liquid = src.liquid;
            return p;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return destroyTime(destroyTime).explosionResistance(explosionResistance);
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties destroyTime(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties explosionResistance(float explosionResistance) {
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties instabreak() {
            return strength(0.0F);
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties mapColor(MapColor color) {
            this.mapColor = s -> color;
            return this;
        }

        public Properties mapColor(Function<BlockState, MapColor> color) {
            this.mapColor = color;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties dynamicShape() {
            this.dynamicShape = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLootTable = true;
            return this;
        }

        public Properties ignitedByLava() {
            this.ignitedByLava = true;
            return this;
        }

        public Properties pushReaction(PushReaction reaction) {
            this.pushReaction = reaction;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Properties liquid() {
            this.liquid = true;
            return this;
        }
    }

    // ---- state ----

    /** The per-state view: each call goes to the owning block's hook. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        private Integer lightEmission;

        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        private BlockState asState() {
            return (BlockState) this;
        }

        private BlockBehaviour behaviour() {
            return owner;
        }

        public Block getBlock() {
            return owner;
        }

        public boolean is(Block block) {
            return owner == block;
        }

        public boolean is(TagKey<Block> tag) {
            return owner.builtInRegistryHolder().is(tag);
        }

        public boolean requiresCorrectToolForDrops() {
            return behaviour().properties.requiresCorrectToolForDrops;
        }

        public boolean isAir() {
            return behaviour().properties.isAir;
        }

        public boolean hasBlockEntity() {
            return owner instanceof EntityBlock;
        }

        public boolean liquid() {
            return behaviour().properties.liquid;
        }

        public boolean canBeReplaced() {
            return behaviour().properties.replaceable;
        }

        public boolean canBeReplaced(BlockPlaceContext context) {
            return behaviour().canBeReplaced(asState(), context);
        }

        public boolean canOcclude() {
            return behaviour().properties.canOcclude;
        }

        /** A full, occluding cube. */
        public boolean isSolidRender(BlockGetter level, BlockPos pos) {
            if (!canOcclude()) return false;
            VoxelShape s = getOcclusionShape(level, pos);
            return !s.isEmpty() && s.toAabbs().stream().anyMatch(b -> b.minX <= 0 && b.minY <= 0 && b.minZ <= 0
                    && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1);
        }

        /** Solid enough to stand on / block fluids: has collision and is not air or liquid. */
        public boolean isSolid() {
            // Works from the property flags alone, while the game also weighs the collision
            // shape's size and the forced solid settings, so a thin block that has collision
            // counts as solid here.
            return !isAir() && !liquid() && behaviour().hasCollision && !canBeReplaced();
        }

        public float getDestroySpeed(BlockGetter level, BlockPos pos) {
            return behaviour().properties.destroyTime;
        }

        public int getLightEmission() {
            if (lightEmission == null) lightEmission = behaviour().properties.lightEmission.applyAsInt(asState());
            return lightEmission;
        }

        public int getLightBlock(BlockGetter level, BlockPos pos) {
            return behaviour().getLightBlock(asState(), level, pos);
        }

        public boolean propagatesSkylightDown(BlockGetter level, BlockPos pos) {
            return behaviour().propagatesSkylightDown(asState(), level, pos);
        }

        public FluidState getFluidState() {
            return behaviour().getFluidState(asState());
        }

        public RenderShape getRenderShape() {
            return behaviour().getRenderShape(asState());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) {
            return getShape(level, pos, CollisionContext.empty());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return behaviour().getShape(asState(), level, pos, context);
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return getCollisionShape(level, pos, CollisionContext.empty());
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return behaviour().getCollisionShape(asState(), level, pos, context);
        }

        public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return behaviour().getVisualShape(asState(), level, pos, context);
        }

        public VoxelShape getOcclusionShape(BlockGetter level, BlockPos pos) {
            return behaviour().getOcclusionShape(asState(), level, pos);
        }

        public boolean isRandomlyTicking() {
            return behaviour().isRandomlyTicking(asState());
        }

        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
            behaviour().randomTick(asState(), level, pos, random);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            behaviour().tick(asState(), level, pos, random);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            behaviour().onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            behaviour().onRemove(asState(), level, pos, newState, movedByPiston);
        }

        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return behaviour().updateShape(asState(), direction, neighborState, level, pos, neighborPos);
        }

        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
            behaviour().neighborChanged(asState(), level, pos, neighborBlock, neighborPos, movedByPiston);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
            return behaviour().useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
        }

        public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
            return behaviour().useItemOn(stack, asState(), level, hitResult.getBlockPos(), player, hand, hitResult);
        }

        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return behaviour().getSignal(asState(), level, pos, direction);
        }

        public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return behaviour().getDirectSignal(asState(), level, pos, direction);
        }

        public BlockState rotate(Rotation rotation) {
            return behaviour().rotate(asState(), rotation);
        }

        public BlockState mirror(Mirror mirror) {
            return behaviour().mirror(asState(), mirror);
        }

        public List<ItemStack> getDrops(LootParams.Builder params) {
            return behaviour().getDrops(asState(), params);
        }

        public boolean canSurvive(LevelReader level, BlockPos pos) {
            return behaviour().canSurvive(asState(), level, pos);
        }

    }
}
