/*
 * Creates one block entity type per machine or pipe block in the mod and registers item-handler
 * capability providers for them. Each static holder pairs a registry id with a block holder from
 * IndtustrialbuildModBlocks and a block entity constructor, and adds a deferred entry to REGISTRY.
 * The holders become usable only after NeoForge fills the block entity registry.
 * registerCapabilities runs later, during the capability event, and reads the bound types through
 * those same holders. Each provider it registers hands capability lookups on a block to that block
 * entity's own getItemHandler().
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.entity.AltoHornoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.BloqueParedDePlomoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaAvanzadaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBronceBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CalefactorInvernaderoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CalentadorElectricoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CarcasaRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ChimeneaRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorCineticoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorEuFeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorFeEUBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CristalReforzadoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ExtractorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoDeHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoElectricoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.IntercambiadorCalorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LamparaRadiacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MarcadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorAltaVelocidadBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorControlBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorEntradaCombustibleBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorEscapeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PanelSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaCalienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaFrioBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.RecicladoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.RuedaHidraulicaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaAguaNormalBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoSalidaRefrigeranteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorHVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorLVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorMVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoDiamanteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoEsmeraldaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoMaderaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoObsidianaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoOroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoPiedraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoPiedraLisaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaObsidianaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaOroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPedidoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraLisaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaProveedoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaRutaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaStockBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.VolanteInerciaBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IndtustrialbuildModBlockEntities {
	/**
	 * All ids created through this register get the "indtustrialbuild" namespace, so "trituradora"
	 * becomes indtustrialbuild:trituradora. This field must stay above every holder: Java runs
	 * static initializers in textual order, and each holder below calls REGISTRY.register while
	 * the class initializes. Moving it lower would leave REGISTRY null at that point. Nothing in
	 * this class attaches REGISTRY to an event bus, and the entries are only created once some
	 * caller does so.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "indtustrialbuild");
	/**
	 * Every holder follows the same pattern: the string becomes the registry path, the block
	 * holder names the only block this type may sit on, and the constructor reference builds a new
	 * instance whenever the game creates or loads one. The id is what gets written with a block
	 * entity's saved data, so renaming a string means entities saved under the old id no longer
	 * match this type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TRITURADORA = register("trituradora", IndtustrialbuildModBlocks.TRITURADORA, TrituradoraBlockEntity::new);
	/**
	 * A holder is only a lazy handle. Calling get() on it before the block entity registry has
	 * been filled fails, so code that runs early in loading must keep the holder and resolve it
	 * later. registerCapabilities resolves it during its event.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> GENERADOR = register("generador", IndtustrialbuildModBlocks.GENERADOR, GeneradorBlockEntity::new);
	/**
	 * register passes exactly one block to the builder, so each type here is valid on only its own
	 * block. A second block that shared PanelSolarBlockEntity would need its own holder, or a
	 * builder call that lists both blocks.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> PANEL_SOLAR = register("panel_solar", IndtustrialbuildModBlocks.PANEL_SOLAR, PanelSolarBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> HORNO_ELECTRICO = register("horno_electrico", IndtustrialbuildModBlocks.HORNO_ELECTRICO, HornoElectricoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> COMPRESOR = register("compresor", IndtustrialbuildModBlocks.COMPRESOR, CompresorBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> HORNO_DE_HIERRO = register("horno_de_hierro", IndtustrialbuildModBlocks.HORNO_DE_HIERRO, HornoDeHierroBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MAQUINA_TREFILADORA = register("maquina_trefiladora", IndtustrialbuildModBlocks.MAQUINA_TREFILADORA, MaquinaTrefiladoraBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> DESTILADOR_SOLAR = register("destilador_solar", IndtustrialbuildModBlocks.DESTILADOR_SOLAR, DestiladorSolarBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MAQUINA_ENLATADORA = register("maquina_enlatadora", IndtustrialbuildModBlocks.MAQUINA_ENLATADORA, MaquinaEnlatadoraBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CALENTADOR_ELECTRICO = register("calentador_electrico", IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO, CalentadorElectricoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> ALTO_HORNO = register("alto_horno", IndtustrialbuildModBlocks.ALTO_HORNO, AltoHornoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> GENERADOR_GAS = register("generador_gas", IndtustrialbuildModBlocks.GENERADOR_GAS, GeneradorGasBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> GENERADOR_EOLICO = register("generador_eolico", IndtustrialbuildModBlocks.GENERADOR_EOLICO, GeneradorEolicoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CONVERTIDOR_CINETICO = register("convertidor_cinetico", IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO, ConvertidorCineticoBlockEntity::new);
	/**
	 * TRANSFORMADOR_LV, TRANSFORMADOR_MV and TRANSFORMADOR_HV sit far apart in this list. Field
	 * order only sets the order in which entries are added to REGISTRY, and ids do not depend on
	 * position, so regrouping these lines leaves the ids unchanged.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TRANSFORMADOR_LV = register("transformador_lv", IndtustrialbuildModBlocks.TRANSFORMADOR_LV, TransformadorLVBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> BOMBA_PETROLEO = register("bomba_petroleo", IndtustrialbuildModBlocks.BOMBA_PETROLEO, BombaPetroleoBlockEntity::new);
	/**
	 * The id keeps the "_v_1" suffix exactly as written, while the class name drops the
	 * underscores. All three must stay consistent with the matching IndtustrialbuildModBlocks
	 * field and the saved id, not with each other's spelling.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_DIAMANTE_V_1 = register("tuberia_diamante_v_1", IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1, TuberiaDiamanteV1BlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_ESMERALDA = register("tuberia_esmeralda", IndtustrialbuildModBlocks.TUBERIA_ESMERALDA, TuberiaEsmeraldaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_ORO = register("tuberia_oro", IndtustrialbuildModBlocks.TUBERIA_ORO, TuberiaOroBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_OBSIDIANA = register("tuberia_obsidiana", IndtustrialbuildModBlocks.TUBERIA_OBSIDIANA, TuberiaObsidianaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_PIEDRA_LISA = register("tuberia_piedra_lisa", IndtustrialbuildModBlocks.TUBERIA_PIEDRA_LISA, TuberiaPiedraLisaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_HIERRO = register("tuberia_hierro", IndtustrialbuildModBlocks.TUBERIA_HIERRO, TuberiaHierroBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TANQUE_FLUIDO = register("tanque_fluido", IndtustrialbuildModBlocks.TANQUE_FLUIDO, TanqueFluidoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_MADERA = register("tuberia_fluido_madera", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA, TuberiaFluidoMaderaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_PIEDRA = register("tuberia_fluido_piedra", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA, TuberiaFluidoPiedraBlockEntity::new);
	/**
	 * The wrapped declarations are the same single register call split over two lines for width.
	 * The wrapping does not change the order in which entries are added.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_PIEDRA_LISA = register("tuberia_fluido_piedra_lisa", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA_LISA,
			TuberiaFluidoPiedraLisaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_HIERRO = register("tuberia_fluido_hierro", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_HIERRO, TuberiaFluidoHierroBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_ORO = register("tuberia_fluido_oro", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ORO, TuberiaFluidoOroBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_ESMERALDA = register("tuberia_fluido_esmeralda", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ESMERALDA,
			TuberiaFluidoEsmeraldaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_OBSIDIANA = register("tuberia_fluido_obsidiana", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_OBSIDIANA,
			TuberiaFluidoObsidianaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_FLUIDO_DIAMANTE = register("tuberia_fluido_diamante", IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE,
			TuberiaFluidoDiamanteBlockEntity::new);
	/**
	 * CONTROLADOR_REFINERIA, CARCASA_REFINERIA and CHIMENEA_REFINERIA each get a separate type and
	 * class. Nothing in this registration links them, so any cooperation between these blocks has
	 * to come from their own classes.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CONTROLADOR_REFINERIA = register("controlador_refineria", IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA,
			ControladorRefineriaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CARCASA_REFINERIA = register("carcasa_refineria", IndtustrialbuildModBlocks.CARCASA_REFINERIA, CarcasaRefineriaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CHIMENEA_REFINERIA = register("chimenea_refineria", IndtustrialbuildModBlocks.CHIMENEA_REFINERIA, ChimeneaRefineriaBlockEntity::new);
	/**
	 * BlockEntitySupplier<?> accepts any block entity constructor, so swapping the class
	 * references of CONVERTIDOR_EU_FE and CONVERTIDOR_FE_EU would still compile. The casts in
	 * registerCapabilities would then fail with a ClassCastException at the first capability
	 * lookup. Each holder's constructor must match the class its provider casts to.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CONVERTIDOR_EU_FE = register("convertidor_eu_fe", IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE, ConvertidorEuFeBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CONVERTIDOR_FE_EU = register("convertidor_fe_eu", IndtustrialbuildModBlocks.CONVERTIDOR_FE_EU, ConvertidorFeEUBlockEntity::new);
	/**
	 * The four CAJA_BATERIA_* holders use four distinct classes even though their declarations
	 * look the same. Each type can only produce instances of its own class, which is what lets
	 * each provider below cast to a single fixed class.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CAJA_BATERIA_MADERA = register("caja_bateria_madera", IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA, CajaBateriaMaderaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CAJA_BATERIA_BRONCE = register("caja_bateria_bronce", IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE, CajaBateriaBronceBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CAJA_BATERIA_HIERRO = register("caja_bateria_hierro", IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO, CajaBateriaHierroBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CAJA_BATERIA_AVANZADA = register("caja_bateria_avanzada", IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA, CajaBateriaAvanzadaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CENTRIFUGA_GAS = register("centrifuga_gas", IndtustrialbuildModBlocks.CENTRIFUGA_GAS, CentrifugaGasBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> INTERCAMBIADOR_CALOR = register("intercambiador_calor", IndtustrialbuildModBlocks.INTERCAMBIADOR_CALOR, IntercambiadorCalorBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MOTOR_ALTA_VELOCIDAD = register("motor_alta_velocidad", IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD, MotorAltaVelocidadBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> VOLANTE_INERCIA = register("volante_inercia", IndtustrialbuildModBlocks.VOLANTE_INERCIA, VolanteInerciaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> LAVADORA_INDUSTRIAL = register("lavadora_industrial", IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL, LavadoraIndustrialBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> DESTILADOR_INDUSTRIAL = register("destilador_industrial", IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL,
			DestiladorIndustrialBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> ENRIQUECEDOR_INDUSTRIAL = register("enriquecedor_industrial", IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL,
			EnriquecedorIndustrialBlockEntity::new);
	/**
	 * The four REACTOR_NUCLEAR_* types are registered side by side, but each is bound to a
	 * different block. A block entity of one of them is never valid on another's block, because
	 * the builder for each lists only its own block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> REACTOR_NUCLEAR_CENTRAL = register("reactor_nuclear_central", IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL,
			ReactorNuclearCentralBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> REACTOR_NUCLEAR_ENTRADA_FRIO = register("reactor_nuclear_entrada_frio", IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO,
			ReactorNuclearEntradaFrioBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> REACTOR_NUCLEAR_ENTRADA_CALIENTE = register("reactor_nuclear_entrada_caliente",
			IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE, ReactorNuclearEntradaCalienteBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> REACTOR_NUCLEAR_SALIDA_ENERGIA = register("reactor_nuclear_salida_energia",
			IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA, ReactorNuclearSalidaEnergiaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CRISTAL_REFORZADO = register("cristal_reforzado", IndtustrialbuildModBlocks.CRISTAL_REFORZADO, CristalReforzadoBlockEntity::new);
	/**
	 * Registry paths must stay lowercase and may contain only letters, digits, underscores, dots,
	 * slashes and hyphens. The long TORRE_ENFRIAMIENTO_* ids keep to lowercase and underscores. A
	 * path with an uppercase letter would throw when the resource location is built during
	 * registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TORRE_ENFRIAMIENTO_CARCASA = register("torre_enfriamiento_carcasa", IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA,
			TorreEnfriamientoCarcasaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL = register("torre_enfriamiento_entrada_agua_normal",
			IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL, TorreEnfriamientoEntradaAguaNormalBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE = register("torre_enfriamiento_entrada_refrigerante_caliente",
			IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE, TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE = register("torre_enfriamiento_salida_refrigerante",
			IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE, TorreEnfriamientoSalidaRefrigeranteBlockEntity::new);
	/**
	 * CNC and COMPUTADORA_CONTROL_CNC are two independent types. Registering them is one step: a
	 * field initializer that returns the holder, with no further wiring needed here beyond a
	 * capability provider if one is wanted.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CNC = register("cnc", IndtustrialbuildModBlocks.CNC, CncBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> RECICLADORA = register("recicladora", IndtustrialbuildModBlocks.RECICLADORA, RecicladoraBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> COMPUTADORA_CONTROL_CNC = register("computadora_control_cnc", IndtustrialbuildModBlocks.COMPUTADORA_CONTROL_CNC, ComputadoraControlCncBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TRANSFORMADOR_MV = register("transformador_mv", IndtustrialbuildModBlocks.TRANSFORMADOR_MV, TransformadorMVBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TRANSFORMADOR_HV = register("transformador_hv", IndtustrialbuildModBlocks.TRANSFORMADOR_HV, TransformadorHVBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> RUEDA_HIDRAULICA = register("rueda_hidraulica", IndtustrialbuildModBlocks.RUEDA_HIDRAULICA, RuedaHidraulicaBlockEntity::new);
	/**
	 * The five MOTOR* holders follow the same one-block, one-class pattern. Adding another one
	 * means a new field here, a matching block holder in IndtustrialbuildModBlocks, and a provider
	 * line in registerCapabilities if it should expose an item handler.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MOTOR = register("motor", IndtustrialbuildModBlocks.MOTOR, MotorBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MOTOR_CONTROL = register("motor_control", IndtustrialbuildModBlocks.MOTOR_CONTROL, MotorControlBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MOTOR_ENTRADA_COMBUSTIBLE = register("motor_entrada_combustible", IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE,
			MotorEntradaCombustibleBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MOTOR_ESCAPE = register("motor_escape", IndtustrialbuildModBlocks.MOTOR_ESCAPE, MotorEscapeBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MOTOR_SALIDA_ENERGIA = register("motor_salida_energia", IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA,
			MotorSalidaEnergiaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> EXTRACTOR = register("extractor", IndtustrialbuildModBlocks.EXTRACTOR, ExtractorBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> PERFORADORA_INDUSTRIAL = register("perforadora_industrial", IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL,
			PerforadoraIndustrialBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> MARCADOR_INDUSTRIAL = register("marcador_industrial", IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL,
			MarcadorIndustrialBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> CALEFACTOR_INVERNADERO = register("calefactor_invernadero", IndtustrialbuildModBlocks.CALEFACTOR_INVERNADERO,
			CalefactorInvernaderoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> BLOQUE_PARED_DE_PLOMO = register("bloque_pared_de_plomo", IndtustrialbuildModBlocks.BLOQUE_PARED_DE_PLOMO,
			BloqueParedDePlomoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> DINAMO_VAPOR = register("dinamo_vapor", IndtustrialbuildModBlocks.DINAMO_VAPOR, DinamoVaporBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TELETRANSPORTADOR_INDUSTRIAL = register("teletransportador_industrial", IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL,
			TeletransportadorIndustrialBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> LAMPARA_RADIACION = register("lampara_radiacion", IndtustrialbuildModBlocks.LAMPARA_RADIACION, LamparaRadiacionBlockEntity::new);
	/**
	 * These six TUBERIA holders are registered as types like the rest, but registerCapabilities
	 * adds no item-handler provider for any of them. Capability lookups on their blocks find
	 * nothing from this class.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_PIEDRA = register("tuberia_piedra", IndtustrialbuildModBlocks.TUBERIA_PIEDRA, TuberiaPiedraBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_MADERA = register("tuberia_madera", IndtustrialbuildModBlocks.TUBERIA_MADERA, TuberiaMaderaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_PROVEEDORA = register("tuberia_proveedora", IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA, TuberiaProveedoraBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_PEDIDO = register("tuberia_pedido", IndtustrialbuildModBlocks.TUBERIA_PEDIDO, TuberiaPedidoBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_RUTA = register("tuberia_ruta", IndtustrialbuildModBlocks.TUBERIA_RUTA, TuberiaRutaBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> TUBERIA_STOCK = register("tuberia_stock", IndtustrialbuildModBlocks.TUBERIA_STOCK, TuberiaStockBlockEntity::new);

	/**
	 * This is the single helper every holder goes through. It adds an entry under registryname and
	 * returns the holder straight away, long before the type exists. Neither the name nor the
	 * block is checked here. A repeated name fails when the DeferredRegister detects the
	 * duplicate, and a block holder that never binds fails when the supplier runs.
	 */
	private static DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() runs inside the supplier, so it is only read when the block entity registry
		// fills, after blocks have been registered. Reading it directly at class load would hit an
		// unbound block holder. Builder.of takes the constructor and the valid block. build(null)
		// supplies no data-fixer type, so this type's saved data gets no data-fixer upgrades.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

	/**
	 * This event is posted after the registries have been populated, so each holder's get() below
	 * returns the bound type. Each call maps one type to a provider lambda. The provider runs when
	 * something queries ItemHandler.BLOCK on a block whose block entity has that type. If the
	 * event never fired, the holders would still exist, but no block here would expose an item
	 * handler.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The provider ignores side, so each face and a null side all receive the same handler
		// from getItemHandler(). The cast holds because TRITURADORA's supplier only ever
		// constructs TrituradoraBlockEntity. For every line here, the type passed and the class
		// cast to must come from the same holder.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TRITURADORA.get(), (blockEntity, side) -> ((TrituradoraBlockEntity) blockEntity).getItemHandler());
		// getItemHandler() must return the item handler type that ItemHandler.BLOCK expects, or
		// this lambda would not compile. Whatever it returns is what pipes, hoppers and other
		// callers see for the whole block.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, GENERADOR.get(), (blockEntity, side) -> ((GeneradorBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, PANEL_SOLAR.get(), (blockEntity, side) -> ((PanelSolarBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HORNO_ELECTRICO.get(), (blockEntity, side) -> ((HornoElectricoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, COMPRESOR.get(), (blockEntity, side) -> ((CompresorBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HORNO_DE_HIERRO.get(), (blockEntity, side) -> ((HornoDeHierroBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MAQUINA_TREFILADORA.get(), (blockEntity, side) -> ((MaquinaTrefiladoraBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DESTILADOR_SOLAR.get(), (blockEntity, side) -> ((DestiladorSolarBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MAQUINA_ENLATADORA.get(), (blockEntity, side) -> ((MaquinaEnlatadoraBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CALENTADOR_ELECTRICO.get(), (blockEntity, side) -> ((CalentadorElectricoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ALTO_HORNO.get(), (blockEntity, side) -> ((AltoHornoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, GENERADOR_GAS.get(), (blockEntity, side) -> ((GeneradorGasBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, GENERADOR_EOLICO.get(), (blockEntity, side) -> ((GeneradorEolicoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CONVERTIDOR_CINETICO.get(), (blockEntity, side) -> ((ConvertidorCineticoBlockEntity) blockEntity).getItemHandler());
		// Providers are keyed by type, not by class, so TransformadorLVBlockEntity's handler is
		// reachable only through TRANSFORMADOR_LV. The MV and HV transformers have their own lines
		// further down.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TRANSFORMADOR_LV.get(), (blockEntity, side) -> ((TransformadorLVBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BOMBA_PETROLEO.get(), (blockEntity, side) -> ((BombaPetroleoBlockEntity) blockEntity).getItemHandler());
		// Pipe block entities expose item handlers through exactly the same provider shape as
		// machines. Nothing in this method filters by side, so a pipe's handler is reachable from
		// each of its faces.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_DIAMANTE_V_1.get(), (blockEntity, side) -> ((TuberiaDiamanteV1BlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_ESMERALDA.get(), (blockEntity, side) -> ((TuberiaEsmeraldaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_ORO.get(), (blockEntity, side) -> ((TuberiaOroBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_OBSIDIANA.get(), (blockEntity, side) -> ((TuberiaObsidianaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_PIEDRA_LISA.get(), (blockEntity, side) -> ((TuberiaPiedraLisaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_HIERRO.get(), (blockEntity, side) -> ((TuberiaHierroBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TANQUE_FLUIDO.get(), (blockEntity, side) -> ((TanqueFluidoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_MADERA.get(), (blockEntity, side) -> ((TuberiaFluidoMaderaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_PIEDRA.get(), (blockEntity, side) -> ((TuberiaFluidoPiedraBlockEntity) blockEntity).getItemHandler());
		// The TUBERIA_FLUIDO_* lines register only the item handler capability. Any fluid handling
		// on those blocks is not exposed through this method, since no other capability is
		// registered here.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_PIEDRA_LISA.get(), (blockEntity, side) -> ((TuberiaFluidoPiedraLisaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_HIERRO.get(), (blockEntity, side) -> ((TuberiaFluidoHierroBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_ORO.get(), (blockEntity, side) -> ((TuberiaFluidoOroBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_ESMERALDA.get(), (blockEntity, side) -> ((TuberiaFluidoEsmeraldaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_OBSIDIANA.get(), (blockEntity, side) -> ((TuberiaFluidoObsidianaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TUBERIA_FLUIDO_DIAMANTE.get(), (blockEntity, side) -> ((TuberiaFluidoDiamanteBlockEntity) blockEntity).getItemHandler());
		// Each refinery part's provider returns only that part's own getItemHandler(). Querying
		// the CARCASA_REFINERIA or CHIMENEA_REFINERIA block yields their own handlers, not the
		// controller's.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CONTROLADOR_REFINERIA.get(), (blockEntity, side) -> ((ControladorRefineriaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CARCASA_REFINERIA.get(), (blockEntity, side) -> ((CarcasaRefineriaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CHIMENEA_REFINERIA.get(), (blockEntity, side) -> ((ChimeneaRefineriaBlockEntity) blockEntity).getItemHandler());
		// These two lines are where a swap of the converter constructors in the field declarations
		// would surface. The cast here runs on each lookup, not at registration, so a mismatch
		// shows up only when the block is first queried in game.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CONVERTIDOR_EU_FE.get(), (blockEntity, side) -> ((ConvertidorEuFeBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CONVERTIDOR_FE_EU.get(), (blockEntity, side) -> ((ConvertidorFeEUBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CAJA_BATERIA_MADERA.get(), (blockEntity, side) -> ((CajaBateriaMaderaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CAJA_BATERIA_BRONCE.get(), (blockEntity, side) -> ((CajaBateriaBronceBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CAJA_BATERIA_HIERRO.get(), (blockEntity, side) -> ((CajaBateriaHierroBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CAJA_BATERIA_AVANZADA.get(), (blockEntity, side) -> ((CajaBateriaAvanzadaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CENTRIFUGA_GAS.get(), (blockEntity, side) -> ((CentrifugaGasBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, INTERCAMBIADOR_CALOR.get(), (blockEntity, side) -> ((IntercambiadorCalorBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MOTOR_ALTA_VELOCIDAD.get(), (blockEntity, side) -> ((MotorAltaVelocidadBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VOLANTE_INERCIA.get(), (blockEntity, side) -> ((VolanteInerciaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LAVADORA_INDUSTRIAL.get(), (blockEntity, side) -> ((LavadoraIndustrialBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DESTILADOR_INDUSTRIAL.get(), (blockEntity, side) -> ((DestiladorIndustrialBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENRIQUECEDOR_INDUSTRIAL.get(), (blockEntity, side) -> ((EnriquecedorIndustrialBlockEntity) blockEntity).getItemHandler());
		// The four reactor lines each cast to the class named in their own holder's constructor
		// reference. Reordering these registration calls has no effect, because each call is
		// independent and keyed by its own type.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, REACTOR_NUCLEAR_CENTRAL.get(), (blockEntity, side) -> ((ReactorNuclearCentralBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, REACTOR_NUCLEAR_ENTRADA_FRIO.get(), (blockEntity, side) -> ((ReactorNuclearEntradaFrioBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, REACTOR_NUCLEAR_ENTRADA_CALIENTE.get(), (blockEntity, side) -> ((ReactorNuclearEntradaCalienteBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, REACTOR_NUCLEAR_SALIDA_ENERGIA.get(), (blockEntity, side) -> ((ReactorNuclearSalidaEnergiaBlockEntity) blockEntity).getItemHandler());
		// CRISTAL_REFORZADO is registered like any machine and gets the same side-independent
		// provider. The registration does not depend on what its block entity does.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CRISTAL_REFORZADO.get(), (blockEntity, side) -> ((CristalReforzadoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TORRE_ENFRIAMIENTO_CARCASA.get(), (blockEntity, side) -> ((TorreEnfriamientoCarcasaBlockEntity) blockEntity).getItemHandler());
		// The wrapped calls are the same registerBlockEntity form, with the lambda moved to its
		// own line for width.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get(),
				(blockEntity, side) -> ((TorreEnfriamientoEntradaAguaNormalBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get(),
				(blockEntity, side) -> ((TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get(),
				(blockEntity, side) -> ((TorreEnfriamientoSalidaRefrigeranteBlockEntity) blockEntity).getItemHandler());
		// CNC and COMPUTADORA_CONTROL_CNC get separate providers. Even if the two block entities
		// work together elsewhere, capability lookups on each block return that block's own
		// handler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CNC.get(), (blockEntity, side) -> ((CncBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, RECICLADORA.get(), (blockEntity, side) -> ((RecicladoraBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, COMPUTADORA_CONTROL_CNC.get(), (blockEntity, side) -> ((ComputadoraControlCncBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TRANSFORMADOR_MV.get(), (blockEntity, side) -> ((TransformadorMVBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TRANSFORMADOR_HV.get(), (blockEntity, side) -> ((TransformadorHVBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, RUEDA_HIDRAULICA.get(), (blockEntity, side) -> ((RuedaHidraulicaBlockEntity) blockEntity).getItemHandler());
		// Adding a provider for a new type means one more line of this form, placed anywhere in
		// this method. It must use the new holder's get() and cast to the class from that holder's
		// constructor reference.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MOTOR.get(), (blockEntity, side) -> ((MotorBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MOTOR_CONTROL.get(), (blockEntity, side) -> ((MotorControlBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MOTOR_ENTRADA_COMBUSTIBLE.get(), (blockEntity, side) -> ((MotorEntradaCombustibleBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MOTOR_ESCAPE.get(), (blockEntity, side) -> ((MotorEscapeBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MOTOR_SALIDA_ENERGIA.get(), (blockEntity, side) -> ((MotorSalidaEnergiaBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, EXTRACTOR.get(), (blockEntity, side) -> ((ExtractorBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, PERFORADORA_INDUSTRIAL.get(), (blockEntity, side) -> ((PerforadoraIndustrialBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MARCADOR_INDUSTRIAL.get(), (blockEntity, side) -> ((MarcadorIndustrialBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CALEFACTOR_INVERNADERO.get(), (blockEntity, side) -> ((CalefactorInvernaderoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BLOQUE_PARED_DE_PLOMO.get(), (blockEntity, side) -> ((BloqueParedDePlomoBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DINAMO_VAPOR.get(), (blockEntity, side) -> ((DinamoVaporBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, TELETRANSPORTADOR_INDUSTRIAL.get(), (blockEntity, side) -> ((TeletransportadorIndustrialBlockEntity) blockEntity).getItemHandler());
		// LAMPARA_RADIACION is the last type given a provider. The TUBERIA_PIEDRA, TUBERIA_MADERA,
		// TUBERIA_PROVEEDORA, TUBERIA_PEDIDO, TUBERIA_RUTA and TUBERIA_STOCK types declared after
		// it receive none from this method.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LAMPARA_RADIACION.get(), (blockEntity, side) -> ((LamparaRadiacionBlockEntity) blockEntity).getItemHandler());
	}
}
