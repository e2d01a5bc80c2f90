/*
 * Registers every block of the indtustrialbuild namespace through one NeoForge DeferredRegister
 * and keeps a handle to each block in a public static final field. On the physical client it also
 * subscribes a block color handler to the mod event bus. Each field initializer calls
 * REGISTRY.register with a path string and a constructor reference, so no block object exists when
 * the class loads. The constructors run later, when the block registry event fires on the bus that
 * REGISTRY is attached to. Other code then reads a block through its field's get(), and the nested
 * client handler only passes the color event on to HojaMezquiteBlock.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.AguaDestiladaBlock;
import net.mcreator.indtustrialbuild.block.AltoHornoBlock;
import net.mcreator.indtustrialbuild.block.BloqueDeAceroBlock;
import net.mcreator.indtustrialbuild.block.BloqueDeAsfaltoBlock;
import net.mcreator.indtustrialbuild.block.BloqueDeBronceBlock;
import net.mcreator.indtustrialbuild.block.BloqueDeEstanoBlock;
import net.mcreator.indtustrialbuild.block.BloqueDePlomoBlock;
import net.mcreator.indtustrialbuild.block.BloqueParedDePlomoBlock;
import net.mcreator.indtustrialbuild.block.BombaPetroleoBlock;
import net.mcreator.indtustrialbuild.block.BroteDeMezquiteBlock;
import net.mcreator.indtustrialbuild.block.CajaBateriaAvanzadaBlock;
import net.mcreator.indtustrialbuild.block.CajaBateriaBronceBlock;
import net.mcreator.indtustrialbuild.block.CajaBateriaHierroBlock;
import net.mcreator.indtustrialbuild.block.CajaBateriaMaderaBlock;
import net.mcreator.indtustrialbuild.block.CalefactorInvernaderoBlock;
import net.mcreator.indtustrialbuild.block.CalentadorElectricoBlock;
import net.mcreator.indtustrialbuild.block.CarcasaRefineriaBlock;
import net.mcreator.indtustrialbuild.block.CentrifugaGasBlock;
import net.mcreator.indtustrialbuild.block.ChimeneaRefineriaBlock;
import net.mcreator.indtustrialbuild.block.CncBlock;
import net.mcreator.indtustrialbuild.block.CompresorBlock;
import net.mcreator.indtustrialbuild.block.ComputadoraControlCncBlock;
import net.mcreator.indtustrialbuild.block.ControladorRefineriaBlock;
import net.mcreator.indtustrialbuild.block.ConvertidorCineticoBlock;
import net.mcreator.indtustrialbuild.block.ConvertidorEuFeBlock;
import net.mcreator.indtustrialbuild.block.ConvertidorFeEUBlock;
import net.mcreator.indtustrialbuild.block.CristalReforzadoBlock;
import net.mcreator.indtustrialbuild.block.CuerpoPrincipalAvanzadoBlock;
import net.mcreator.indtustrialbuild.block.CuerpoPrincipalDeLaMaquinaBlock;
import net.mcreator.indtustrialbuild.block.DestiladorIndustrialBlock;
import net.mcreator.indtustrialbuild.block.DestiladorSolarBlock;
import net.mcreator.indtustrialbuild.block.DieselBlock;
import net.mcreator.indtustrialbuild.block.DinamoVaporBlock;
import net.mcreator.indtustrialbuild.block.EnriquecedorIndustrialBlock;
import net.mcreator.indtustrialbuild.block.ExtractorBlock;
import net.mcreator.indtustrialbuild.block.GasolinaBlock;
import net.mcreator.indtustrialbuild.block.GeneradorBlock;
import net.mcreator.indtustrialbuild.block.GeneradorEolicoBlock;
import net.mcreator.indtustrialbuild.block.GeneradorGasBlock;
import net.mcreator.indtustrialbuild.block.HojaMezquiteBlock;
import net.mcreator.indtustrialbuild.block.HornoDeHierroBlock;
import net.mcreator.indtustrialbuild.block.HornoElectricoBlock;
import net.mcreator.indtustrialbuild.block.IntercambiadorCalorBlock;
import net.mcreator.indtustrialbuild.block.LamparaRadiacionBlock;
import net.mcreator.indtustrialbuild.block.LavadoraIndustrialBlock;
import net.mcreator.indtustrialbuild.block.MIneralDeUranioBlock;
import net.mcreator.indtustrialbuild.block.MaquinaEnlatadoraBlock;
import net.mcreator.indtustrialbuild.block.MaquinaTrefiladoraBlock;
import net.mcreator.indtustrialbuild.block.MarcadorIndustrialBlock;
import net.mcreator.indtustrialbuild.block.MineralDeEstanoBlock;
import net.mcreator.indtustrialbuild.block.MineralDePlataBlock;
import net.mcreator.indtustrialbuild.block.MineralDePlomoBlock;
import net.mcreator.indtustrialbuild.block.MotorAltaVelocidadBlock;
import net.mcreator.indtustrialbuild.block.MotorBlock;
import net.mcreator.indtustrialbuild.block.MotorControlBlock;
import net.mcreator.indtustrialbuild.block.MotorEntradaCombustibleBlock;
import net.mcreator.indtustrialbuild.block.MotorEscapeBlock;
import net.mcreator.indtustrialbuild.block.MotorSalidaEnergiaBlock;
import net.mcreator.indtustrialbuild.block.PanelSolarBlock;
import net.mcreator.indtustrialbuild.block.PerforadoraIndustrialBlock;
import net.mcreator.indtustrialbuild.block.PetroleoCrudoBlock;
import net.mcreator.indtustrialbuild.block.QuerosenoBlock;
import net.mcreator.indtustrialbuild.block.ReactorNuclearCentralBlock;
import net.mcreator.indtustrialbuild.block.ReactorNuclearEntradaCalienteBlock;
import net.mcreator.indtustrialbuild.block.ReactorNuclearEntradaFrioBlock;
import net.mcreator.indtustrialbuild.block.ReactorNuclearSalidaEnergiaBlock;
import net.mcreator.indtustrialbuild.block.RecicladoraBlock;
import net.mcreator.indtustrialbuild.block.RefrigeranteBlock;
import net.mcreator.indtustrialbuild.block.RefrigeranteCalienteBlock;
import net.mcreator.indtustrialbuild.block.RuedaHidraulicaBlock;
import net.mcreator.indtustrialbuild.block.TanqueFluidoBlock;
import net.mcreator.indtustrialbuild.block.TeletransportadorIndustrialBlock;
import net.mcreator.indtustrialbuild.block.TorreEnfriamientoCarcasaBlock;
import net.mcreator.indtustrialbuild.block.TorreEnfriamientoEntradaAguaNormalBlock;
import net.mcreator.indtustrialbuild.block.TorreEnfriamientoEntradaRefrigeranteCalienteBlock;
import net.mcreator.indtustrialbuild.block.TorreEnfriamientoSalidaRefrigeranteBlock;
import net.mcreator.indtustrialbuild.block.TransformadorHVBlock;
import net.mcreator.indtustrialbuild.block.TransformadorLVBlock;
import net.mcreator.indtustrialbuild.block.TransformadorMVBlock;
import net.mcreator.indtustrialbuild.block.TrituradoraBlock;
import net.mcreator.indtustrialbuild.block.TroncoMezquiteBlock;
import net.mcreator.indtustrialbuild.block.TroncoMezquiteConResinaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaDiamanteV1Block;
import net.mcreator.indtustrialbuild.block.TuberiaEsmeraldaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoDiamanteBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoEsmeraldaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoHierroBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoMaderaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoObsidianaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoOroBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoPiedraBlock;
import net.mcreator.indtustrialbuild.block.TuberiaFluidoPiedraLisaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaHierroBlock;
import net.mcreator.indtustrialbuild.block.TuberiaMaderaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaObsidianaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaOroBlock;
import net.mcreator.indtustrialbuild.block.TuberiaPedidoBlock;
import net.mcreator.indtustrialbuild.block.TuberiaPiedraBlock;
import net.mcreator.indtustrialbuild.block.TuberiaPiedraLisaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaProveedoraBlock;
import net.mcreator.indtustrialbuild.block.TuberiaRutaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaStockBlock;
import net.mcreator.indtustrialbuild.block.UUMaterBlock;
import net.mcreator.indtustrialbuild.block.VolanteInerciaBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds no instance state, and every member is static, so loading the class runs all the register
 * calls below in the order the fields are written.
 */
public class IndtustrialbuildModBlocks {
	/**
	 * Must stay the first field. Static initializers run top to bottom, so if REGISTRY were
	 * declared after any DeferredBlock field, that field's initializer would call register on a
	 * null REGISTRY and class loading would fail with a NullPointerException. The namespace string
	 * prefixes every path, so "mineral_de_estano" becomes the id
	 * indtustrialbuild:mineral_de_estano. Nothing enters the game registry until this register is
	 * attached to the mod event bus, and calling get() on any field before the block registry
	 * event has run fails because the holder is not yet bound to a value.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("indtustrialbuild");
	/**
	 * The path string, not the field name, is the id that saved chunks store for a placed block,
	 * so renaming a path leaves blocks already placed under the old id unresolved when a world
	 * loads. Paths must be valid lowercase resource-location text. Each path must also be unique
	 * in this register, because registering the same path twice throws while the class is being
	 * initialized.
	 */
	public static final DeferredBlock<Block> MINERAL_DE_ESTANO = REGISTRY.register("mineral_de_estano", MineralDeEstanoBlock::new);
	public static final DeferredBlock<Block> MINERAL_DE_PLOMO = REGISTRY.register("mineral_de_plomo", MineralDePlomoBlock::new);
	/**
	 * Path and field keep the spelling m_ineral_de_uranio as it stands. The path is the id, so
	 * changing the spelling would change which id saved worlds and anything else that looks this
	 * block up by id refer to.
	 */
	public static final DeferredBlock<Block> M_INERAL_DE_URANIO = REGISTRY.register("m_ineral_de_uranio", MIneralDeUranioBlock::new);
	public static final DeferredBlock<Block> BLOQUE_DE_ESTANO = REGISTRY.register("bloque_de_estano", BloqueDeEstanoBlock::new);
	public static final DeferredBlock<Block> BLOQUE_DE_PLOMO = REGISTRY.register("bloque_de_plomo", BloqueDePlomoBlock::new);
	/**
	 * The second argument is a constructor reference used as a factory, not a block instance. The
	 * register stores it and calls it when the block registry event fires, so block constructors
	 * run at that point rather than when this class loads.
	 */
	public static final DeferredBlock<Block> TRONCO_MEZQUITE_CON_RESINA = REGISTRY.register("tronco_mezquite_con_resina", TroncoMezquiteConResinaBlock::new);
	public static final DeferredBlock<Block> TRONCO_MEZQUITE = REGISTRY.register("tronco_mezquite", TroncoMezquiteBlock::new);
	public static final DeferredBlock<Block> HOJA_MEZQUITE = REGISTRY.register("hoja_mezquite", HojaMezquiteBlock::new);
	public static final DeferredBlock<Block> BROTE_DE_MEZQUITE = REGISTRY.register("brote_de_mezquite", BroteDeMezquiteBlock::new);
	/**
	 * Every field is declared as DeferredBlock<Block>, so get() yields a plain Block. Code that
	 * needs a method specific to TrituradoraBlock must cast, and that cast holds only while this
	 * line keeps constructing that class.
	 */
	public static final DeferredBlock<Block> TRITURADORA = REGISTRY.register("trituradora", TrituradoraBlock::new);
	public static final DeferredBlock<Block> GENERADOR = REGISTRY.register("generador", GeneradorBlock::new);
	public static final DeferredBlock<Block> MINERAL_DE_PLATA = REGISTRY.register("mineral_de_plata", MineralDePlataBlock::new);
	public static final DeferredBlock<Block> PANEL_SOLAR = REGISTRY.register("panel_solar", PanelSolarBlock::new);
	public static final DeferredBlock<Block> HORNO_ELECTRICO = REGISTRY.register("horno_electrico", HornoElectricoBlock::new);
	public static final DeferredBlock<Block> COMPRESOR = REGISTRY.register("compresor", CompresorBlock::new);
	public static final DeferredBlock<Block> CUERPO_PRINCIPAL_DE_LA_MAQUINA = REGISTRY.register("cuerpo_principal_de_la_maquina", CuerpoPrincipalDeLaMaquinaBlock::new);
	public static final DeferredBlock<Block> HORNO_DE_HIERRO = REGISTRY.register("horno_de_hierro", HornoDeHierroBlock::new);
	public static final DeferredBlock<Block> BLOQUE_DE_ACERO = REGISTRY.register("bloque_de_acero", BloqueDeAceroBlock::new);
	public static final DeferredBlock<Block> BLOQUE_DE_BRONCE = REGISTRY.register("bloque_de_bronce", BloqueDeBronceBlock::new);
	public static final DeferredBlock<Block> MAQUINA_TREFILADORA = REGISTRY.register("maquina_trefiladora", MaquinaTrefiladoraBlock::new);
	public static final DeferredBlock<Block> DESTILADOR_SOLAR = REGISTRY.register("destilador_solar", DestiladorSolarBlock::new);
	public static final DeferredBlock<Block> MAQUINA_ENLATADORA = REGISTRY.register("maquina_enlatadora", MaquinaEnlatadoraBlock::new);
	/**
	 * Each distinct path yields its own Block instance, and get() on a field returns that same
	 * registered instance every time. Comparing a block against FIELD.get() by identity is
	 * therefore a valid test for whether it is this block.
	 */
	public static final DeferredBlock<Block> AGUA_DESTILADA = REGISTRY.register("agua_destilada", AguaDestiladaBlock::new);
	public static final DeferredBlock<Block> REFRIGERANTE = REGISTRY.register("refrigerante", RefrigeranteBlock::new);
	public static final DeferredBlock<Block> CALENTADOR_ELECTRICO = REGISTRY.register("calentador_electrico", CalentadorElectricoBlock::new);
	public static final DeferredBlock<Block> ALTO_HORNO = REGISTRY.register("alto_horno", AltoHornoBlock::new);
	public static final DeferredBlock<Block> GENERADOR_GAS = REGISTRY.register("generador_gas", GeneradorGasBlock::new);
	public static final DeferredBlock<Block> GENERADOR_EOLICO = REGISTRY.register("generador_eolico", GeneradorEolicoBlock::new);
	public static final DeferredBlock<Block> CONVERTIDOR_CINETICO = REGISTRY.register("convertidor_cinetico", ConvertidorCineticoBlock::new);
	public static final DeferredBlock<Block> TRANSFORMADOR_LV = REGISTRY.register("transformador_lv", TransformadorLVBlock::new);
	public static final DeferredBlock<Block> PETROLEO_CRUDO = REGISTRY.register("petroleo_crudo", PetroleoCrudoBlock::new);
	public static final DeferredBlock<Block> BOMBA_PETROLEO = REGISTRY.register("bomba_petroleo", BombaPetroleoBlock::new);
	/**
	 * The field and the path carry an underscore before the digit while the class is
	 * TuberiaDiamanteV1Block. The id comes only from the path string, so the full id is
	 * indtustrialbuild:tuberia_diamante_v_1 whatever the class is called.
	 */
	public static final DeferredBlock<Block> TUBERIA_DIAMANTE_V_1 = REGISTRY.register("tuberia_diamante_v_1", TuberiaDiamanteV1Block::new);
	public static final DeferredBlock<Block> TUBERIA_ESMERALDA = REGISTRY.register("tuberia_esmeralda", TuberiaEsmeraldaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_MADERA = REGISTRY.register("tuberia_madera", TuberiaMaderaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_ORO = REGISTRY.register("tuberia_oro", TuberiaOroBlock::new);
	public static final DeferredBlock<Block> TUBERIA_OBSIDIANA = REGISTRY.register("tuberia_obsidiana", TuberiaObsidianaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_PIEDRA_LISA = REGISTRY.register("tuberia_piedra_lisa", TuberiaPiedraLisaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_HIERRO = REGISTRY.register("tuberia_hierro", TuberiaHierroBlock::new);
	public static final DeferredBlock<Block> TANQUE_FLUIDO = REGISTRY.register("tanque_fluido", TanqueFluidoBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_MADERA = REGISTRY.register("tuberia_fluido_madera", TuberiaFluidoMaderaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_PIEDRA = REGISTRY.register("tuberia_fluido_piedra", TuberiaFluidoPiedraBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_PIEDRA_LISA = REGISTRY.register("tuberia_fluido_piedra_lisa", TuberiaFluidoPiedraLisaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_HIERRO = REGISTRY.register("tuberia_fluido_hierro", TuberiaFluidoHierroBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_ORO = REGISTRY.register("tuberia_fluido_oro", TuberiaFluidoOroBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_ESMERALDA = REGISTRY.register("tuberia_fluido_esmeralda", TuberiaFluidoEsmeraldaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_OBSIDIANA = REGISTRY.register("tuberia_fluido_obsidiana", TuberiaFluidoObsidianaBlock::new);
	public static final DeferredBlock<Block> TUBERIA_FLUIDO_DIAMANTE = REGISTRY.register("tuberia_fluido_diamante", TuberiaFluidoDiamanteBlock::new);
	public static final DeferredBlock<Block> CONTROLADOR_REFINERIA = REGISTRY.register("controlador_refineria", ControladorRefineriaBlock::new);
	public static final DeferredBlock<Block> CARCASA_REFINERIA = REGISTRY.register("carcasa_refineria", CarcasaRefineriaBlock::new);
	public static final DeferredBlock<Block> CHIMENEA_REFINERIA = REGISTRY.register("chimenea_refineria", ChimeneaRefineriaBlock::new);
	public static final DeferredBlock<Block> GASOLINA = REGISTRY.register("gasolina", GasolinaBlock::new);
	public static final DeferredBlock<Block> DIESEL = REGISTRY.register("diesel", DieselBlock::new);
	public static final DeferredBlock<Block> QUEROSENO = REGISTRY.register("queroseno", QuerosenoBlock::new);
	public static final DeferredBlock<Block> BLOQUE_DE_ASFALTO = REGISTRY.register("bloque_de_asfalto", BloqueDeAsfaltoBlock::new);
	/**
	 * ConvertidorEuFeBlock here and ConvertidorFeEUBlock on the next line have near-identical
	 * names. Each path is bound only to the class on its own line, so swapping the two references
	 * would silently swap which block is stored under which id, with no error at load time.
	 */
	public static final DeferredBlock<Block> CONVERTIDOR_EU_FE = REGISTRY.register("convertidor_eu_fe", ConvertidorEuFeBlock::new);
	public static final DeferredBlock<Block> CONVERTIDOR_FE_EU = REGISTRY.register("convertidor_fe_eu", ConvertidorFeEUBlock::new);
	public static final DeferredBlock<Block> CAJA_BATERIA_MADERA = REGISTRY.register("caja_bateria_madera", CajaBateriaMaderaBlock::new);
	public static final DeferredBlock<Block> CAJA_BATERIA_BRONCE = REGISTRY.register("caja_bateria_bronce", CajaBateriaBronceBlock::new);
	public static final DeferredBlock<Block> CAJA_BATERIA_HIERRO = REGISTRY.register("caja_bateria_hierro", CajaBateriaHierroBlock::new);
	public static final DeferredBlock<Block> CAJA_BATERIA_AVANZADA = REGISTRY.register("caja_bateria_avanzada", CajaBateriaAvanzadaBlock::new);
	public static final DeferredBlock<Block> CUERPO_PRINCIPAL_AVANZADO = REGISTRY.register("cuerpo_principal_avanzado", CuerpoPrincipalAvanzadoBlock::new);
	public static final DeferredBlock<Block> CENTRIFUGA_GAS = REGISTRY.register("centrifuga_gas", CentrifugaGasBlock::new);
	public static final DeferredBlock<Block> INTERCAMBIADOR_CALOR = REGISTRY.register("intercambiador_calor", IntercambiadorCalorBlock::new);
	public static final DeferredBlock<Block> MOTOR_ALTA_VELOCIDAD = REGISTRY.register("motor_alta_velocidad", MotorAltaVelocidadBlock::new);
	public static final DeferredBlock<Block> VOLANTE_INERCIA = REGISTRY.register("volante_inercia", VolanteInerciaBlock::new);
	public static final DeferredBlock<Block> LAVADORA_INDUSTRIAL = REGISTRY.register("lavadora_industrial", LavadoraIndustrialBlock::new);
	public static final DeferredBlock<Block> DESTILADOR_INDUSTRIAL = REGISTRY.register("destilador_industrial", DestiladorIndustrialBlock::new);
	public static final DeferredBlock<Block> ENRIQUECEDOR_INDUSTRIAL = REGISTRY.register("enriquecedor_industrial", EnriquecedorIndustrialBlock::new);
	/**
	 * The four REACTOR_NUCLEAR_ entries are separate blocks with separate ids. This register
	 * creates no link between them; any connection comes from their own classes.
	 */
	public static final DeferredBlock<Block> REACTOR_NUCLEAR_CENTRAL = REGISTRY.register("reactor_nuclear_central", ReactorNuclearCentralBlock::new);
	public static final DeferredBlock<Block> REACTOR_NUCLEAR_ENTRADA_FRIO = REGISTRY.register("reactor_nuclear_entrada_frio", ReactorNuclearEntradaFrioBlock::new);
	public static final DeferredBlock<Block> REACTOR_NUCLEAR_ENTRADA_CALIENTE = REGISTRY.register("reactor_nuclear_entrada_caliente", ReactorNuclearEntradaCalienteBlock::new);
	public static final DeferredBlock<Block> REACTOR_NUCLEAR_SALIDA_ENERGIA = REGISTRY.register("reactor_nuclear_salida_energia", ReactorNuclearSalidaEnergiaBlock::new);
	public static final DeferredBlock<Block> CRISTAL_REFORZADO = REGISTRY.register("cristal_reforzado", CristalReforzadoBlock::new);
	/**
	 * The four TORRE_ENFRIAMIENTO_ entries are likewise independent registrations, and this file
	 * gives them no shared state.
	 */
	public static final DeferredBlock<Block> TORRE_ENFRIAMIENTO_CARCASA = REGISTRY.register("torre_enfriamiento_carcasa", TorreEnfriamientoCarcasaBlock::new);
	public static final DeferredBlock<Block> TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL = REGISTRY.register("torre_enfriamiento_entrada_agua_normal", TorreEnfriamientoEntradaAguaNormalBlock::new);
	public static final DeferredBlock<Block> TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE = REGISTRY.register("torre_enfriamiento_entrada_refrigerante_caliente", TorreEnfriamientoEntradaRefrigeranteCalienteBlock::new);
	public static final DeferredBlock<Block> TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE = REGISTRY.register("torre_enfriamiento_salida_refrigerante", TorreEnfriamientoSalidaRefrigeranteBlock::new);
	public static final DeferredBlock<Block> REFRIGERANTE_CALIENTE = REGISTRY.register("refrigerante_caliente", RefrigeranteCalienteBlock::new);
	public static final DeferredBlock<Block> CNC = REGISTRY.register("cnc", CncBlock::new);
	public static final DeferredBlock<Block> RECICLADORA = REGISTRY.register("recicladora", RecicladoraBlock::new);
	public static final DeferredBlock<Block> UU_MATER = REGISTRY.register("uu_mater", UUMaterBlock::new);
	public static final DeferredBlock<Block> COMPUTADORA_CONTROL_CNC = REGISTRY.register("computadora_control_cnc", ComputadoraControlCncBlock::new);
	/**
	 * TRANSFORMADOR_MV and TRANSFORMADOR_HV are declared far below TRANSFORMADOR_LV. A field's
	 * position only sets when its register call runs during class initialization and has no effect
	 * on lookups, which go through the field or the id.
	 */
	public static final DeferredBlock<Block> TRANSFORMADOR_MV = REGISTRY.register("transformador_mv", TransformadorMVBlock::new);
	public static final DeferredBlock<Block> TRANSFORMADOR_HV = REGISTRY.register("transformador_hv", TransformadorHVBlock::new);
	public static final DeferredBlock<Block> RUEDA_HIDRAULICA = REGISTRY.register("rueda_hidraulica", RuedaHidraulicaBlock::new);
	/**
	 * Nothing in this file links one entry to another. Adding a block takes only a new line with
	 * an unused path, placed anywhere after REGISTRY. Removing a line drops that id from the game,
	 * which leaves any placed copies unresolved in existing worlds.
	 */
	public static final DeferredBlock<Block> MOTOR = REGISTRY.register("motor", MotorBlock::new);
	public static final DeferredBlock<Block> MOTOR_CONTROL = REGISTRY.register("motor_control", MotorControlBlock::new);
	public static final DeferredBlock<Block> MOTOR_ENTRADA_COMBUSTIBLE = REGISTRY.register("motor_entrada_combustible", MotorEntradaCombustibleBlock::new);
	public static final DeferredBlock<Block> MOTOR_ESCAPE = REGISTRY.register("motor_escape", MotorEscapeBlock::new);
	public static final DeferredBlock<Block> MOTOR_SALIDA_ENERGIA = REGISTRY.register("motor_salida_energia", MotorSalidaEnergiaBlock::new);
	public static final DeferredBlock<Block> EXTRACTOR = REGISTRY.register("extractor", ExtractorBlock::new);
	public static final DeferredBlock<Block> PERFORADORA_INDUSTRIAL = REGISTRY.register("perforadora_industrial", PerforadoraIndustrialBlock::new);
	public static final DeferredBlock<Block> MARCADOR_INDUSTRIAL = REGISTRY.register("marcador_industrial", MarcadorIndustrialBlock::new);
	public static final DeferredBlock<Block> CALEFACTOR_INVERNADERO = REGISTRY.register("calefactor_invernadero", CalefactorInvernaderoBlock::new);
	public static final DeferredBlock<Block> BLOQUE_PARED_DE_PLOMO = REGISTRY.register("bloque_pared_de_plomo", BloqueParedDePlomoBlock::new);
	public static final DeferredBlock<Block> DINAMO_VAPOR = REGISTRY.register("dinamo_vapor", DinamoVaporBlock::new);
	public static final DeferredBlock<Block> TELETRANSPORTADOR_INDUSTRIAL = REGISTRY.register("teletransportador_industrial", TeletransportadorIndustrialBlock::new);
	public static final DeferredBlock<Block> LAMPARA_RADIACION = REGISTRY.register("lampara_radiacion", LamparaRadiacionBlock::new);
	public static final DeferredBlock<Block> TUBERIA_PIEDRA = REGISTRY.register("tuberia_piedra", TuberiaPiedraBlock::new);
	public static final DeferredBlock<Block> TUBERIA_PROVEEDORA = REGISTRY.register("tuberia_proveedora", TuberiaProveedoraBlock::new);
	public static final DeferredBlock<Block> TUBERIA_PEDIDO = REGISTRY.register("tuberia_pedido", TuberiaPedidoBlock::new);
	public static final DeferredBlock<Block> TUBERIA_RUTA = REGISTRY.register("tuberia_ruta", TuberiaRutaBlock::new);
	/**
	 * A new entry can follow this one. Lookups by id elsewhere need the namespaced form,
	 * indtustrialbuild:tuberia_stock, not the bare path.
	 */
	public static final DeferredBlock<Block> TUBERIA_STOCK = REGISTRY.register("tuberia_stock", TuberiaStockBlock::new);

	/**
	 * The annotation subscribes this class to the mod event bus automatically, and only on the
	 * physical client. A dedicated server never subscribes it, so the client-only color event type
	 * is never wired to a handler there.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class BlocksClientSideHandler {
		/**
		 * The annotation-based subscription picks up static methods only, so this method must stay
		 * static. The color registration event fires during client setup after blocks are
		 * registered, so the handler can reach registered blocks when it runs.
		 */
		@SubscribeEvent
		public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
			// Only HojaMezquiteBlock receives the event through this method. A new block that
			// needs a color handler gets none unless a similar call is added here, because
			// HojaMezquiteBlock is handed the event itself and does the registering.
			HojaMezquiteBlock.blockColorLoad(event);
		}
	}
}
