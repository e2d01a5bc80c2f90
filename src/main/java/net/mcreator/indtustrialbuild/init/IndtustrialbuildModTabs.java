/*
 * Registers one creative-menu tab for the indtustrialbuild namespace, fills it with the mod's
 * blocks and items, and also appends a few of those entries to three vanilla tabs. The tab is held
 * in a DeferredRegister, which creates it only once the register is attached to the mod event bus
 * and the creative-tab registry is being filled. The tab's contents come from a displayItems
 * callback that runs whenever the game builds the tab, so every block and item holder is resolved
 * late, after their own registers have completed. The vanilla tabs are extended separately,
 * through a mod-bus event handler that checks which tab is being built.
 */
package net.mcreator.indtustrialbuild.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IndtustrialbuildModTabs {
	/**
	 * Deferred register for creative tabs under the indtustrialbuild namespace, so the tab below
	 * gets the registry name indtustrialbuild:indtustrial_build_tab. It registers nothing until it
	 * is attached to the mod event bus, and the holder it returns must not be read before that
	 * registration has run.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "indtustrialbuild");
	/**
	 * Holder for the mod's own tab; the builder lambda runs only when the register fires. The
	 * title is a translation key, so the shown name comes from the language files and the raw key
	 * appears if no entry matches. The icon is given as a supplier, so LINGOTE_DE_ESTANO is looked
	 * up when the icon is first needed, after the item register has completed, rather than when
	 * this class loads.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INDTUSTRIAL_BUILD_TAB = REGISTRY.register("indtustrial_build_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.indtustrialbuild.indtustrial_build_tab")).icon(() -> new ItemStack(IndtustrialbuildModItems.LINGOTE_DE_ESTANO.get())).displayItems((parameters, tabData) -> {
				// Each accept call appends one entry, and the tab shows entries in call order, so
				// moving a line moves that entry in the menu. asItem turns each block into its
				// block item before it is listed; every block listed this way must have a
				// registered block item for it to show as its own entry.
				tabData.accept(IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MINERAL_DE_PLOMO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.M_INERAL_DE_URANIO.get().asItem());
				// Entries from IndtustrialbuildModItems are already items, so their holders are
				// read with get() and passed straight in with no conversion.
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_ESTANO.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_PLOMO.get());
				tabData.accept(IndtustrialbuildModBlocks.BLOQUE_DE_ESTANO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.BLOQUE_DE_PLOMO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.EXTRACTOR_DE_RESINA.get());
				tabData.accept(IndtustrialbuildModItems.RESINA_M_EZQUITE.get());
				tabData.accept(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.HOJA_MEZQUITE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TRITURADORA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.ESTANO_TRITURADO.get());
				tabData.accept(IndtustrialbuildModItems.PLOMO_TRITURADO.get());
				tabData.accept(IndtustrialbuildModItems.HIERRO_TRITURADO.get());
				tabData.accept(IndtustrialbuildModItems.COBRE_TRITURADO.get());
				tabData.accept(IndtustrialbuildModItems.ORO_TRITURADO.get());
				// GENERADOR comes from the blocks class and goes through asItem, while
				// GOMA_MEZQUITE and the three MEJORA_ entries after it come from the items class;
				// both kinds can share one list because accept takes any item-like value.
				tabData.accept(IndtustrialbuildModBlocks.GENERADOR.get().asItem());
				tabData.accept(IndtustrialbuildModItems.GOMA_MEZQUITE.get());
				tabData.accept(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get());
				tabData.accept(IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get());
				tabData.accept(IndtustrialbuildModItems.MEJORA_TRANSFORMADOR.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_CARBON.get());
				tabData.accept(IndtustrialbuildModItems.URANIO_TRITURADO.get());
				tabData.accept(IndtustrialbuildModItems.POLVOHIERRO.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_COBRE.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_ORO.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_ESTANO.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_PLOMO.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_LAPIZ_LAZULI.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_OBSIDIANA.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_ESMERALDA.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_ENDER.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_OJO_ENDER.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_ACERO.get());
				// MINERAL_DE_PLATA sits here, after LINGOTE_DE_ACERO, rather than beside the other
				// MINERAL_ blocks at the top; its position in this list alone decides where it
				// shows in the tab.
				tabData.accept(IndtustrialbuildModBlocks.MINERAL_DE_PLATA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.POLVO_BRONCE.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_BRONCE.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_PLATA.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_ACERO.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_PLATA.get());
				// Every get() here runs inside the lambda, when the tab contents are built, so an
				// entry whose register was never attached fails at that point rather than at
				// startup.
				tabData.accept(IndtustrialbuildModBlocks.PANEL_SOLAR.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.HORNO_ELECTRICO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.BATERIA_RE.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_HIERRO.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_COBRE.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_ORO.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_ESTANO.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_PLOMO.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_ACERO.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_BRONCE.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_OBSIDIANA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_LAPIZ_LAZULI.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_HIERRO_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_COBRE_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_ORO_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_ESTANO_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_PLOMO_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_ACERO_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_BRONCE_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_OBSIDIANA_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_LAPIZ_LAZULI_DENSA.get());
				tabData.accept(IndtustrialbuildModItems.BOLA_DE_CARBON.get());
				tabData.accept(IndtustrialbuildModItems.BOLA_DE_CARBON_COMPRIMIDO.get());
				tabData.accept(IndtustrialbuildModItems.FIBRA_DE_CARBONO_CRUDA.get());
				tabData.accept(IndtustrialbuildModItems.MALLA_DE_CARBONO_CRUDO.get());
				tabData.accept(IndtustrialbuildModItems.PLACA_DE_CARBONO.get());
				tabData.accept(IndtustrialbuildModItems.LINGONTE_COMPUESTO.get());
				tabData.accept(IndtustrialbuildModItems.COMPUESTO.get());
				tabData.accept(IndtustrialbuildModItems.POLVODE_ENERGIA.get());
				tabData.accept(IndtustrialbuildModItems.CRISTAL_DE_ENERGIA.get());
				// COMPRESOR and CUERPO_PRINCIPAL_DE_LA_MAQUINA are blocks placed between runs of
				// items; whether an entry is a block or an item follows only from which registry
				// class it is read from, not from its place in the list.
				tabData.accept(IndtustrialbuildModBlocks.COMPRESOR.get().asItem());
				tabData.accept(IndtustrialbuildModItems.CIRCUITO_ELECTRICO.get());
				tabData.accept(IndtustrialbuildModBlocks.CUERPO_PRINCIPAL_DE_LA_MAQUINA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.HORNO_DE_HIERRO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.POLVO_DIAMANTE.get());
				tabData.accept(IndtustrialbuildModItems.CORTA_CABLES.get());
				tabData.accept(IndtustrialbuildModItems.MARTILLO.get());
				tabData.accept(IndtustrialbuildModItems.CASING_ESTANO.get());
				tabData.accept(IndtustrialbuildModItems.CASING_HIERRO.get());
				tabData.accept(IndtustrialbuildModItems.CASING_BRONCE.get());
				tabData.accept(IndtustrialbuildModItems.CASING_COBRE.get());
				tabData.accept(IndtustrialbuildModItems.CASING_PLOMO.get());
				tabData.accept(IndtustrialbuildModItems.CASING_ACERO.get());
				tabData.accept(IndtustrialbuildModItems.CASING_ORO.get());
				tabData.accept(IndtustrialbuildModBlocks.BLOQUE_DE_ACERO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.BLOQUE_DE_BRONCE.get().asItem());
				tabData.accept(IndtustrialbuildModItems.BARRA_DE_BRONCE.get());
				tabData.accept(IndtustrialbuildModItems.BARRA_DE_ACERO.get());
				tabData.accept(IndtustrialbuildModItems.BARRA_DE_HIERRO.get());
				tabData.accept(IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get().asItem());
				// The CELDA_ entries listed one after another here are not the only ones:
				// CELDA_LAVA, CELDA_AIRECOMPRIMIDO, CELDA_UF_6, CELDA_CALIENTE and the 50K and
				// 100K ones appear further down, so finding every member of a group means scanning
				// the whole list.
				tabData.accept(IndtustrialbuildModItems.CELDA_VACIA.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_AGUA_DESTILADA.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_AGUA.get());
				tabData.accept(IndtustrialbuildModBlocks.DESTILADOR_SOLAR.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MAQUINA_ENLATADORA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.BALDE_CON_AGUA_DESTILADA.get());
				// BALDE_CON_AGUA_DESTILADA and AGUA_DESTILADA_BUCKET are two separate registry
				// entries, and both are listed, so both show in the tab.
				tabData.accept(IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get());
				tabData.accept(IndtustrialbuildModItems.BALDE_CON_REFRIGERANTE.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_LAVA.get());
				tabData.accept(IndtustrialbuildModItems.LATA_VACIA.get());
				tabData.accept(IndtustrialbuildModItems.LATA_LLENA.get());
				tabData.accept(IndtustrialbuildModItems.BOBINA.get());
				tabData.accept(IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.ALTO_HORNO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.CELDA_AIRECOMPRIMIDO.get());
				tabData.accept(IndtustrialbuildModItems.CONDUCTOR_DE_CALOR.get());
				tabData.accept(IndtustrialbuildModItems.ESCORIA.get());
				tabData.accept(IndtustrialbuildModBlocks.GENERADOR_GAS.get().asItem());
				tabData.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_MADERA.get());
				tabData.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_HIERRO.get());
				tabData.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_BRONCE.get());
				tabData.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_ACERO.get());
				tabData.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_FRIBRA_DE_CARBONO.get());
				tabData.accept(IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get());
				tabData.accept(IndtustrialbuildModItems.ROTOR_DE_HIERRO_PARA_GENERADOR_EOLICO.get());
				tabData.accept(IndtustrialbuildModItems.ROTOR_DE_BRONCE_PARA_GENERADOR_EOLICO.get());
				tabData.accept(IndtustrialbuildModItems.ROTOR_DE_ACERO_PARA_GENERADOR_EOLICO.get());
				tabData.accept(IndtustrialbuildModItems.ROTOR_DE_FIBRA_DE_CARBONO_PARA_GENERADOR_EOLICO.get());
				// The five PALA_DE_ROTOR_ items and the five ROTOR_ items are each listed in the
				// same material order, MADERA, HIERRO, BRONCE, ACERO, then the carbon-fibre one,
				// so the two runs line up row for row in the tab.
				tabData.accept(IndtustrialbuildModBlocks.GENERADOR_EOLICO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get().asItem());
				// PETROLEO_CRUDO_BUCKET is listed here and is also added to a vanilla tab by
				// buildTabContentsVanilla; each tab is filled on its own, so one item can appear
				// in several tabs.
				tabData.accept(IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get());
				tabData.accept(IndtustrialbuildModBlocks.BOMBA_PETROLEO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.MOTOR_ELECTRICO.get());
				tabData.accept(IndtustrialbuildModItems.CAJA_DE_HERRAMIENTAS.get());
				// The seven TUBERIA_ blocks here and the eight TUBERIA_FLUIDO_ blocks below form
				// two separate runs, split by LLAVE_INGLESA and TANQUE_FLUIDO; an added pipe block
				// only lands beside its kind if it is inserted within the matching run.
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_ESMERALDA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_MADERA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_ORO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_OBSIDIANA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_PIEDRA_LISA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_HIERRO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.LLAVE_INGLESA.get());
				tabData.accept(IndtustrialbuildModBlocks.TANQUE_FLUIDO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA_LISA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_HIERRO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ORO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ESMERALDA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_OBSIDIANA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CARCASA_REFINERIA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.GASOLINA_BUCKET.get());
				tabData.accept(IndtustrialbuildModItems.DIESEL_BUCKET.get());
				tabData.accept(IndtustrialbuildModItems.QUEROSENO_BUCKET.get());
				tabData.accept(IndtustrialbuildModItems.ASFALTO.get());
				tabData.accept(IndtustrialbuildModBlocks.BLOQUE_DE_ASFALTO.get().asItem());
				// CONVERTIDOR_EU_FE and CONVERTIDOR_FE_EU are distinct blocks, each with its own
				// line, and the four CAJA_BATERIA_ blocks after them follow the same rule, each
				// needing its own accept call to appear.
				tabData.accept(IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CONVERTIDOR_FE_EU.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get().asItem());
				// JETPACK_CHESTPLATE is listed here and again in the COMBAT branch of
				// buildTabContentsVanilla, so it shows both in this tab and in that vanilla tab.
				tabData.accept(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get());
				tabData.accept(IndtustrialbuildModItems.BATERIA_AVANZADA.get());
				tabData.accept(IndtustrialbuildModItems.CIRCUITOAVANZADO.get());
				tabData.accept(IndtustrialbuildModItems.CRISTAL_LAPOTRON.get());
				tabData.accept(IndtustrialbuildModBlocks.CUERPO_PRINCIPAL_AVANZADO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.POLVO_FLUOR.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_UF_6.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_URANIO_235.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_URANIO_238.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_URANIO_235.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_CALIENTE.get());
				// The uranium rods come in pairs, each full VARILLA_ entry directly followed by
				// its VACIA_ counterpart, for the single, DUAL_ and QUAD_ sizes; keeping that
				// pairing places each empty rod next to its full one.
				tabData.accept(IndtustrialbuildModItems.VARILLA_URANIO.get());
				tabData.accept(IndtustrialbuildModItems.VARILLA_VACIA_URANIO.get());
				tabData.accept(IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get());
				tabData.accept(IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get());
				tabData.accept(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get());
				tabData.accept(IndtustrialbuildModItems.QUAD_VARILLA_VACIA_URANIO.get());
				tabData.accept(IndtustrialbuildModBlocks.CENTRIFUGA_GAS.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.INTERCAMBIADOR_CALOR.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.VOLANTE_INERCIA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_URANIO_238.get());
				// The empty 100K and 50K CELDA_REFRIGERANTE_ entries come after
				// LINGOTE_DE_URANIO_238 and in the reverse size order of the full cells above
				// them; only their position here fixes that order in the tab.
				tabData.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K_VACIO.get());
				tabData.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K_VACIO.get());
				tabData.accept(IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get().asItem());
				tabData.accept(IndtustrialbuildModItems.URANIO_LIMPIO.get());
				tabData.accept(IndtustrialbuildModItems.SAL_VERDE_UF_4.get());
				tabData.accept(IndtustrialbuildModItems.PEPA_DE_PLOMO.get());
				tabData.accept(IndtustrialbuildModItems.GAS_UF_6.get());
				tabData.accept(IndtustrialbuildModItems.POLVO_URANIO_ENRIQUESIDO_MOX.get());
				tabData.accept(IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL.get().asItem());
				// Each REACTOR_NUCLEAR_ and TORRE_ENFRIAMIENTO_ block has its own entry, so every
				// piece can be picked from the tab on its own.
				tabData.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get().asItem());
				tabData.accept(IndtustrialbuildModItems.REFRIGERANTE_CALIENTE_BUCKET.get());
				// The four CAPUCHA_GOMA pieces are listed helmet, chestplate, leggings, boots, the
				// same order used for them in the COMBAT branch below.
				tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get());
				tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get());
				tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get());
				tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
				tabData.accept(IndtustrialbuildModBlocks.CNC.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.RECICLADORA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get());
				tabData.accept(IndtustrialbuildModItems.LINGOTE_DE_IRIDIO.get());
				tabData.accept(IndtustrialbuildModItems.IRIDIO_COMPUESTO.get());
				tabData.accept(IndtustrialbuildModItems.UU_MATER_BUCKET.get());
				tabData.accept(IndtustrialbuildModBlocks.COMPUTADORA_CONTROL_CNC.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get().asItem());
				// RUEDA_HIDRAULICA comes from the blocks class while RUEDA_DE_MADERA right after
				// it comes from the items class; which class a name lives in decides whether
				// asItem is used on its line.
				tabData.accept(IndtustrialbuildModBlocks.RUEDA_HIDRAULICA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.RUEDA_DE_MADERA.get());
				// The five MOTOR blocks, MOTOR and its CONTROL, ENTRADA_COMBUSTIBLE, ESCAPE and
				// SALIDA_ENERGIA variants, are listed together, with the item PISTON_ITEM placed
				// directly after them.
				tabData.accept(IndtustrialbuildModBlocks.MOTOR.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MOTOR_CONTROL.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MOTOR_ESCAPE.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA.get().asItem());
				tabData.accept(IndtustrialbuildModItems.PISTON_ITEM.get());
				tabData.accept(IndtustrialbuildModBlocks.EXTRACTOR.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL.get().asItem());
				tabData.accept(IndtustrialbuildModItems.CUERPO_DE_HERRAMIENTA.get());
				tabData.accept(IndtustrialbuildModItems.AEROSOL_ABONO.get());
				tabData.accept(IndtustrialbuildModItems.ABONO_INDUSTRIAL.get());
				tabData.accept(IndtustrialbuildModBlocks.CALEFACTOR_INVERNADERO.get().asItem());
				tabData.accept(IndtustrialbuildModItems.DINAMITA.get());
				tabData.accept(IndtustrialbuildModBlocks.BLOQUE_PARED_DE_PLOMO.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.DINAMO_VAPOR.get().asItem());
				tabData.accept(IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get().asItem());
				tabData.accept(IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get());
				tabData.accept(IndtustrialbuildModBlocks.LAMPARA_RADIACION.get().asItem());
				tabData.accept(IndtustrialbuildModItems.CRISTAL_URANIO_INFRAROJO.get());
				// This is the last accept in the lambda, so an entry added after it shows at the
				// end of the tab.
				tabData.accept(IndtustrialbuildModItems.CRISTAL_URANIO_ULTRAVIOLETA.get());
			}).build());

	/**
	 * Called for every creative tab, vanilla or modded, each time tab contents are built; the key
	 * checks below pick out three vanilla tabs and leave every other tab, including the mod's own,
	 * unchanged.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are compared with == because ResourceKey instances are interned, so equal keys
		// are the same object; the if/else chain means at most one branch runs for a given event.
		if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// TRONCO_MEZQUITE_CON_RESINA is not in the mod tab's list above, so within this class
			// this building blocks entry is the only tab it is added to.
			tabData.accept(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			// PETROLEO_CRUDO_BUCKET is placed in the vanilla food and drinks tab in addition to
			// the mod tab.
			tabData.accept(IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// The COMBAT branch adds the jetpack chestplate and the four CAPUCHA_GOMA pieces, all
			// also present in the mod tab; the order of these calls sets their order among the
			// entries this handler adds.
			tabData.accept(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get());
			tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get());
			tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get());
			tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get());
			tabData.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
		}
	}
}
