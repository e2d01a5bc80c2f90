/*
 * Declares the mod's block entity types in the indtustrialbuild namespace. Each type is built
 * inside a supplier that binds a block entity constructor to one or more host blocks from
 * IndtustrialbuildCustomBlocks. The suppliers run only when REGISTRY registers block entity types,
 * and blocks register before them, so the block holders resolve by then. Several types are shared
 * by more than one block, so one class backs different blocks.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CeldaElectroliticaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EstructuraRellenoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoInduccionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraMineralesBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LedBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.RespiraderoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionRellenoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TableroAtBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TomacorrienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserCabezaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserPuestoOperadorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserSoporteBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IndtustrialbuildCustomBlockEntities {
    /**
     * Holds every type declared below; nothing is created until this register is attached to the
     * mod event bus, and each field's get() works only after that.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "indtustrialbuild");
    /**
     * The blocks passed to Builder.of are the only valid hosts for the type. build(null) supplies
     * no data-fixer type, so saved data for these entities is not upgraded by data fixers.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GeneradorCreativoBlockEntity>> GENERADOR_CREATIVO = REGISTRY.register("generador_creativo", () -> BlockEntityType.Builder.of(GeneradorCreativoBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get()).build(null));
    /**
     * The turret has one type per part block, so base, support, head and operator post each keep
     * their own block entity class.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TorretaLaserBaseBlockEntity>> TORRETA_LASER_BASE = REGISTRY.register("torreta_laser_base", () -> BlockEntityType.Builder.of(TorretaLaserBaseBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.TORRETA_LASER_BASE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TorretaLaserSoporteBlockEntity>> TORRETA_LASER_SOPORTE = REGISTRY.register("torreta_laser_soporte", () -> BlockEntityType.Builder.of(TorretaLaserSoporteBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.TORRETA_LASER_SOPORTE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TorretaLaserCabezaBlockEntity>> TORRETA_LASER_CABEZA = REGISTRY.register("torreta_laser_cabeza", () -> BlockEntityType.Builder.of(TorretaLaserCabezaBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.TORRETA_LASER_CABEZA.get()).build(null));
    /**
     * The registry path is stored as the block entity id in saved chunks, so renaming any path
     * here stops existing worlds from loading that entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TorretaLaserPuestoOperadorBlockEntity>> TORRETA_LASER_PUESTO_OPERADOR = REGISTRY.register("torreta_laser_puesto_operador", () -> BlockEntityType.Builder.of(TorretaLaserPuestoOperadorBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.TORRETA_LASER_PUESTO_OPERADOR.get()).build(null));
    /**
     * Resolving the block inside the lambda defers it to registration time; reading the block
     * holder at class load would fail before blocks exist.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HornoInduccionBlockEntity>> HORNO_INDUCCION = REGISTRY.register("horno_induccion", () -> BlockEntityType.Builder.of(HornoInduccionBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.HORNO_INDUCCION.get()).build(null));
    /**
     * Single-host type; the factory receives position and block state when the game places the
     * block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PcDigitalizadorBlockEntity>> PC_DIGITALIZADOR = REGISTRY.register("pc_digitalizador", () -> BlockEntityType.Builder.of(PcDigitalizadorBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.PC_DIGITALIZADOR.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FabricadorUuMateriaBlockEntity>> FABRICADOR_UU_MATERIA = REGISTRY.register("fabricador_uu_materia", () -> BlockEntityType.Builder.of(FabricadorUuMateriaBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LavadoraMineralesBlockEntity>> LAVADORA_MINERALES = REGISTRY.register("lavadora_minerales", () -> BlockEntityType.Builder.of(LavadoraMineralesBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.LAVADORA_MINERALES.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CeldaElectroliticaBlockEntity>> CELDA_ELECTROLITICA = REGISTRY.register("celda_electrolitica", () -> BlockEntityType.Builder.of(CeldaElectroliticaBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.CELDA_ELECTROLITICA.get()).build(null));
    /**
     * Shared by the panel and the block variant of the LED, so code using LedBlockEntity cannot
     * assume which block holds it.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LedBlockEntity>> LED = REGISTRY.register("led", () -> BlockEntityType.Builder.of(LedBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.PANEL_LED.get(), (Block) IndtustrialbuildCustomBlocks.BLOQUE_LED.get()).build(null));
    /**
     * One type backs both outlet blocks; any difference between them must come from the block
     * state or block, not from the entity type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TomacorrienteBlockEntity>> TOMACORRIENTE = REGISTRY.register("tomacorriente", () -> BlockEntityType.Builder.of(TomacorrienteBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.TOMACORRIENTE_BT.get(), (Block) IndtustrialbuildCustomBlocks.TOMACORRIENTE_MT.get()).build(null));
    /**
     * Four host blocks, from the wall insulator to the high-voltage tower, share this type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EngancheBlockEntity>> ENGANCHE = REGISTRY.register("enganche", () -> BlockEntityType.Builder.of(EngancheBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.AISLADOR_PARED.get(), (Block) IndtustrialbuildCustomBlocks.POSTE_MADERA.get(), (Block) IndtustrialbuildCustomBlocks.POSTE_METALICO.get(), (Block) IndtustrialbuildCustomBlocks.TORRE_ALTA_TENSION.get()).build(null));
    /**
     * Filler structure blocks get their own type, separate from the substation filler below.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EstructuraRellenoBlockEntity>> ESTRUCTURA_RELLENO = REGISTRY.register("estructura_relleno", () -> BlockEntityType.Builder.of(EstructuraRellenoBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.ESTRUCTURA_RELLENO.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BorneraBlockEntity>> BORNERA = REGISTRY.register("bornera", () -> BlockEntityType.Builder.of(BorneraBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.BORNERA.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TableroAtBlockEntity>> TABLERO_AT = REGISTRY.register("tablero_at", () -> BlockEntityType.Builder.of(TableroAtBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.TABLERO_AT.get()).build(null));
    /**
     * The substation and its filler use separate types and classes, so the main block and the
     * filler blocks can hold different data.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SubestacionBlockEntity>> SUBESTACION = REGISTRY.register("subestacion", () -> BlockEntityType.Builder.of(SubestacionBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.SUBESTACION.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SubestacionRellenoBlockEntity>> SUBESTACION_RELLENO = REGISTRY.register("subestacion_relleno", () -> BlockEntityType.Builder.of(SubestacionRellenoBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get()).build(null));
    /**
     * Three vent blocks share this type and create the same RespiraderoBlockEntity class.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RespiraderoBlockEntity>> RESPIRADERO = REGISTRY.register("respiradero", () -> BlockEntityType.Builder.of(RespiraderoBlockEntity::new, (Block) IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO.get(), (Block) IndtustrialbuildCustomBlocks.RESPIRADERO_MAYOR.get(), (Block) IndtustrialbuildCustomBlocks.RESPIRADERO_MARINO.get()).build(null));
}
