// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client;

import java.util.function.Function;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Matrix4f;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * The client singleton. The host fills {@link #level}, {@link #player} and {@link #gameMode} when
 * the player logs in, calls {@link #tick()} once per client tick and {@link #renderFrame(float)}
 * to draw a frame into recording sinks (read back through {@link #lastFrame()}).
 */
public class Minecraft {
    private static final Logger LOGGER = LogManager.getLogger();
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public MultiPlayerGameMode gameMode;
    public HitResult hitResult;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    /** Particles of the current level (providers come from RegisterParticleProvidersEvent). */
    public final ParticleEngine particleEngine = new ParticleEngine(null);
    private ClientLevel particleLevel;

    private final Window window = new Window(1920, 1080, 3.0);
    private final SoundManager soundManager = new SoundManager();
    private RenderBuffers renderBuffers = new RenderBuffers();
    private final Camera camera = new Camera();
    private ModelManager modelManager;
    private BlockRenderDispatcher blockRenderer;
    private ItemRenderer itemRenderer;
    private EntityModelSet entityModels;
    private EntityRenderDispatcher entityRenderDispatcher;
    private BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private int renderTick;
    private DeltaTracker timer = DeltaTracker.ONE;
    private double mouseX = -1;
    private double mouseY = -1;
    private Frame lastFrame;

    /** What one {@link #renderFrame} drew: the world buffers, the GUI recording and counts. */
    public record Frame(float partialTick, MultiBufferSource.BufferSource worldBuffers, GuiGraphics gui,
            int blockEntitiesRendered, int entitiesRendered, int armourRendered, double fov, Screen screen) {
    }

    protected Minecraft() {
    }

    public static synchronized Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public synchronized ModelManager getModelManager() {
        if (modelManager == null) modelManager = new ModelManager();
        return modelManager;
    }

    public synchronized BlockRenderDispatcher getBlockRenderer() {
        if (blockRenderer == null) blockRenderer = new BlockRenderDispatcher(getModelManager().getBlockModelShaper());
        return blockRenderer;
    }

    public synchronized ItemRenderer getItemRenderer() {
        if (itemRenderer == null) itemRenderer = new ItemRenderer(getModelManager());
        return itemRenderer;
    }

    public synchronized EntityModelSet getEntityModels() {
        if (entityModels == null) entityModels = new EntityModelSet();
        return entityModels;
    }

    public synchronized EntityRenderDispatcher getEntityRenderDispatcher() {
        if (entityRenderDispatcher == null) {
            entityRenderDispatcher = new EntityRenderDispatcher(getItemRenderer(), getBlockRenderer(), getEntityModels());
        }
        return entityRenderDispatcher;
    }

    public synchronized BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        if (blockEntityRenderDispatcher == null) {
            blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(getEntityModels(), getBlockRenderer(),
                    getItemRenderer(), getEntityRenderDispatcher());
        }
        return blockEntityRenderDispatcher;
    }

    /** Sprite lookup in an atlas (e.g. InventoryMenu.BLOCK_ATLAS). */
    public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation atlas) {
        return getModelManager().getAtlas(atlas)::getSprite;
    }

    public Entity getCameraEntity() {
        return player;
    }

    /** A single-player game pauses while a pausing screen is open. */
    public boolean isPaused() {
        return screen != null && screen.isPauseScreen();
    }

    /** Client work runs on the caller's thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Replaces the current screen: the old one gets removed(); opening a screen releases every
     * key mapping; the new one gets added() and init(minecraft, guiWidth, guiHeight).
     */
    public void setScreen(Screen newScreen) {
        Screen old = this.screen;
        if (old != null && old != newScreen) old.removed();
        this.screen = newScreen;
        if (newScreen != null) {
            KeyMapping.releaseAll();
            if (old != newScreen) newScreen.added();
            newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** Host hook: switches the client to another level (the particle engine follows). */
    public void setLevel(ClientLevel level) {
        this.level = level;
        syncParticleEngine();
    }

    /** The particle engine, moved to the current level first if the level changed. */
    public ParticleEngine syncParticleEngine() {
        if (particleLevel != level) {
            particleLevel = level;
            particleEngine.setLevel(level);
        }
        return particleEngine;
    }

    /**
     * One client tick (the host posts ClientTickEvent.Pre/Post around it): what the crosshair
     * points at ({@link #hitResult}), the screen's tick, then the client level's tick.
     */
    public void tick() {
        pick(1.0F);
        if (screen != null) screen.tick();
        if (level != null && !isPaused()) {
            level.tick(() -> true);
            syncParticleEngine().tick();
        }
    }

    /**
     * Sets {@link #hitResult} to what the camera entity looks at: the nearest entity crossed by the
     * view ray within entity reach when it is closer than the block hit within block reach,
     * otherwise the block hit (a miss when nothing is in reach).
     */
    public void pick(float partialTick) {
        Entity cam = getCameraEntity();
        if (cam == null || level == null || player == null) return;
        Vec3 eye = cam.getEyePosition(partialTick);
        Vec3 view = cam.getViewVector(partialTick);
        double blockRange = player.blockInteractionRange();
        HitResult hit = level.clip(new ClipContext(eye, eye.add(view.scale(blockRange)), ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE, cam));
        double best = hit.getType() == HitResult.Type.MISS ? Double.MAX_VALUE : hit.getLocation().distanceToSqr(eye);
        double entityRange = player.entityInteractionRange();
        Vec3 end = eye.add(view.scale(entityRange));
        AABB area = cam.getBoundingBox().expandTowards(view.scale(entityRange)).inflate(1.0);
        for (Entity e : level.getEntities(cam, area, e -> !e.isSpectator() && e.isPickable())) {
            var at = e.getBoundingBox().clip(eye, end);
            if (at.isEmpty()) continue;
            double d = at.get().distanceToSqr(eye);
            if (d < best) {
                best = d;
                hit = new EntityHitResult(e, at.get());
            }
        }
        this.hitResult = hit;
    }

    /**
     * The client side of opening a menu (called from Player.openMenu on the server): builds the
     * client menu from the menu type (with the extra-data buffer when there is one), makes it the
     * player's open menu, then creates the screen registered for the type and shows it.
     */
    public void openMenuFromServer(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
        if (player == null) {
            LOGGER.warn("No client player to open menu {} for", type);
            return;
        }
        openMenu(type, containerId, title, extraData);
    }

    private <T extends AbstractContainerMenu> void openMenu(MenuType<T> type, int containerId, Component title,
            RegistryFriendlyByteBuf extraData) {
        T menu = extraData == null
                ? type.create(containerId, player.getInventory())
                : type.create(containerId, player.getInventory(), extraData);
        player.containerMenu = menu;
        var factory = MenuScreens.getScreenFactory(type);
        if (factory.isEmpty()) {
            LOGGER.warn("No screen registered for menu type {}", type);
            return;
        }
        Screen screen = factory.get().create(menu, player.getInventory(), title);
        setScreen(screen);
    }

    /**
     * Draws one frame into fresh recording sinks (a new {@link #renderBuffers()} for the world and a
     * new GuiGraphics): posts ViewportEvent.ComputeFov, draws every client block entity and entity
     * that has a renderer, the local player's worn armour out of first person and the live
     * particles, posts RenderLevelStageEvent (AFTER_TRANSLUCENT_BLOCKS), then the HUD layers
     * (RegisterGuiLayersEvent) and the open screen at the mouse position. The result is kept in
     * {@link #lastFrame()}.
     */
    public Frame renderFrame(float partialTick) {
        this.timer = new DeltaTracker.DefaultValue(partialTick);
        this.renderBuffers = new RenderBuffers();
        this.renderTick++;
        MultiBufferSource.BufferSource worldBuffers = renderBuffers.bufferSource();
        int blockEntities = 0;
        int entities = 0;
        int armour = 0;
        double fov = 70.0;
        Entity cameraEntity = getCameraEntity();
        if (level != null && cameraEntity != null) {
            CameraType type = options.getCameraType();
            camera.setup(level, cameraEntity, !type.isFirstPerson(), type.isMirrored(), partialTick);
            fov = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(camera, partialTick, fov, true)).getFOV();
            Vec3 cam = camera.getPosition();
            PoseStack pose = new PoseStack();

            BlockEntityRenderDispatcher beDispatcher = getBlockEntityRenderDispatcher();
            for (BlockEntity be : level.getBlockEntitiesInternal()) {
                if (be.isRemoved() || beDispatcher.getRenderer(be) == null) continue;
                pose.pushPose();
                pose.translate(be.getBlockPos().getX() - cam.x, be.getBlockPos().getY() - cam.y, be.getBlockPos().getZ() - cam.z);
                beDispatcher.render(be, partialTick, pose, worldBuffers);
                pose.popPose();
                blockEntities++;
            }

            EntityRenderDispatcher entityDispatcher = getEntityRenderDispatcher();
            for (Entity e : level.entitiesForRendering()) {
                if (e == cameraEntity && type.isFirstPerson()) continue;
                if (entityDispatcher.getRenderer(e) == null) continue;
                double x = Mth.lerp(partialTick, e.xo, e.getX()) - cam.x;
                double y = Mth.lerp(partialTick, e.yo, e.getY()) - cam.y;
                double z = Mth.lerp(partialTick, e.zo, e.getZ()) - cam.z;
                float yRot = Mth.lerp(partialTick, e.yRotO, e.getYRot());
                entityDispatcher.render(e, x, y, z, yRot, partialTick, pose, worldBuffers,
                        LevelRenderer.getLightColor(level, e.blockPosition()));
                entities++;
            }
            if (player != null && !type.isFirstPerson()) armour = renderWornArmour(player, partialTick, cam, pose, worldBuffers);

            syncParticleEngine().render(camera, partialTick, worldBuffers);

            Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(fov),
                    (float) window.getWidth() / Math.max(1, window.getHeight()), 0.05F, 512.0F);
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS,
                    levelRenderer, pose, new Matrix4f().rotation(camera.rotation().conjugate(new org.joml.Quaternionf())),
                    projection, renderTick, timer, camera));
            worldBuffers.endBatch();
        }
        GuiGraphics graphics = new GuiGraphics(this, new MultiBufferSource.BufferSource());
        if (level != null && player != null) gui.render(graphics, timer);
        if (screen != null) {
            graphics.pose().pushPose();
            screen.render(graphics, (int) mouseX, (int) mouseY, partialTick);
            graphics.pose().popPose();
        }
        graphics.flush();
        lastFrame = new Frame(partialTick, worldBuffers, graphics, blockEntities, entities, armour, fov, screen);
        return lastFrame;
    }

    /**
     * The armour layer of the local player (whose own model is not drawn here): each worn piece is
     * drawn, once per texture layer of its material, with the GeckoLib armour renderer its item hands
     * out (GeckoLib hooks this layer), else the model its client extension gives for the default
     * armour model showing the slot's parts. Returns the pieces drawn.
     */
    private int renderWornArmour(LocalPlayer p, float partialTick, Vec3 cam, PoseStack pose, MultiBufferSource buffers) {
        int drawn = 0;
        int light = LevelRenderer.getLightColor(level, p.blockPosition());
        pose.pushPose();
        pose.translate(Mth.lerp(partialTick, p.xo, p.getX()) - cam.x, Mth.lerp(partialTick, p.yo, p.getY()) - cam.y,
                Mth.lerp(partialTick, p.zo, p.getZ()) - cam.z);
        pose.scale(-1.0F, -1.0F, 1.0F);
        pose.translate(0.0F, -1.501F, 0.0F);
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            ItemStack stack = p.getItemBySlot(slot);
            if (!(stack.getItem() instanceof ArmorItem armourItem) || armourItem.getEquipmentSlot() != slot) continue;
            boolean inner = slot == EquipmentSlot.LEGS;
            HumanoidModel<LivingEntity> original = new HumanoidModel<>(LayerDefinition.create(
                    HumanoidModel.createMesh(new CubeDeformation(inner ? 0.5F : 1.0F), 0.0F), 64, 32).bakeRoot());
            original.setAllVisible(false);
            switch (slot) {
                case HEAD -> original.head.visible = original.hat.visible = true;
                case CHEST -> original.body.visible = original.rightArm.visible = original.leftArm.visible = true;
                case LEGS -> original.body.visible = original.rightLeg.visible = original.leftLeg.visible = true;
                default -> original.rightLeg.visible = original.leftLeg.visible = true;
            }
            HumanoidModel<?> model = GeoRenderProvider.of(stack).getGeoArmorRenderer(p, stack, slot, original);
            if (model instanceof GeoArmorRenderer<?> geo) geo.prepForRender(p, stack, slot, original);
            else model = IClientItemExtensions.of(stack).getHumanoidArmorModel(p, stack, slot, original);
            for (ArmorMaterial.Layer layer : armourItem.getMaterial().value().layers()) {
                model.renderToBuffer(pose, buffers.getBuffer(RenderType.armorCutoutNoCull(layer.texture(inner))), light,
                        OverlayTexture.NO_OVERLAY, -1);
            }
            drawn++;
        }
        pose.popPose();
        return drawn;
    }

    /** The last frame drawn by {@link #renderFrame}, or null. */
    public Frame lastFrame() {
        return lastFrame;
    }
}
