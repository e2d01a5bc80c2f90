/*
 * Declares the mod's items as deferred registry entries and gives one of them an item-handler
 * capability. Static fields are set top to bottom. REGISTRY is created first. Each later field
 * either registers a named item supplier directly or goes through block(), which takes the item
 * name from an existing block holder and wraps that block in a plain BlockItem. No supplier runs
 * while the fields are assigned; they run later, when NeoForge fills the item registry.
 * registerCapabilities runs after all registries are filled and maps the CAJA_DE_HERRAMIENTAS item
 * to an inventory wrapper built around each queried stack.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.AbonoIndustrialItem;
import net.mcreator.indtustrialbuild.item.AerosolAbonoItem;
import net.mcreator.indtustrialbuild.item.AguaDestiladaItem;
import net.mcreator.indtustrialbuild.item.AlambreAltoVoltajeItem;
import net.mcreator.indtustrialbuild.item.AlambreCobreItem;
import net.mcreator.indtustrialbuild.item.AlambreEstanoItem;
import net.mcreator.indtustrialbuild.item.AlambreOroItem;
import net.mcreator.indtustrialbuild.item.AsfaltoItem;
import net.mcreator.indtustrialbuild.item.BaldeConAguaDestiladaItem;
import net.mcreator.indtustrialbuild.item.BaldeConRefrigeranteItem;
import net.mcreator.indtustrialbuild.item.BarraDeAceroItem;
import net.mcreator.indtustrialbuild.item.BarraDeBronceItem;
import net.mcreator.indtustrialbuild.item.BarraDeHierroItem;
import net.mcreator.indtustrialbuild.item.BateriaAvanzadaItem;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.item.BobinaItem;
import net.mcreator.indtustrialbuild.item.BolaDeCarbonComprimidoItem;
import net.mcreator.indtustrialbuild.item.BolaDeCarbonItem;
import net.mcreator.indtustrialbuild.item.CajaDeHerramientasItem;
import net.mcreator.indtustrialbuild.item.CapuchaGomaItem;
import net.mcreator.indtustrialbuild.item.CasingAceroItem;
import net.mcreator.indtustrialbuild.item.CasingBronceItem;
import net.mcreator.indtustrialbuild.item.CasingCobreItem;
import net.mcreator.indtustrialbuild.item.CasingEstanoItem;
import net.mcreator.indtustrialbuild.item.CasingHierroItem;
import net.mcreator.indtustrialbuild.item.CasingOroItem;
import net.mcreator.indtustrialbuild.item.CasingPlomoItem;
import net.mcreator.indtustrialbuild.item.CeldaAguaDestiladaItem;
import net.mcreator.indtustrialbuild.item.CeldaAguaItem;
import net.mcreator.indtustrialbuild.item.CeldaAirecomprimidoItem;
import net.mcreator.indtustrialbuild.item.CeldaCalienteItem;
import net.mcreator.indtustrialbuild.item.CeldaLavaItem;
import net.mcreator.indtustrialbuild.item.CeldaRefrigerante100kItem;
import net.mcreator.indtustrialbuild.item.CeldaRefrigerante100kVacioItem;
import net.mcreator.indtustrialbuild.item.CeldaRefrigerante10kItem;
import net.mcreator.indtustrialbuild.item.CeldaRefrigerante50kItem;
import net.mcreator.indtustrialbuild.item.CeldaRefrigerante50kVacioItem;
import net.mcreator.indtustrialbuild.item.CeldaUF6Item;
import net.mcreator.indtustrialbuild.item.CeldaVaciaItem;
import net.mcreator.indtustrialbuild.item.CircuitoElectricoItem;
import net.mcreator.indtustrialbuild.item.CircuitoavanzadoItem;
import net.mcreator.indtustrialbuild.item.CobreTrituradoItem;
import net.mcreator.indtustrialbuild.item.CompuestoItem;
import net.mcreator.indtustrialbuild.item.ConductorDeCalorItem;
import net.mcreator.indtustrialbuild.item.CortaCablesItem;
import net.mcreator.indtustrialbuild.item.CristalDeEnergiaItem;
import net.mcreator.indtustrialbuild.item.CristalLapotronItem;
import net.mcreator.indtustrialbuild.item.CristalUranioInfrarojoItem;
import net.mcreator.indtustrialbuild.item.CristalUranioUltravioletaItem;
import net.mcreator.indtustrialbuild.item.CuerpoDeHerramientaItem;
import net.mcreator.indtustrialbuild.item.DieselItem;
import net.mcreator.indtustrialbuild.item.DinamitaItem;
import net.mcreator.indtustrialbuild.item.DualVarillaUranioItem;
import net.mcreator.indtustrialbuild.item.DualVarillaVaciaUranioItem;
import net.mcreator.indtustrialbuild.item.EscoriaItem;
import net.mcreator.indtustrialbuild.item.EstanoTrituradoItem;
import net.mcreator.indtustrialbuild.item.ExtractorDeResinaItem;
import net.mcreator.indtustrialbuild.item.FibraDeCarbonoCrudaItem;
import net.mcreator.indtustrialbuild.item.FibraVidrioCrudaItem;
import net.mcreator.indtustrialbuild.item.GasUF6Item;
import net.mcreator.indtustrialbuild.item.GasolinaItem;
import net.mcreator.indtustrialbuild.item.GomaMezquiteItem;
import net.mcreator.indtustrialbuild.item.HierroTrituradoItem;
import net.mcreator.indtustrialbuild.item.IridioCompuestoItem;
import net.mcreator.indtustrialbuild.item.JetpackItem;
import net.mcreator.indtustrialbuild.item.LataLlenaItem;
import net.mcreator.indtustrialbuild.item.LataVaciaItem;
import net.mcreator.indtustrialbuild.item.LingonteCompuestoItem;
import net.mcreator.indtustrialbuild.item.LingoteDeAceroItem;
import net.mcreator.indtustrialbuild.item.LingoteDeBronceItem;
import net.mcreator.indtustrialbuild.item.LingoteDeEstanoItem;
import net.mcreator.indtustrialbuild.item.LingoteDeIridioItem;
import net.mcreator.indtustrialbuild.item.LingoteDePlataItem;
import net.mcreator.indtustrialbuild.item.LingoteDePlomoItem;
import net.mcreator.indtustrialbuild.item.LingoteDeUranio235Item;
import net.mcreator.indtustrialbuild.item.LingoteDeUranio238Item;
import net.mcreator.indtustrialbuild.item.LlaveInglesaItem;
import net.mcreator.indtustrialbuild.item.MallaDeCarbonoCrudoItem;
import net.mcreator.indtustrialbuild.item.MartilloItem;
import net.mcreator.indtustrialbuild.item.MejoraAlmacenamientoItem;
import net.mcreator.indtustrialbuild.item.MejoraSubirFrecuenciaItem;
import net.mcreator.indtustrialbuild.item.MejoraTransformadorItem;
import net.mcreator.indtustrialbuild.item.MotorElectricoItem;
import net.mcreator.indtustrialbuild.item.NucleoDeEnlaceItem;
import net.mcreator.indtustrialbuild.item.OroTrituradoItem;
import net.mcreator.indtustrialbuild.item.PalaDeRotorDeAceroItem;
import net.mcreator.indtustrialbuild.item.PalaDeRotorDeBronceItem;
import net.mcreator.indtustrialbuild.item.PalaDeRotorDeFribraDeCarbonoItem;
import net.mcreator.indtustrialbuild.item.PalaDeRotorDeHierroItem;
import net.mcreator.indtustrialbuild.item.PalaDeRotorDeMaderaItem;
import net.mcreator.indtustrialbuild.item.PepaDePlomoItem;
import net.mcreator.indtustrialbuild.item.PepitaDeIridioItem;
import net.mcreator.indtustrialbuild.item.PetroleoCrudoItem;
import net.mcreator.indtustrialbuild.item.PistonItemItem;
import net.mcreator.indtustrialbuild.item.PlacaAceroDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaAceroItem;
import net.mcreator.indtustrialbuild.item.PlacaBronceDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaBronceItem;
import net.mcreator.indtustrialbuild.item.PlacaCobreDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaCobreItem;
import net.mcreator.indtustrialbuild.item.PlacaDeCarbonoItem;
import net.mcreator.indtustrialbuild.item.PlacaEstanoDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaEstanoItem;
import net.mcreator.indtustrialbuild.item.PlacaHierroDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaHierroItem;
import net.mcreator.indtustrialbuild.item.PlacaLapizLazuliDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaLapizLazuliItem;
import net.mcreator.indtustrialbuild.item.PlacaObsidianaDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaObsidianaItem;
import net.mcreator.indtustrialbuild.item.PlacaOroDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaOroItem;
import net.mcreator.indtustrialbuild.item.PlacaPlomoDensaItem;
import net.mcreator.indtustrialbuild.item.PlacaPlomoItem;
import net.mcreator.indtustrialbuild.item.PlomoTrituradoItem;
import net.mcreator.indtustrialbuild.item.PolvoAceroItem;
import net.mcreator.indtustrialbuild.item.PolvoBronceItem;
import net.mcreator.indtustrialbuild.item.PolvoCarbonItem;
import net.mcreator.indtustrialbuild.item.PolvoCobreItem;
import net.mcreator.indtustrialbuild.item.PolvoDiamanteItem;
import net.mcreator.indtustrialbuild.item.PolvoEnderItem;
import net.mcreator.indtustrialbuild.item.PolvoEsmeraldaItem;
import net.mcreator.indtustrialbuild.item.PolvoEstanoItem;
import net.mcreator.indtustrialbuild.item.PolvoFluorItem;
import net.mcreator.indtustrialbuild.item.PolvoLapizLazuliItem;
import net.mcreator.indtustrialbuild.item.PolvoObsidianaItem;
import net.mcreator.indtustrialbuild.item.PolvoOjoEnderItem;
import net.mcreator.indtustrialbuild.item.PolvoOroItem;
import net.mcreator.indtustrialbuild.item.PolvoPlataItem;
import net.mcreator.indtustrialbuild.item.PolvoPlomoItem;
import net.mcreator.indtustrialbuild.item.PolvoUranio235Item;
import net.mcreator.indtustrialbuild.item.PolvoUranio238Item;
import net.mcreator.indtustrialbuild.item.PolvoUranioEnriquesidoMOXItem;
import net.mcreator.indtustrialbuild.item.PolvodeEnergiaItem;
import net.mcreator.indtustrialbuild.item.PolvohierroItem;
import net.mcreator.indtustrialbuild.item.QuadVarillaUranioItem;
import net.mcreator.indtustrialbuild.item.QuadVarillaVaciaUranioItem;
import net.mcreator.indtustrialbuild.item.QuerosenoItem;
import net.mcreator.indtustrialbuild.item.RefrigeranteCalienteItem;
import net.mcreator.indtustrialbuild.item.RefrigeranteItem;
import net.mcreator.indtustrialbuild.item.ResinaMEzquiteItem;
import net.mcreator.indtustrialbuild.item.RotorDeAceroParaGeneradorEolicoItem;
import net.mcreator.indtustrialbuild.item.RotorDeBronceParaGeneradorEolicoItem;
import net.mcreator.indtustrialbuild.item.RotorDeFibraDeCarbonoParaGeneradorEolicoItem;
import net.mcreator.indtustrialbuild.item.RotorDeHierroParaGeneradorEolicoItem;
import net.mcreator.indtustrialbuild.item.RotorDeMaderaParaGeneradorEolicoItem;
import net.mcreator.indtustrialbuild.item.RuedaDeMaderaItem;
import net.mcreator.indtustrialbuild.item.SalVerdeUF4Item;
import net.mcreator.indtustrialbuild.item.TuberiaPedidoBlockItem;
import net.mcreator.indtustrialbuild.item.TuberiaPiedraBlockItem;
import net.mcreator.indtustrialbuild.item.TuberiaProveedoraBlockItem;
import net.mcreator.indtustrialbuild.item.TuberiaRutaBlockItem;
import net.mcreator.indtustrialbuild.item.TuberiaStockBlockItem;
import net.mcreator.indtustrialbuild.item.UUMaterItem;
import net.mcreator.indtustrialbuild.item.UranioLimpioItem;
import net.mcreator.indtustrialbuild.item.UranioTrituradoItem;
import net.mcreator.indtustrialbuild.item.VarillaUranioItem;
import net.mcreator.indtustrialbuild.item.VarillaVaciaUranioItem;
import net.mcreator.indtustrialbuild.item.inventory.CajaDeHerramientasInventoryCapability;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The MOD bus setting makes the static SubscribeEvent methods of this class listen on the mod
 * event bus rather than the game bus. RegisterCapabilitiesEvent is fired on the mod bus, so with
 * any other bus setting registerCapabilities would never be called and the item would get no
 * handler from it.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IndtustrialbuildModItems {
	/**
	 * This must stay the first static field. Java runs static initializers in textual order, and
	 * every field below calls REGISTRY.register directly or through block(). If REGISTRY were
	 * declared later, it would still be null at that point and class initialization would fail
	 * with a NullPointerException. The string is the namespace of every entry, so the item
	 * registered below as "martillo" gets the id indtustrialbuild:martillo. DeferredRegister
	 * creates the items only after the register has been attached to the mod event bus.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("indtustrialbuild");
	/**
	 * Block items come from block(), so their registry name is copied from the block's own id path
	 * rather than written here; renaming the block's registration renames this item too. Reading
	 * IndtustrialbuildModBlocks.MINERAL_DE_ESTANO triggers static initialization of that class.
	 * Its holder therefore exists before this field is assigned, but the block object behind it
	 * does not exist yet. If that holder was never registered with a block register, the supplier
	 * fails later, when the item registry is filled.
	 */
	public static final DeferredItem<Item> MINERAL_DE_ESTANO = block(IndtustrialbuildModBlocks.MINERAL_DE_ESTANO);
	public static final DeferredItem<Item> MINERAL_DE_PLOMO = block(IndtustrialbuildModBlocks.MINERAL_DE_PLOMO);
	public static final DeferredItem<Item> M_INERAL_DE_URANIO = block(IndtustrialbuildModBlocks.M_INERAL_DE_URANIO);
	/**
	 * Items without a block are registered with an explicit name and a constructor reference. The
	 * reference acts as the Supplier, so each item class needs an accessible no-argument
	 * constructor, and that constructor runs only when the registry is filled, not when this field
	 * is set. The name must be a valid lowercase resource path. Reusing a name already registered
	 * on REGISTRY makes register throw an IllegalArgumentException, which aborts initialization of
	 * this whole class.
	 */
	public static final DeferredItem<Item> LINGOTE_DE_ESTANO = REGISTRY.register("lingote_de_estano", LingoteDeEstanoItem::new);
	/**
	 * Other classes reach each item through these public holders. Calling get() on a holder before
	 * the item registry has been filled fails because the holder is not yet bound. Code that needs
	 * the Item should resolve it inside an event handler, supplier or similar late call, not in
	 * its own static initializer.
	 */
	public static final DeferredItem<Item> LINGOTE_DE_PLOMO = REGISTRY.register("lingote_de_plomo", LingoteDePlomoItem::new);
	public static final DeferredItem<Item> BLOQUE_DE_ESTANO = block(IndtustrialbuildModBlocks.BLOQUE_DE_ESTANO);
	public static final DeferredItem<Item> BLOQUE_DE_PLOMO = block(IndtustrialbuildModBlocks.BLOQUE_DE_PLOMO);
	public static final DeferredItem<Item> EXTRACTOR_DE_RESINA = REGISTRY.register("extractor_de_resina", ExtractorDeResinaItem::new);
	/**
	 * The string, not the field or class name, sets the item id. Here the id is
	 * indtustrialbuild:resina_m_ezquite, which fixes the translation key
	 * item.indtustrialbuild.resina_m_ezquite and the item model path looked up for it. Changing
	 * the string means moving or renaming those resources as well.
	 */
	public static final DeferredItem<Item> RESINA_M_EZQUITE = REGISTRY.register("resina_m_ezquite", ResinaMEzquiteItem::new);
	public static final DeferredItem<Item> TRONCO_MEZQUITE_CON_RESINA = block(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA);
	public static final DeferredItem<Item> TRONCO_MEZQUITE = block(IndtustrialbuildModBlocks.TRONCO_MEZQUITE);
	public static final DeferredItem<Item> HOJA_MEZQUITE = block(IndtustrialbuildModBlocks.HOJA_MEZQUITE);
	public static final DeferredItem<Item> BROTE_DE_MEZQUITE = block(IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE);
	public static final DeferredItem<Item> TRITURADORA = block(IndtustrialbuildModBlocks.TRITURADORA);
	public static final DeferredItem<Item> ESTANO_TRITURADO = REGISTRY.register("estano_triturado", EstanoTrituradoItem::new);
	public static final DeferredItem<Item> PLOMO_TRITURADO = REGISTRY.register("plomo_triturado", PlomoTrituradoItem::new);
	public static final DeferredItem<Item> HIERRO_TRITURADO = REGISTRY.register("hierro_triturado", HierroTrituradoItem::new);
	public static final DeferredItem<Item> COBRE_TRITURADO = REGISTRY.register("cobre_triturado", CobreTrituradoItem::new);
	public static final DeferredItem<Item> ORO_TRITURADO = REGISTRY.register("oro_triturado", OroTrituradoItem::new);
	public static final DeferredItem<Item> GENERADOR = block(IndtustrialbuildModBlocks.GENERADOR);
	public static final DeferredItem<Item> GOMA_MEZQUITE = REGISTRY.register("goma_mezquite", GomaMezquiteItem::new);
	public static final DeferredItem<Item> ALAMBRE_ESTANO = REGISTRY.register("alambre_estano", AlambreEstanoItem::new);
	public static final DeferredItem<Item> ALAMBRE_COBRE = REGISTRY.register("alambre_cobre", AlambreCobreItem::new);
	public static final DeferredItem<Item> ALAMBRE_ORO = REGISTRY.register("alambre_oro", AlambreOroItem::new);
	public static final DeferredItem<Item> ALAMBRE_ALTO_VOLTAJE = REGISTRY.register("alambre_alto_voltaje", AlambreAltoVoltajeItem::new);
	public static final DeferredItem<Item> FIBRA_VIDRIO_CRUDA = REGISTRY.register("fibra_vidrio_cruda", FibraVidrioCrudaItem::new);
	public static final DeferredItem<Item> MEJORA_SUBIR_FRECUENCIA = REGISTRY.register("mejora_subir_frecuencia", MejoraSubirFrecuenciaItem::new);
	public static final DeferredItem<Item> MEJORA_ALMACENAMIENTO = REGISTRY.register("mejora_almacenamiento", MejoraAlmacenamientoItem::new);
	public static final DeferredItem<Item> MEJORA_TRANSFORMADOR = REGISTRY.register("mejora_transformador", MejoraTransformadorItem::new);
	public static final DeferredItem<Item> POLVO_CARBON = REGISTRY.register("polvo_carbon", PolvoCarbonItem::new);
	public static final DeferredItem<Item> URANIO_TRITURADO = REGISTRY.register("uranio_triturado", UranioTrituradoItem::new);
	public static final DeferredItem<Item> POLVOHIERRO = REGISTRY.register("polvohierro", PolvohierroItem::new);
	public static final DeferredItem<Item> POLVO_COBRE = REGISTRY.register("polvo_cobre", PolvoCobreItem::new);
	public static final DeferredItem<Item> POLVO_ORO = REGISTRY.register("polvo_oro", PolvoOroItem::new);
	public static final DeferredItem<Item> POLVO_ESTANO = REGISTRY.register("polvo_estano", PolvoEstanoItem::new);
	public static final DeferredItem<Item> POLVO_PLOMO = REGISTRY.register("polvo_plomo", PolvoPlomoItem::new);
	public static final DeferredItem<Item> POLVO_LAPIZ_LAZULI = REGISTRY.register("polvo_lapiz_lazuli", PolvoLapizLazuliItem::new);
	public static final DeferredItem<Item> POLVO_OBSIDIANA = REGISTRY.register("polvo_obsidiana", PolvoObsidianaItem::new);
	public static final DeferredItem<Item> POLVO_ESMERALDA = REGISTRY.register("polvo_esmeralda", PolvoEsmeraldaItem::new);
	public static final DeferredItem<Item> POLVO_ENDER = REGISTRY.register("polvo_ender", PolvoEnderItem::new);
	public static final DeferredItem<Item> POLVO_OJO_ENDER = REGISTRY.register("polvo_ojo_ender", PolvoOjoEnderItem::new);
	public static final DeferredItem<Item> LINGOTE_DE_ACERO = REGISTRY.register("lingote_de_acero", LingoteDeAceroItem::new);
	public static final DeferredItem<Item> MINERAL_DE_PLATA = block(IndtustrialbuildModBlocks.MINERAL_DE_PLATA);
	public static final DeferredItem<Item> POLVO_BRONCE = REGISTRY.register("polvo_bronce", PolvoBronceItem::new);
	public static final DeferredItem<Item> LINGOTE_DE_BRONCE = REGISTRY.register("lingote_de_bronce", LingoteDeBronceItem::new);
	public static final DeferredItem<Item> LINGOTE_DE_PLATA = REGISTRY.register("lingote_de_plata", LingoteDePlataItem::new);
	public static final DeferredItem<Item> POLVO_ACERO = REGISTRY.register("polvo_acero", PolvoAceroItem::new);
	public static final DeferredItem<Item> POLVO_PLATA = REGISTRY.register("polvo_plata", PolvoPlataItem::new);
	public static final DeferredItem<Item> PANEL_SOLAR = block(IndtustrialbuildModBlocks.PANEL_SOLAR);
	public static final DeferredItem<Item> HORNO_ELECTRICO = block(IndtustrialbuildModBlocks.HORNO_ELECTRICO);
	public static final DeferredItem<Item> BATERIA_RE = REGISTRY.register("bateria_re", BateriaREItem::new);
	public static final DeferredItem<Item> PLACA_HIERRO = REGISTRY.register("placa_hierro", PlacaHierroItem::new);
	public static final DeferredItem<Item> PLACA_COBRE = REGISTRY.register("placa_cobre", PlacaCobreItem::new);
	public static final DeferredItem<Item> PLACA_ORO = REGISTRY.register("placa_oro", PlacaOroItem::new);
	public static final DeferredItem<Item> PLACA_ESTANO = REGISTRY.register("placa_estano", PlacaEstanoItem::new);
	public static final DeferredItem<Item> PLACA_PLOMO = REGISTRY.register("placa_plomo", PlacaPlomoItem::new);
	public static final DeferredItem<Item> PLACA_ACERO = REGISTRY.register("placa_acero", PlacaAceroItem::new);
	public static final DeferredItem<Item> PLACA_BRONCE = REGISTRY.register("placa_bronce", PlacaBronceItem::new);
	public static final DeferredItem<Item> PLACA_OBSIDIANA = REGISTRY.register("placa_obsidiana", PlacaObsidianaItem::new);
	public static final DeferredItem<Item> PLACA_LAPIZ_LAZULI = REGISTRY.register("placa_lapiz_lazuli", PlacaLapizLazuliItem::new);
	public static final DeferredItem<Item> PLACA_HIERRO_DENSA = REGISTRY.register("placa_hierro_densa", PlacaHierroDensaItem::new);
	public static final DeferredItem<Item> PLACA_COBRE_DENSA = REGISTRY.register("placa_cobre_densa", PlacaCobreDensaItem::new);
	public static final DeferredItem<Item> PLACA_ORO_DENSA = REGISTRY.register("placa_oro_densa", PlacaOroDensaItem::new);
	public static final DeferredItem<Item> PLACA_ESTANO_DENSA = REGISTRY.register("placa_estano_densa", PlacaEstanoDensaItem::new);
	public static final DeferredItem<Item> PLACA_PLOMO_DENSA = REGISTRY.register("placa_plomo_densa", PlacaPlomoDensaItem::new);
	public static final DeferredItem<Item> PLACA_ACERO_DENSA = REGISTRY.register("placa_acero_densa", PlacaAceroDensaItem::new);
	public static final DeferredItem<Item> PLACA_BRONCE_DENSA = REGISTRY.register("placa_bronce_densa", PlacaBronceDensaItem::new);
	public static final DeferredItem<Item> PLACA_OBSIDIANA_DENSA = REGISTRY.register("placa_obsidiana_densa", PlacaObsidianaDensaItem::new);
	public static final DeferredItem<Item> PLACA_LAPIZ_LAZULI_DENSA = REGISTRY.register("placa_lapiz_lazuli_densa", PlacaLapizLazuliDensaItem::new);
	public static final DeferredItem<Item> BOLA_DE_CARBON = REGISTRY.register("bola_de_carbon", BolaDeCarbonItem::new);
	public static final DeferredItem<Item> BOLA_DE_CARBON_COMPRIMIDO = REGISTRY.register("bola_de_carbon_comprimido", BolaDeCarbonComprimidoItem::new);
	public static final DeferredItem<Item> FIBRA_DE_CARBONO_CRUDA = REGISTRY.register("fibra_de_carbono_cruda", FibraDeCarbonoCrudaItem::new);
	public static final DeferredItem<Item> MALLA_DE_CARBONO_CRUDO = REGISTRY.register("malla_de_carbono_crudo", MallaDeCarbonoCrudoItem::new);
	public static final DeferredItem<Item> PLACA_DE_CARBONO = REGISTRY.register("placa_de_carbono", PlacaDeCarbonoItem::new);
	public static final DeferredItem<Item> LINGONTE_COMPUESTO = REGISTRY.register("lingonte_compuesto", LingonteCompuestoItem::new);
	public static final DeferredItem<Item> COMPUESTO = REGISTRY.register("compuesto", CompuestoItem::new);
	public static final DeferredItem<Item> POLVODE_ENERGIA = REGISTRY.register("polvode_energia", PolvodeEnergiaItem::new);
	public static final DeferredItem<Item> CRISTAL_DE_ENERGIA = REGISTRY.register("cristal_de_energia", CristalDeEnergiaItem::new);
	public static final DeferredItem<Item> COMPRESOR = block(IndtustrialbuildModBlocks.COMPRESOR);
	public static final DeferredItem<Item> CIRCUITO_ELECTRICO = REGISTRY.register("circuito_electrico", CircuitoElectricoItem::new);
	/**
	 * Block items and plain items are interleaved freely. Field order matters only for REGISTRY
	 * coming first, because no supplier in this class reads another item holder. Reordering these
	 * lines changes the order in which entries are added to the register but not which items
	 * exist.
	 */
	public static final DeferredItem<Item> CUERPO_PRINCIPAL_DE_LA_MAQUINA = block(IndtustrialbuildModBlocks.CUERPO_PRINCIPAL_DE_LA_MAQUINA);
	public static final DeferredItem<Item> HORNO_DE_HIERRO = block(IndtustrialbuildModBlocks.HORNO_DE_HIERRO);
	public static final DeferredItem<Item> POLVO_DIAMANTE = REGISTRY.register("polvo_diamante", PolvoDiamanteItem::new);
	public static final DeferredItem<Item> CORTA_CABLES = REGISTRY.register("corta_cables", CortaCablesItem::new);
	public static final DeferredItem<Item> MARTILLO = REGISTRY.register("martillo", MartilloItem::new);
	public static final DeferredItem<Item> CASING_ESTANO = REGISTRY.register("casing_estano", CasingEstanoItem::new);
	public static final DeferredItem<Item> CASING_HIERRO = REGISTRY.register("casing_hierro", CasingHierroItem::new);
	public static final DeferredItem<Item> CASING_BRONCE = REGISTRY.register("casing_bronce", CasingBronceItem::new);
	public static final DeferredItem<Item> CASING_COBRE = REGISTRY.register("casing_cobre", CasingCobreItem::new);
	public static final DeferredItem<Item> CASING_PLOMO = REGISTRY.register("casing_plomo", CasingPlomoItem::new);
	public static final DeferredItem<Item> CASING_ACERO = REGISTRY.register("casing_acero", CasingAceroItem::new);
	public static final DeferredItem<Item> CASING_ORO = REGISTRY.register("casing_oro", CasingOroItem::new);
	public static final DeferredItem<Item> BLOQUE_DE_ACERO = block(IndtustrialbuildModBlocks.BLOQUE_DE_ACERO);
	public static final DeferredItem<Item> BLOQUE_DE_BRONCE = block(IndtustrialbuildModBlocks.BLOQUE_DE_BRONCE);
	public static final DeferredItem<Item> BARRA_DE_BRONCE = REGISTRY.register("barra_de_bronce", BarraDeBronceItem::new);
	public static final DeferredItem<Item> BARRA_DE_ACERO = REGISTRY.register("barra_de_acero", BarraDeAceroItem::new);
	public static final DeferredItem<Item> BARRA_DE_HIERRO = REGISTRY.register("barra_de_hierro", BarraDeHierroItem::new);
	public static final DeferredItem<Item> MAQUINA_TREFILADORA = block(IndtustrialbuildModBlocks.MAQUINA_TREFILADORA);
	public static final DeferredItem<Item> CELDA_VACIA = REGISTRY.register("celda_vacia", CeldaVaciaItem::new);
	public static final DeferredItem<Item> CELDA_AGUA_DESTILADA = REGISTRY.register("celda_agua_destilada", CeldaAguaDestiladaItem::new);
	public static final DeferredItem<Item> CELDA_REFRIGERANTE_10K = REGISTRY.register("celda_refrigerante_10k", CeldaRefrigerante10kItem::new);
	public static final DeferredItem<Item> CELDA_AGUA = REGISTRY.register("celda_agua", CeldaAguaItem::new);
	public static final DeferredItem<Item> DESTILADOR_SOLAR = block(IndtustrialbuildModBlocks.DESTILADOR_SOLAR);
	public static final DeferredItem<Item> MAQUINA_ENLATADORA = block(IndtustrialbuildModBlocks.MAQUINA_ENLATADORA);
	public static final DeferredItem<Item> BALDE_CON_AGUA_DESTILADA = REGISTRY.register("balde_con_agua_destilada", BaldeConAguaDestiladaItem::new);
	/**
	 * A field name, its registry string and its item class may all differ, as here. Other code
	 * refers to the field, but saved worlds store items by the registry string. The string is
	 * therefore the one part that cannot be renamed without existing stacks of the item failing to
	 * load.
	 */
	public static final DeferredItem<Item> AGUA_DESTILADA_BUCKET = REGISTRY.register("agua_destilada_bucket", AguaDestiladaItem::new);
	public static final DeferredItem<Item> BALDE_CON_REFRIGERANTE = REGISTRY.register("balde_con_refrigerante", BaldeConRefrigeranteItem::new);
	public static final DeferredItem<Item> REFRIGERANTE_BUCKET = REGISTRY.register("refrigerante_bucket", RefrigeranteItem::new);
	public static final DeferredItem<Item> CELDA_LAVA = REGISTRY.register("celda_lava", CeldaLavaItem::new);
	public static final DeferredItem<Item> LATA_VACIA = REGISTRY.register("lata_vacia", LataVaciaItem::new);
	public static final DeferredItem<Item> LATA_LLENA = REGISTRY.register("lata_llena", LataLlenaItem::new);
	public static final DeferredItem<Item> BOBINA = REGISTRY.register("bobina", BobinaItem::new);
	public static final DeferredItem<Item> CALENTADOR_ELECTRICO = block(IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO);
	public static final DeferredItem<Item> ALTO_HORNO = block(IndtustrialbuildModBlocks.ALTO_HORNO);
	public static final DeferredItem<Item> CELDA_AIRECOMPRIMIDO = REGISTRY.register("celda_airecomprimido", CeldaAirecomprimidoItem::new);
	public static final DeferredItem<Item> CONDUCTOR_DE_CALOR = REGISTRY.register("conductor_de_calor", ConductorDeCalorItem::new);
	public static final DeferredItem<Item> ESCORIA = REGISTRY.register("escoria", EscoriaItem::new);
	public static final DeferredItem<Item> GENERADOR_GAS = block(IndtustrialbuildModBlocks.GENERADOR_GAS);
	public static final DeferredItem<Item> PALA_DE_ROTOR_DE_MADERA = REGISTRY.register("pala_de_rotor_de_madera", PalaDeRotorDeMaderaItem::new);
	public static final DeferredItem<Item> PALA_DE_ROTOR_DE_HIERRO = REGISTRY.register("pala_de_rotor_de_hierro", PalaDeRotorDeHierroItem::new);
	public static final DeferredItem<Item> PALA_DE_ROTOR_DE_BRONCE = REGISTRY.register("pala_de_rotor_de_bronce", PalaDeRotorDeBronceItem::new);
	public static final DeferredItem<Item> PALA_DE_ROTOR_DE_ACERO = REGISTRY.register("pala_de_rotor_de_acero", PalaDeRotorDeAceroItem::new);
	public static final DeferredItem<Item> PALA_DE_ROTOR_DE_FRIBRA_DE_CARBONO = REGISTRY.register("pala_de_rotor_de_fribra_de_carbono", PalaDeRotorDeFribraDeCarbonoItem::new);
	public static final DeferredItem<Item> ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO = REGISTRY.register("rotor_de_madera_para_generador_eolico", RotorDeMaderaParaGeneradorEolicoItem::new);
	public static final DeferredItem<Item> ROTOR_DE_HIERRO_PARA_GENERADOR_EOLICO = REGISTRY.register("rotor_de_hierro_para_generador_eolico", RotorDeHierroParaGeneradorEolicoItem::new);
	public static final DeferredItem<Item> ROTOR_DE_BRONCE_PARA_GENERADOR_EOLICO = REGISTRY.register("rotor_de_bronce_para_generador_eolico", RotorDeBronceParaGeneradorEolicoItem::new);
	public static final DeferredItem<Item> ROTOR_DE_ACERO_PARA_GENERADOR_EOLICO = REGISTRY.register("rotor_de_acero_para_generador_eolico", RotorDeAceroParaGeneradorEolicoItem::new);
	public static final DeferredItem<Item> ROTOR_DE_FIBRA_DE_CARBONO_PARA_GENERADOR_EOLICO = REGISTRY.register("rotor_de_fibra_de_carbono_para_generador_eolico", RotorDeFibraDeCarbonoParaGeneradorEolicoItem::new);
	public static final DeferredItem<Item> GENERADOR_EOLICO = block(IndtustrialbuildModBlocks.GENERADOR_EOLICO);
	public static final DeferredItem<Item> CONVERTIDOR_CINETICO = block(IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO);
	public static final DeferredItem<Item> TRANSFORMADOR_LV = block(IndtustrialbuildModBlocks.TRANSFORMADOR_LV);
	public static final DeferredItem<Item> PETROLEO_CRUDO_BUCKET = REGISTRY.register("petroleo_crudo_bucket", PetroleoCrudoItem::new);
	public static final DeferredItem<Item> BOMBA_PETROLEO = block(IndtustrialbuildModBlocks.BOMBA_PETROLEO);
	public static final DeferredItem<Item> MOTOR_ELECTRICO = REGISTRY.register("motor_electrico", MotorElectricoItem::new);
	/**
	 * registerCapabilities resolves this holder. It is the only item that registration lists, so
	 * renaming or removing this field means changing that method as well.
	 */
	public static final DeferredItem<Item> CAJA_DE_HERRAMIENTAS = REGISTRY.register("caja_de_herramientas", CajaDeHerramientasItem::new);
	public static final DeferredItem<Item> TUBERIA_DIAMANTE_V_1 = block(IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1);
	public static final DeferredItem<Item> TUBERIA_ESMERALDA = block(IndtustrialbuildModBlocks.TUBERIA_ESMERALDA);
	public static final DeferredItem<Item> TUBERIA_MADERA = block(IndtustrialbuildModBlocks.TUBERIA_MADERA);
	public static final DeferredItem<Item> TUBERIA_ORO = block(IndtustrialbuildModBlocks.TUBERIA_ORO);
	public static final DeferredItem<Item> TUBERIA_OBSIDIANA = block(IndtustrialbuildModBlocks.TUBERIA_OBSIDIANA);
	public static final DeferredItem<Item> TUBERIA_PIEDRA_LISA = block(IndtustrialbuildModBlocks.TUBERIA_PIEDRA_LISA);
	public static final DeferredItem<Item> TUBERIA_HIERRO = block(IndtustrialbuildModBlocks.TUBERIA_HIERRO);
	public static final DeferredItem<Item> LLAVE_INGLESA = REGISTRY.register("llave_inglesa", LlaveInglesaItem::new);
	public static final DeferredItem<Item> TANQUE_FLUIDO = block(IndtustrialbuildModBlocks.TANQUE_FLUIDO);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_MADERA = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_PIEDRA = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_PIEDRA_LISA = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA_LISA);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_HIERRO = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_HIERRO);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_ORO = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ORO);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_ESMERALDA = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ESMERALDA);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_OBSIDIANA = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_OBSIDIANA);
	public static final DeferredItem<Item> TUBERIA_FLUIDO_DIAMANTE = block(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE);
	public static final DeferredItem<Item> CONTROLADOR_REFINERIA = block(IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA);
	public static final DeferredItem<Item> CARCASA_REFINERIA = block(IndtustrialbuildModBlocks.CARCASA_REFINERIA);
	public static final DeferredItem<Item> CHIMENEA_REFINERIA = block(IndtustrialbuildModBlocks.CHIMENEA_REFINERIA);
	public static final DeferredItem<Item> GASOLINA_BUCKET = REGISTRY.register("gasolina_bucket", GasolinaItem::new);
	public static final DeferredItem<Item> DIESEL_BUCKET = REGISTRY.register("diesel_bucket", DieselItem::new);
	public static final DeferredItem<Item> QUEROSENO_BUCKET = REGISTRY.register("queroseno_bucket", QuerosenoItem::new);
	/**
	 * Direct names and names derived by block() go into the same REGISTRY. A name written here
	 * must therefore differ from the id path of every block passed to block(), or the second
	 * registration throws. ASFALTO and BLOQUE_DE_ASFALTO only coexist because their names differ.
	 */
	public static final DeferredItem<Item> ASFALTO = REGISTRY.register("asfalto", AsfaltoItem::new);
	public static final DeferredItem<Item> BLOQUE_DE_ASFALTO = block(IndtustrialbuildModBlocks.BLOQUE_DE_ASFALTO);
	public static final DeferredItem<Item> CONVERTIDOR_EU_FE = block(IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE);
	public static final DeferredItem<Item> CONVERTIDOR_FE_EU = block(IndtustrialbuildModBlocks.CONVERTIDOR_FE_EU);
	public static final DeferredItem<Item> CAJA_BATERIA_MADERA = block(IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA);
	public static final DeferredItem<Item> CAJA_BATERIA_BRONCE = block(IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE);
	public static final DeferredItem<Item> CAJA_BATERIA_HIERRO = block(IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO);
	public static final DeferredItem<Item> CAJA_BATERIA_AVANZADA = block(IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA);
	/**
	 * The supplier builds a nested class of JetpackItem, so the registered object is of that
	 * nested type. The field is still typed DeferredItem<Item>, so code that needs the specific
	 * type has to cast the result of get().
	 */
	public static final DeferredItem<Item> JETPACK_CHESTPLATE = REGISTRY.register("jetpack_chestplate", JetpackItem.Chestplate::new);
	public static final DeferredItem<Item> BATERIA_AVANZADA = REGISTRY.register("bateria_avanzada", BateriaAvanzadaItem::new);
	public static final DeferredItem<Item> CIRCUITOAVANZADO = REGISTRY.register("circuitoavanzado", CircuitoavanzadoItem::new);
	public static final DeferredItem<Item> CRISTAL_LAPOTRON = REGISTRY.register("cristal_lapotron", CristalLapotronItem::new);
	public static final DeferredItem<Item> CUERPO_PRINCIPAL_AVANZADO = block(IndtustrialbuildModBlocks.CUERPO_PRINCIPAL_AVANZADO);
	public static final DeferredItem<Item> POLVO_FLUOR = REGISTRY.register("polvo_fluor", PolvoFluorItem::new);
	public static final DeferredItem<Item> CELDA_UF_6 = REGISTRY.register("celda_uf_6", CeldaUF6Item::new);
	public static final DeferredItem<Item> POLVO_URANIO_235 = REGISTRY.register("polvo_uranio_235", PolvoUranio235Item::new);
	public static final DeferredItem<Item> POLVO_URANIO_238 = REGISTRY.register("polvo_uranio_238", PolvoUranio238Item::new);
	public static final DeferredItem<Item> LINGOTE_DE_URANIO_235 = REGISTRY.register("lingote_de_uranio_235", LingoteDeUranio235Item::new);
	public static final DeferredItem<Item> CELDA_CALIENTE = REGISTRY.register("celda_caliente", CeldaCalienteItem::new);
	public static final DeferredItem<Item> VARILLA_URANIO = REGISTRY.register("varilla_uranio", VarillaUranioItem::new);
	public static final DeferredItem<Item> VARILLA_VACIA_URANIO = REGISTRY.register("varilla_vacia_uranio", VarillaVaciaUranioItem::new);
	public static final DeferredItem<Item> DUAL_VARILLA_URANIO = REGISTRY.register("dual_varilla_uranio", DualVarillaUranioItem::new);
	public static final DeferredItem<Item> DUAL_VARILLA_VACIA_URANIO = REGISTRY.register("dual_varilla_vacia_uranio", DualVarillaVaciaUranioItem::new);
	public static final DeferredItem<Item> QUAD_VARILLA_URANIO = REGISTRY.register("quad_varilla_uranio", QuadVarillaUranioItem::new);
	public static final DeferredItem<Item> QUAD_VARILLA_VACIA_URANIO = REGISTRY.register("quad_varilla_vacia_uranio", QuadVarillaVaciaUranioItem::new);
	public static final DeferredItem<Item> CENTRIFUGA_GAS = block(IndtustrialbuildModBlocks.CENTRIFUGA_GAS);
	public static final DeferredItem<Item> INTERCAMBIADOR_CALOR = block(IndtustrialbuildModBlocks.INTERCAMBIADOR_CALOR);
	public static final DeferredItem<Item> MOTOR_ALTA_VELOCIDAD = block(IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD);
	public static final DeferredItem<Item> VOLANTE_INERCIA = block(IndtustrialbuildModBlocks.VOLANTE_INERCIA);
	public static final DeferredItem<Item> CELDA_REFRIGERANTE_50K = REGISTRY.register("celda_refrigerante_50k", CeldaRefrigerante50kItem::new);
	public static final DeferredItem<Item> CELDA_REFRIGERANTE_100K = REGISTRY.register("celda_refrigerante_100k", CeldaRefrigerante100kItem::new);
	public static final DeferredItem<Item> LINGOTE_DE_URANIO_238 = REGISTRY.register("lingote_de_uranio_238", LingoteDeUranio238Item::new);
	public static final DeferredItem<Item> CELDA_REFRIGERANTE_100K_VACIO = REGISTRY.register("celda_refrigerante_100k_vacio", CeldaRefrigerante100kVacioItem::new);
	public static final DeferredItem<Item> CELDA_REFRIGERANTE_50K_VACIO = REGISTRY.register("celda_refrigerante_50k_vacio", CeldaRefrigerante50kVacioItem::new);
	public static final DeferredItem<Item> LAVADORA_INDUSTRIAL = block(IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL);
	public static final DeferredItem<Item> URANIO_LIMPIO = REGISTRY.register("uranio_limpio", UranioLimpioItem::new);
	public static final DeferredItem<Item> SAL_VERDE_UF_4 = REGISTRY.register("sal_verde_uf_4", SalVerdeUF4Item::new);
	public static final DeferredItem<Item> PEPA_DE_PLOMO = REGISTRY.register("pepa_de_plomo", PepaDePlomoItem::new);
	public static final DeferredItem<Item> GAS_UF_6 = REGISTRY.register("gas_uf_6", GasUF6Item::new);
	public static final DeferredItem<Item> POLVO_URANIO_ENRIQUESIDO_MOX = REGISTRY.register("polvo_uranio_enriquesido_mox", PolvoUranioEnriquesidoMOXItem::new);
	public static final DeferredItem<Item> DESTILADOR_INDUSTRIAL = block(IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL);
	public static final DeferredItem<Item> ENRIQUECEDOR_INDUSTRIAL = block(IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL);
	public static final DeferredItem<Item> REACTOR_NUCLEAR_CENTRAL = block(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL);
	public static final DeferredItem<Item> REACTOR_NUCLEAR_ENTRADA_FRIO = block(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO);
	public static final DeferredItem<Item> REACTOR_NUCLEAR_ENTRADA_CALIENTE = block(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE);
	public static final DeferredItem<Item> REACTOR_NUCLEAR_SALIDA_ENERGIA = block(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA);
	public static final DeferredItem<Item> CRISTAL_REFORZADO = block(IndtustrialbuildModBlocks.CRISTAL_REFORZADO);
	public static final DeferredItem<Item> TORRE_ENFRIAMIENTO_CARCASA = block(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA);
	public static final DeferredItem<Item> TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL = block(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL);
	public static final DeferredItem<Item> TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE = block(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE);
	public static final DeferredItem<Item> TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE = block(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE);
	public static final DeferredItem<Item> REFRIGERANTE_CALIENTE_BUCKET = REGISTRY.register("refrigerante_caliente_bucket", RefrigeranteCalienteItem::new);
	/**
	 * Each of these four lines registers a different nested class of CapuchaGomaItem under its own
	 * name. They become four independent items with separate ids, models and translation keys;
	 * nothing here groups them apart from the shared outer class.
	 */
	public static final DeferredItem<Item> CAPUCHA_GOMA_HELMET = REGISTRY.register("capucha_goma_helmet", CapuchaGomaItem.Helmet::new);
	public static final DeferredItem<Item> CAPUCHA_GOMA_CHESTPLATE = REGISTRY.register("capucha_goma_chestplate", CapuchaGomaItem.Chestplate::new);
	public static final DeferredItem<Item> CAPUCHA_GOMA_LEGGINGS = REGISTRY.register("capucha_goma_leggings", CapuchaGomaItem.Leggings::new);
	public static final DeferredItem<Item> CAPUCHA_GOMA_BOOTS = REGISTRY.register("capucha_goma_boots", CapuchaGomaItem.Boots::new);
	public static final DeferredItem<Item> CNC = block(IndtustrialbuildModBlocks.CNC);
	public static final DeferredItem<Item> RECICLADORA = block(IndtustrialbuildModBlocks.RECICLADORA);
	public static final DeferredItem<Item> PEPITA_DE_IRIDIO = REGISTRY.register("pepita_de_iridio", PepitaDeIridioItem::new);
	public static final DeferredItem<Item> LINGOTE_DE_IRIDIO = REGISTRY.register("lingote_de_iridio", LingoteDeIridioItem::new);
	public static final DeferredItem<Item> IRIDIO_COMPUESTO = REGISTRY.register("iridio_compuesto", IridioCompuestoItem::new);
	public static final DeferredItem<Item> UU_MATER_BUCKET = REGISTRY.register("uu_mater_bucket", UUMaterItem::new);
	public static final DeferredItem<Item> COMPUTADORA_CONTROL_CNC = block(IndtustrialbuildModBlocks.COMPUTADORA_CONTROL_CNC);
	public static final DeferredItem<Item> TRANSFORMADOR_MV = block(IndtustrialbuildModBlocks.TRANSFORMADOR_MV);
	public static final DeferredItem<Item> TRANSFORMADOR_HV = block(IndtustrialbuildModBlocks.TRANSFORMADOR_HV);
	public static final DeferredItem<Item> RUEDA_HIDRAULICA = block(IndtustrialbuildModBlocks.RUEDA_HIDRAULICA);
	public static final DeferredItem<Item> RUEDA_DE_MADERA = REGISTRY.register("rueda_de_madera", RuedaDeMaderaItem::new);
	public static final DeferredItem<Item> MOTOR = block(IndtustrialbuildModBlocks.MOTOR);
	public static final DeferredItem<Item> MOTOR_CONTROL = block(IndtustrialbuildModBlocks.MOTOR_CONTROL);
	public static final DeferredItem<Item> MOTOR_ENTRADA_COMBUSTIBLE = block(IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE);
	public static final DeferredItem<Item> MOTOR_ESCAPE = block(IndtustrialbuildModBlocks.MOTOR_ESCAPE);
	public static final DeferredItem<Item> MOTOR_SALIDA_ENERGIA = block(IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA);
	public static final DeferredItem<Item> PISTON_ITEM = REGISTRY.register("piston_item", PistonItemItem::new);
	public static final DeferredItem<Item> EXTRACTOR = block(IndtustrialbuildModBlocks.EXTRACTOR);
	public static final DeferredItem<Item> PERFORADORA_INDUSTRIAL = block(IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL);
	public static final DeferredItem<Item> MARCADOR_INDUSTRIAL = block(IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL);
	public static final DeferredItem<Item> CUERPO_DE_HERRAMIENTA = REGISTRY.register("cuerpo_de_herramienta", CuerpoDeHerramientaItem::new);
	public static final DeferredItem<Item> AEROSOL_ABONO = REGISTRY.register("aerosol_abono", AerosolAbonoItem::new);
	public static final DeferredItem<Item> ABONO_INDUSTRIAL = REGISTRY.register("abono_industrial", AbonoIndustrialItem::new);
	public static final DeferredItem<Item> CALEFACTOR_INVERNADERO = block(IndtustrialbuildModBlocks.CALEFACTOR_INVERNADERO);
	public static final DeferredItem<Item> DINAMITA = REGISTRY.register("dinamita", DinamitaItem::new);
	public static final DeferredItem<Item> BLOQUE_PARED_DE_PLOMO = block(IndtustrialbuildModBlocks.BLOQUE_PARED_DE_PLOMO);
	public static final DeferredItem<Item> DINAMO_VAPOR = block(IndtustrialbuildModBlocks.DINAMO_VAPOR);
	public static final DeferredItem<Item> TELETRANSPORTADOR_INDUSTRIAL = block(IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL);
	public static final DeferredItem<Item> NUCLEO_DE_ENLACE = REGISTRY.register("nucleo_de_enlace", NucleoDeEnlaceItem::new);
	public static final DeferredItem<Item> LAMPARA_RADIACION = block(IndtustrialbuildModBlocks.LAMPARA_RADIACION);
	public static final DeferredItem<Item> CRISTAL_URANIO_INFRAROJO = REGISTRY.register("cristal_uranio_infrarojo", CristalUranioInfrarojoItem::new);
	public static final DeferredItem<Item> CRISTAL_URANIO_ULTRAVIOLETA = REGISTRY.register("cristal_uranio_ultravioleta", CristalUranioUltravioletaItem::new);
	/**
	 * Unlike block(), these last five entries write the item name themselves and build a dedicated
	 * BlockItem subclass around the block. The name is not read from the block holder, so it
	 * matches the block's id only while both strings are kept the same by hand. The block lookup
	 * stays inside the lambda because TUBERIA_PIEDRA.get() fails until blocks are registered, and
	 * NeoForge fills the block registry before the item registry.
	 */
	public static final DeferredItem<Item> TUBERIA_PIEDRA = REGISTRY.register("tuberia_piedra", () -> new TuberiaPiedraBlockItem(IndtustrialbuildModBlocks.TUBERIA_PIEDRA.get()));
	public static final DeferredItem<Item> TUBERIA_PROVEEDORA = REGISTRY.register("tuberia_proveedora", () -> new TuberiaProveedoraBlockItem(IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA.get()));
	public static final DeferredItem<Item> TUBERIA_PEDIDO = REGISTRY.register("tuberia_pedido", () -> new TuberiaPedidoBlockItem(IndtustrialbuildModBlocks.TUBERIA_PEDIDO.get()));
	public static final DeferredItem<Item> TUBERIA_RUTA = REGISTRY.register("tuberia_ruta", () -> new TuberiaRutaBlockItem(IndtustrialbuildModBlocks.TUBERIA_RUTA.get()));
	public static final DeferredItem<Item> TUBERIA_STOCK = REGISTRY.register("tuberia_stock", () -> new TuberiaStockBlockItem(IndtustrialbuildModBlocks.TUBERIA_STOCK.get()));

	/**
	 * Called once on the mod bus while capabilities are collected, which happens after all
	 * registries have been filled, so CAJA_DE_HERRAMIENTAS.get() resolves here instead of failing.
	 * registerItem takes the capability, a provider and the items the provider covers.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The provider ignores its context argument. Each time ItemHandler.ITEM is requested from
		// a stack of the listed item, it returns a new CajaDeHerramientasInventoryCapability
		// wrapping that stack, so this registration keeps no handler between lookups. The ItemLike
		// array lists one item. Adding another item to it would give that item the same handler
		// type, built the same way.
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new CajaDeHerramientasInventoryCapability(stack), new ItemLike[]{CAJA_DE_HERRAMIENTAS.get()});
	}

	/**
	 * Registers a plain BlockItem for an already declared block holder. getId() can be used at
	 * once because a DeferredHolder knows its key before its value is bound. block.get() is called
	 * only inside the supplier; calling it outside the lambda would fail during static
	 * initialization. Only the path of the block's id is kept, so the item always lands in this
	 * register's namespace: a block with id ns:x yields the item indtustrialbuild:x.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// new Item.Properties() carries no custom settings, so these block items get the library
		// defaults, for example a maximum stack size of 64. A block item that needs other
		// properties or behaviour cannot go through this helper and is registered directly, as the
		// last five fields are.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
