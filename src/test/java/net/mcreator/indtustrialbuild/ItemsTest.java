/*
 * Drives the mod's tools, weapons, armour and consumables the way a player would, through the Host
 * that Juego.host() returns: the tests hold items, click, press keys, move stacks between menu
 * slots and advance ticks, then read charge, fuel, drops, health or drawn text. Each test first
 * calls zona, which gets a fresh area from Juego.zona and undoes flight, effects, health loss,
 * motion and open screens left by earlier tests, since the player carries over from one test to
 * the next. Server-side changes go through h.onServer, and values read on the server go through
 * h.call. The private helpers at the end build charged stacks, equip armour by right-clicking,
 * spawn merchant targets, list dropped items and read the newest chat message, so the tests only
 * state the expected numbers.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.client.ArmaduraKeyBinds;
import net.mcreator.indtustrialbuild.client.ManualCategorizer;
import net.mcreator.indtustrialbuild.client.ManualIndustrialScreen;
import net.mcreator.indtustrialbuild.client.RifleLaserKeyBinds;
import net.mcreator.indtustrialbuild.entity.DinamitaEncendidaEntity;
import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.mcreator.indtustrialbuild.entity.RifleLaserProyectilEntity;
import net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar;
import net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar;
import net.mcreator.indtustrialbuild.init.EspadaElectricaRegistrar;
import net.mcreator.indtustrialbuild.init.ExtractorElectricoRegistrar;
import net.mcreator.indtustrialbuild.init.GafasIngenieriaRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.ManualIndustrialRegistrar;
import net.mcreator.indtustrialbuild.init.RifleLaserRegistrar;
import net.mcreator.indtustrialbuild.init.TaladroElectricoRegistrar;
import net.mcreator.indtustrialbuild.item.AerosolAbonoCargaHelper;
import net.mcreator.indtustrialbuild.item.BotasCarbonoItem;
import net.mcreator.indtustrialbuild.item.BotasQuantumItem;
import net.mcreator.indtustrialbuild.item.CascoCarbonoItem;
import net.mcreator.indtustrialbuild.item.EspadaElectricaItem;
import net.mcreator.indtustrialbuild.item.ExtractorElectricoItem;
import net.mcreator.indtustrialbuild.item.IElectricItem;
import net.mcreator.indtustrialbuild.item.JetpackItem;
import net.mcreator.indtustrialbuild.item.PantalonCarbonoItem;
import net.mcreator.indtustrialbuild.item.PetoCarbonoItem;
import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.mcreator.indtustrialbuild.item.TaladroElectricoItem;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/** Jobs F1-F13: the mod's tools, weapons and armour, used as a player uses them. */
class ItemsTest {

	/**
	 * Charges the drill in a battery box fed by a creative generator, then checks the cost, dig
	 * speed and drop for each block in basic and improved mode.
	 */
	@Test
	void f1TaladroSeCargaEnLaCajaYGastaPorBloque() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		// Una caja de batería alimentada por un generador creativo en su costado.
		BlockPos caja = pos.offset(0, 0, -1);
		Juego.poner(caja.east(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(caja, IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get());
		// Twenty ticks let the generator fill the box before the drill goes in, so the charging
		// slot has energy to pass on.
		h.tick(20);
		assertTrue(Juego.<CajaBateriaBlockEntity>be(caja).energia > 0);
		// Taladro a la caja (shift-clic desde la barra), se carga, y de vuelta a la mano.
		h.hold(new ItemStack(TaladroElectricoRegistrar.TALADRO_ELECTRICO));
		// Using the drill on the box opens the box menu; menu slot 36 holds the hand slot the
		// drill occupies, so quick-moving it empties the hand.
		h.useItemOn(caja, Direction.UP);
		h.clickSlot(36, 0, ClickType.QUICK_MOVE);
		assertTrue(h.player.getMainHandItem().isEmpty());
		h.tick(10);
		// Quick-moving box slot 1 returns the drill to the player, and the charge is read from
		// hotbar slot 8, where the drill lands.
		h.clickSlot(1, 0, ClickType.QUICK_MOVE);
		h.closeMenu();
		h.onServer(() -> h.player.getInventory().selected = 8);
		double carga = TaladroElectricoItem.getCarga(h.player.getMainHandItem());
		assertEquals(640, carga, 1e-6, "64 EU por tick durante 10 ticks");

		// Modo básico: 8 EU por bloque, la piedra suelta adoquín; el brazo que pica marca "minando".
		BlockPos piedra = pos.offset(3, -1, 0);
		assertEquals(8.0F, h.digSpeed(piedra));
		assertTrue(h.breakBlock(piedra));
		// One stone block in basic mode costs 8 EU, so 640 becomes 632.
		assertEquals(carga - 8, TaladroElectricoItem.getCarga(h.player.getMainHandItem()), 1e-6);
		assertEquals(List.of(Items.COBBLESTONE), soltados(h, piedra));
		// The mining flag shows one tick after the break and clears within eight ticks once the
		// player stops digging.
		h.tick();
		assertTrue(TaladroElectricoItem.isMinando(h.player.getMainHandItem()));
		h.tick(8);
		assertFalse(TaladroElectricoItem.isMinando(h.player.getMainHandItem()), "deja de picar");

		// Clic derecho: modo mejorado, 2.6 veces más rápido, 26.4 EU y el bloque entero.
		h.useItem();
		assertTrue(TaladroElectricoItem.isMejorado(h.player.getMainHandItem()));
		assertTrue(ultimoAviso(h).contains("modo MEJORADO"));
		BlockPos otra = piedra.north();
		// The improved speed is 8 × 2.6 = 20.8, checked with a small tolerance because the product
		// is a float.
		assertEquals(8.0F * 2.6F, h.digSpeed(otra), 1e-4);
		assertTrue(h.breakBlock(otra));
		// Two blocks cost 8 + 26.4, so 640 becomes 605.6.
		assertEquals(carga - 8 - 26.4, TaladroElectricoItem.getCarga(h.player.getMainHandItem()), 1e-6);
		assertEquals(List.of(Items.STONE), soltados(h, otra));
	}

	/**
	 * Gives the drill 7.9 EU, just under the 8 EU one block costs, so survival mode refuses the
	 * break, while creative mode breaks the block and leaves the charge at exactly 7.9.
	 */
	@Test
	void f1SinCargaNoRompeYEnCreativoNoGasta() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		ItemStack taladro = new ItemStack(TaladroElectricoRegistrar.TALADRO_ELECTRICO);
		TaladroElectricoItem.setCarga(taladro, 7.9);
		h.hold(taladro);
		BlockPos piedra = pos.offset(3, -1, 0);
		assertFalse(h.breakBlock(piedra));
		assertEquals(Blocks.STONE, Juego.estado(piedra).getBlock(), "el bloque sigue ahí");
		assertEquals("§cTaladro sin carga suficiente", ultimoAviso(h));
		h.onServer(() -> h.player.setGameMode(GameType.CREATIVE));
		assertTrue(h.breakBlock(piedra));
		assertEquals(7.9, TaladroElectricoItem.getCarga(h.player.getMainHandItem()), 1e-9);
	}

	/**
	 * Compares a plain hit with an overcharged hit on two fresh merchants, then checks that the
	 * sword drains while overcharged and stops draining once switched off.
	 */
	@Test
	void f2EspadaSobrecargadaPegaMasPrendeYGasta() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		ItemStack espada = new ItemStack(EspadaElectricaRegistrar.ESPADA_ELECTRICA);
		EspadaElectricaItem.setCarga(espada, 1000);
		h.hold(espada);
		h.tick();
		// The first hit, before overcharge, sets the baseline damage that the overcharged hit is
		// measured against.
		LivingEntity frio = mercader(h, pos.offset(0, 0, 1));
		h.attack(frio);
		float normal = frio.getMaxHealth() - frio.getHealth();
		assertFalse(frio.isOnFire());

		// Right-click toggles overcharge; the second right-click below switches it off again.
		h.useItem();
		assertTrue(EspadaElectricaItem.isActivada(h.player.getMainHandItem()));
		LivingEntity otro = mercader(h, pos.offset(1, 0, 1));
		h.attack(otro);
		assertEquals(normal + 2.5F, otro.getMaxHealth() - otro.getHealth(), 1e-4, "Filo IV: +2.5");
		assertTrue(otro.isOnFire());
		double carga = EspadaElectricaItem.getCarga(h.player.getMainHandItem());
		// Five ticks at 20 EU each take 100 EU off the charge read just after the hit.
		h.tick(5);
		assertEquals(carga - 100, EspadaElectricaItem.getCarga(h.player.getMainHandItem()), 1e-6, "20 EU por tick");
		h.useItem();
		assertFalse(EspadaElectricaItem.isActivada(h.player.getMainHandItem()));
		h.tick(5);
		assertEquals(carga - 100, EspadaElectricaItem.getCarga(h.player.getMainHandItem()), 1e-6, "apagada no gasta");
	}

	/**
	 * 19 EU is under the 20 EU needed to switch on, so activation fails with a message; 50 EU is
	 * enough to switch on, and the sword then drains until it shuts itself off.
	 */
	@Test
	void f2SinCargaNoSeActivaYAlVaciarseSeApaga() {
		Host h = Juego.host();
		zona(h);
		ItemStack espada = new ItemStack(EspadaElectricaRegistrar.ESPADA_ELECTRICA);
		EspadaElectricaItem.setCarga(espada, 19);
		h.hold(espada);
		h.useItem();
		assertFalse(EspadaElectricaItem.isActivada(h.player.getMainHandItem()));
		assertEquals("§cSin carga suficiente para sobrecargar", ultimoAviso(h));
		h.onServer(() -> EspadaElectricaItem.setCarga(h.player.getMainHandItem(), 50));
		h.useItem();
		assertTrue(EspadaElectricaItem.isActivada(h.player.getMainHandItem()));
		// 50 EU pays for two ticks of 20, leaving 10; on the third tick that is too little, so
		// overcharge turns off and the charge stays at 10.
		h.tick(3);
		assertFalse(EspadaElectricaItem.isActivada(h.player.getMainHandItem()), "50 EU: dos ticks y se apaga");
		assertEquals(10, EspadaElectricaItem.getCarga(h.player.getMainHandItem()), 1e-9);
		assertEquals("§cEspada Eléctrica sin carga -- sobrecarga desactivada", ultimoAviso(h));
	}

	/**
	 * Harvests resin from a resin log with the electric extractor and then with the manual one,
	 * checking that the log reverts to plain mezquite, keeps its axis and drops one resin.
	 */
	@Test
	void f3ExtractoresCosechanResinaDelTronco() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		// Tronco acostado (eje X), puesto contra el costado de otro bloque.
		Juego.poner(pos, IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get());
		BlockPos tronco = pos.east();
		h.place(tronco, Direction.EAST, new ItemStack(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get()));
		assertEquals(Direction.Axis.X, Juego.estado(tronco).getValue(BlockStateProperties.AXIS));

		ItemStack electrico = new ItemStack(ExtractorElectricoRegistrar.EXTRACTOR_ELECTRICO);
		ExtractorElectricoItem.setCarga(electrico, 100);
		h.hold(electrico);
		// One electric harvest costs 20 EU, so 100 becomes 80, and the log keeps its X axis when
		// it turns back into a plain log.
		h.useItemOn(tronco, Direction.UP);
		assertEquals(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get(), Juego.estado(tronco).getBlock());
		assertEquals(Direction.Axis.X, Juego.estado(tronco).getValue(BlockStateProperties.AXIS));
		assertEquals(List.of(IndtustrialbuildModItems.RESINA_M_EZQUITE.get()), soltados(h, tronco));
		assertEquals(80, ExtractorElectricoItem.getCarga(h.player.getMainHandItem()), 1e-9);

		// El manual gasta un uso de sus 100.
		BlockPos otro = pos.west();
		Juego.poner(otro, IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get());
		h.hold(new ItemStack(IndtustrialbuildModItems.EXTRACTOR_DE_RESINA.get()));
		// The manual extractor takes one point of durability per harvest, out of 100.
		h.useItemOn(otro, Direction.UP);
		assertEquals(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get(), Juego.estado(otro).getBlock());
		assertEquals(List.of(IndtustrialbuildModItems.RESINA_M_EZQUITE.get()), soltados(h, otro));
		assertEquals(1, h.player.getMainHandItem().getDamageValue());
		assertEquals(100, h.player.getMainHandItem().getMaxDamage());
	}

	/**
	 * At 19 EU, under the 20 EU one harvest costs, the resin log stays unchanged, nothing drops
	 * and the player gets the low-charge message.
	 */
	@Test
	void f3ExtractorElectricoSinCargaNoCosecha() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		Juego.poner(pos, IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get());
		ItemStack electrico = new ItemStack(ExtractorElectricoRegistrar.EXTRACTOR_ELECTRICO);
		ExtractorElectricoItem.setCarga(electrico, 19);
		h.hold(electrico);
		h.useItemOn(pos, Direction.UP);
		assertEquals(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get(), Juego.estado(pos).getBlock());
		assertEquals(List.of(), soltados(h, pos));
		assertEquals("§cSin carga suficiente", ultimoAviso(h));
	}

	/**
	 * Reloads the laser rifle from an energy cell, fires one shot and follows its flight, switches
	 * to burst mode, and aims down sights.
	 */
	@Test
	void f4RifleRecargaDisparaYCambiaARafaga() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		h.hold(new ItemStack(RifleLaserRegistrar.RIFLE_LASER));
		h.tick(20); // pasa el enfriamiento de otros disparos del mismo jugador
		// Two cells go into inventory slot 5 so that one is left after a reload, which proves a
		// reload takes exactly one.
		h.onServer(() -> h.player.getInventory().setItem(5, new ItemStack(IndtustrialbuildCustomItems.CELDA_ENERGIA_LASER.get(), 2)));
		h.pressKey(RifleLaserKeyBinds.RECARGAR);
		assertEquals(20, RifleLaserItem.getMunicion(h.player.getMainHandItem()));
		assertEquals(1, h.player.getInventory().getItem(5).getCount(), "una celda por recarga");

		// Clic izquierdo: un disparo que vuela recto a 3.5 bloques por tick y pega al blanco.
		LivingEntity blanco = mercader(h, pos.offset(0, 0, 8));
		// The attack key fires instead of swinging; each single shot takes one round.
		h.pressKey(h.mc.options.keyAttack);
		assertEquals(19, RifleLaserItem.getMunicion(h.player.getMainHandItem()));
		List<RifleLaserProyectilEntity> tiros = proyectiles(h);
		assertEquals(1, tiros.size());
		// The shot flies along +Z toward the merchant eight blocks away: it moves 3.5 blocks in
		// its first tick and is gone after the second, having hit the target.
		double z0 = tiros.get(0).getZ();
		h.tick();
		assertEquals(3.5, tiros.get(0).getZ() - z0, 1e-6);
		h.tick();
		assertTrue(tiros.get(0).isRemoved());
		assertTrue(blanco.getHealth() < blanco.getMaxHealth(), "el láser le pegó");
		// The first target is removed so that it cannot absorb the burst shots that follow.
		h.onServer(blanco::discard);

		// Tecla B: modo Ráfaga; un clic gasta 3 y salen 3 tiros, dos de ellos después.
		h.pressKey(RifleLaserKeyBinds.CICLAR_MODO);
		assertEquals(1, RifleLaserItem.getModo(h.player.getMainHandItem()));
		assertEquals("§b[Rifle Láser] Modo: §fRáfaga", ultimoAviso(h));
		// Four ticks clear the shot cooldown before the burst click.
		h.tick(4);
		h.pressKey(h.mc.options.keyAttack);
		// A burst takes three rounds at once (19 − 3 = 16) but spawns one projectile right away;
		// the other two appear within the next six ticks.
		assertEquals(16, RifleLaserItem.getMunicion(h.player.getMainHandItem()));
		assertEquals(1, proyectiles(h).size());
		h.tick(6);
		assertEquals(3, proyectiles(h).size());

		// Clic derecho sostenido: apunta y la vista se acerca.
		h.useItem();
		assertTrue(h.mc.player.isUsingItem());
		// Aiming scales a base field of view of 70 by the rifle's aim multiplier.
		assertEquals(70 * RifleLaserItem.adsFovMultiplier, h.render().fov(), 1e-4);
	}

	/**
	 * Covers the failure paths: firing and reloading with nothing loaded, a click during the shot
	 * cooldown, no melee hit while holding the rifle, and a frozen display shot following its
	 * owner to the Nether.
	 */
	@Test
	void f4RifleSinMunicionEnfriadoYSinGolpe() throws Exception {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		h.hold(new ItemStack(RifleLaserRegistrar.RIFLE_LASER));
		h.tick(20); // pasa el enfriamiento de otros disparos del mismo jugador
		h.pressKey(h.mc.options.keyAttack);
		assertTrue(proyectiles(h).isEmpty());
		assertEquals("§cCargador vacío — tecla R para recargar", ultimoAviso(h));
		h.pressKey(RifleLaserKeyBinds.RECARGAR);
		assertEquals("§cSin celdas de energía", ultimoAviso(h));
		assertEquals(0, RifleLaserItem.getMunicion(h.player.getMainHandItem()));

		// Con munición: el segundo clic dentro del enfriamiento no dispara.
		h.onServer(() -> RifleLaserItem.setMunicion(h.player.getMainHandItem(), 20));
		h.tick();
		// The press one tick after a shot is ignored, so only one round is spent; the press two
		// ticks later fires.
		h.pressKey(h.mc.options.keyAttack);
		h.tick();
		h.pressKey(h.mc.options.keyAttack);
		assertEquals(19, RifleLaserItem.getMunicion(h.player.getMainHandItem()));
		h.tick(2);
		h.pressKey(h.mc.options.keyAttack);
		assertEquals(18, RifleLaserItem.getMunicion(h.player.getMainHandItem()), "pasados 4 ticks vuelve a disparar");
		// Con el rifle en la mano no hay golpe cuerpo a cuerpo.
		LivingEntity m = mercader(h, pos.offset(0, 0, 3));
		// attack returns false and the merchant keeps full health, so holding the rifle blocks
		// melee.
		assertFalse(h.attack(m));
		assertEquals(m.getMaxHealth(), m.getHealth());

		// Disparo congelado: un tiro quieto en la boca del cañón, que va con el jugador a otro mundo.
		h.tick(20); // los tiros de antes ya se fueron
		// The geckotune command switches on a frozen shot held still at the muzzle, which shows up
		// as one owned projectile near the player.
		h.command("geckotune rifle_laser_disparo toggle true");
		h.tick();
		assertEquals(1, proyectiles(h).size());
		// The player moves to the Nether at the same coordinates; the frozen shot must leave the
		// overworld and reappear within four blocks of the player there.
		h.onServer(() -> h.player.teleportTo(h.nether, h.player.getX(), h.player.getY(), h.player.getZ(), 0, 0));
		h.tick();
		assertTrue(proyectiles(h).isEmpty(), "no se queda en el mundo de antes");
		assertEquals(1, h.call(() -> h.nether.getEntitiesOfClass(RifleLaserProyectilEntity.class,
				new AABB(h.player.blockPosition()).inflate(4), e -> e.getOwner() == h.player).size()));
		// Switching the frozen shot off keeps it from leaking into later tests.
		h.command("geckotune rifle_laser_disparo toggle false");
		h.tick();
	}

	/**
	 * Equips a charged carbon helmet and chestplate, turns night vision on and off with its key,
	 * and fires the chest's upward boost.
	 */
	@Test
	void f5CarbonoVisionConNEImpulsoConJ() {
		Host h = Juego.host();
		zona(h);
		h.tick(60); // pasan los enfriamientos de usos anteriores del mismo jugador
		ponerse(h, cargado(ArmaduraCarbonoRegistrar.CASCO_CARBONO, 1000));
		ponerse(h, cargado(ArmaduraCarbonoRegistrar.PETO_CARBONO, 7000));
		h.pressKey(ArmaduraKeyBinds.VISION_NOCTURNA);
		assertTrue(CascoCarbonoItem.isVisionActiva(puesto(h, EquipmentSlot.HEAD)));
		h.tick(5);
		assertTrue(h.player.hasEffect(MobEffects.NIGHT_VISION));
		// Night vision drains the helmet at 2 EU per tick, so 1000 becomes 990 after five ticks.
		assertEquals(1000 - 2 * 5, carga(puesto(h, EquipmentSlot.HEAD)), 1e-9, "2 EU por tick");

		// The boost sets vertical speed to 0.85 and costs the chest 6000 EU, so 7000 becomes 1000.
		h.pressKey(ArmaduraKeyBinds.IMPULSO_CARBONO);
		assertEquals(0.85, h.player.getDeltaMovement().y, 1e-9, "empujón hacia arriba");
		assertEquals(1000, carga(puesto(h, EquipmentSlot.CHEST)), 1e-9);
		assertTrue(PetoCarbonoItem.isTurbinasAbiertas(puesto(h, EquipmentSlot.CHEST)));
		h.tick(20);
		assertFalse(PetoCarbonoItem.isTurbinasAbiertas(puesto(h, EquipmentSlot.CHEST)), "las turbinas cierran solas");

		h.pressKey(ArmaduraKeyBinds.VISION_NOCTURNA);
		assertFalse(CascoCarbonoItem.isVisionActiva(puesto(h, EquipmentSlot.HEAD)));
		assertFalse(h.player.hasEffect(MobEffects.NIGHT_VISION));
	}

	/**
	 * Checks that night vision is refused at 1 EU and that the boost both waits out its cooldown
	 * and needs 6000 EU.
	 */
	@Test
	void f5CarbonoSinEnergiaYEsperaEntreImpulsos() {
		Host h = Juego.host();
		zona(h);
		h.tick(60);
		ponerse(h, cargado(ArmaduraCarbonoRegistrar.CASCO_CARBONO, 1));
		h.pressKey(ArmaduraKeyBinds.VISION_NOCTURNA);
		assertFalse(CascoCarbonoItem.isVisionActiva(puesto(h, EquipmentSlot.HEAD)));
		assertEquals("§cCasco sin energía", ultimoAviso(h));

		// From 12500, the first boost leaves 6500.
		ponerse(h, cargado(ArmaduraCarbonoRegistrar.PETO_CARBONO, 12500));
		h.pressKey(ArmaduraKeyBinds.IMPULSO_CARBONO);
		assertEquals(6500, carga(puesto(h, EquipmentSlot.CHEST)), 1e-9);
		// Thirty ticks is half of the three-second (60-tick) wait, so the second press spends
		// nothing; thirty more ticks complete it, and the boost drops the charge from 6500 to 500.
		h.tick(30);
		h.pressKey(ArmaduraKeyBinds.IMPULSO_CARBONO);
		assertEquals(6500, carga(puesto(h, EquipmentSlot.CHEST)), 1e-9, "3 segundos entre impulsos");
		h.tick(30);
		h.pressKey(ArmaduraKeyBinds.IMPULSO_CARBONO);
		assertEquals(500, carga(puesto(h, EquipmentSlot.CHEST)), 1e-9);
		// After the wait, 500 EU is short of 6000, so the boost is refused with a message and
		// nothing is spent.
		h.tick(60);
		h.pressKey(ArmaduraKeyBinds.IMPULSO_CARBONO);
		assertEquals("§cPeto sin energía para el impulso", ultimoAviso(h));
		assertEquals(500, carga(puesto(h, EquipmentSlot.CHEST)), 1e-9);
	}

	/**
	 * Puts carbon boots and leggings from inventory slots 0 and 1 into the battery box's armour
	 * slots, charges them, takes them back and equips them.
	 */
	@Test
	void f5BotasYPantalonDeCarbonoSeCarganEnLaCajaYSePonen() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		BlockPos caja = pos.offset(0, 0, -1);
		Juego.poner(caja.east(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(caja, IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get());
		h.tick(20);
		h.onServer(() -> {
			// Inventory slots 0 and 1 appear as menu slots 36 and 37 in the box menu, which the
			// quick-moves below rely on.
			h.player.getInventory().setItem(0, new ItemStack(ArmaduraCarbonoRegistrar.BOTAS_CARBONO));
			h.player.getInventory().setItem(1, new ItemStack(ArmaduraCarbonoRegistrar.PANTALON_CARBONO));
		});
		h.useItemOn(caja, Direction.UP);
		h.clickSlot(36, 0, ClickType.QUICK_MOVE);
		h.clickSlot(37, 0, ClickType.QUICK_MOVE);
		CajaBateriaBlockEntity be = Juego.be(caja);
		assertTrue(be.getItem(0).getItem() instanceof BotasCarbonoItem, "van a las ranuras de armadura");
		assertTrue(be.getItem(1).getItem() instanceof PantalonCarbonoItem);
		h.tick(10);
		// Ten ticks at 32 EU each give 320 EU per piece.
		assertEquals(320, carga(be.getItem(0)), 1e-9, "32 EU por tick");
		assertEquals(320, carga(be.getItem(1)), 1e-9);
		// Both pieces come back out of the box into the hotbar, where elegir finds them to equip.
		h.clickSlot(0, 0, ClickType.QUICK_MOVE);
		h.clickSlot(2, 0, ClickType.QUICK_MOVE);
		h.closeMenu();
		elegir(h, ArmaduraCarbonoRegistrar.BOTAS_CARBONO);
		h.useItem();
		elegir(h, ArmaduraCarbonoRegistrar.PANTALON_CARBONO);
		h.useItem();
		assertEquals(320, carga(puesto(h, EquipmentSlot.FEET)), 1e-9);
		assertEquals(320, carga(puesto(h, EquipmentSlot.LEGS)), 1e-9);
		assertFalse(puesto(h, EquipmentSlot.LEGS).isDamageableItem(), "indestructibles");
	}

	/**
	 * With the quantum helmet, chest and boots equipped, checks night vision, that a charged chest
	 * allows flight and drains while flying, and that the speed boost drains the boots until it
	 * shuts off.
	 */
	@Test
	void f6QuantumVisionVueloYVelocidad() {
		Host h = Juego.host();
		zona(h);
		h.tick(10);
		ponerse(h, cargado(ArmaduraQuantumRegistrar.CASCO_QUANTUM, 100));
		ponerse(h, cargado(ArmaduraQuantumRegistrar.PETO_QUANTUM, 1000));
		ponerse(h, cargado(ArmaduraQuantumRegistrar.BOTAS_QUANTUM, 100));
		h.pressKey(ArmaduraKeyBinds.VISION_NOCTURNA);
		h.tick();
		assertTrue(h.player.hasEffect(MobEffects.NIGHT_VISION));
		assertTrue(h.player.getAbilities().mayfly, "con carga puede volar");

		// Doble toque de espacio en el aire: vuela gastando 8 EU por tick.
		h.onServer(() -> {
			// The player is lifted three blocks and flagged as flying, the state a double tap of
			// jump would give, so five ticks at 8 EU cost the chest 40.
			h.player.teleportTo(h.player.getX(), h.player.getY() + 3, h.player.getZ());
			h.player.getAbilities().flying = true;
		});
		h.tick(5);
		assertEquals(1000 - 8 * 5, carga(puesto(h, EquipmentSlot.CHEST)), 1e-9);

		// The speed key gives Speed II (amplifier 1) at 3 EU per tick; 100 EU lasts about 33
		// ticks, so within the next 40 ticks the boots run dry, speed switches off and the effect
		// is removed.
		h.pressKey(ArmaduraKeyBinds.VELOCIDAD_QUANTUM);
		h.tick();
		assertEquals(1, h.player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier(), "Velocidad II");
		assertEquals(100 - 3, carga(puesto(h, EquipmentSlot.FEET)), 1e-9, "3 EU por tick");
		h.tick(40);
		assertFalse(BotasQuantumItem.isVelocidadActiva(puesto(h, EquipmentSlot.FEET)), "sin carga se apaga");
		assertFalse(h.player.hasEffect(MobEffects.MOVEMENT_SPEED));
	}

	/**
	 * Quantum leggings cut knockback when they can pay 40 EU per hit, and quantum boots cancel
	 * fall damage when they can pay for the fall.
	 */
	@Test
	void f6QuantumFrenaEmpujeYCaidaSiAlcanzaLaCarga() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		LivingEntity golpeador = mercader(h, pos.offset(0, 0, 4));
		ponerse(h, cargado(ArmaduraQuantumRegistrar.PANTALON_QUANTUM, 50));
		// A charged hit pushes 0.4 × 0.35 = 0.14 sideways and takes 50 down to 10; at 10 EU the
		// next hit gets the full 0.4.
		assertEquals(0.4 * 0.35, empujon(h, golpeador), 1e-3);
		assertEquals(10, carga(puesto(h, EquipmentSlot.LEGS)), 1e-9, "40 EU por golpe");
		assertEquals(0.4, empujon(h, golpeador), 1e-3, "sin 40 EU no frena");

		// Caída de unos 8 bloques: 60 EU por cada bloque pasados los 3.
		ponerse(h, cargado(ArmaduraQuantumRegistrar.BOTAS_QUANTUM, 400));
		float vida = h.player.getHealth();
		caer(h, 8);
		assertEquals(vida, h.player.getHealth());
		// The distance fallen is worked back from the charge spent: 60 EU per block past 3, so a
		// cost of 270 EU gives 3 + 270 / 60 = 7.5 blocks.
		double bloques = 3 + (400 - carga(puesto(h, EquipmentSlot.FEET))) / 60;
		assertTrue(bloques > 7 && bloques <= 8, "cayó " + bloques);
		// What the first fall leaves in the boots does not cover a second eight-block fall, so
		// that fall hurts.
		caer(h, 8);
		assertTrue(h.player.getHealth() < vida, "sin carga para la caída, duele");
	}

	/**
	 * Right-clicking a kerosene bucket with the jetpack equipped fills it with 1000 mB and leaves
	 * an empty bucket; flying then burns 2 mB per tick, so ten ticks leave 980.
	 */
	@Test
	void f7JetpackCargaQuerosenoYVuela() {
		Host h = Juego.host();
		zona(h);
		ponerse(h, new ItemStack(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get()));
		h.hold(new ItemStack(IndtustrialbuildModItems.QUEROSENO_BUCKET.get()));
		h.useItem();
		assertEquals(1000, JetpackItem.getCombustible(puesto(h, EquipmentSlot.CHEST)), 1e-9);
		assertTrue(h.player.getMainHandItem().is(Items.BUCKET), "devuelve el balde vacío");
		h.tick();
		assertTrue(h.player.getAbilities().mayfly);
		h.onServer(() -> {
			h.player.teleportTo(h.player.getX(), h.player.getY() + 3, h.player.getZ());
			h.player.getAbilities().flying = true;
		});
		h.tick(10);
		assertEquals(1000 - 2 * 10, JetpackItem.getCombustible(puesto(h, EquipmentSlot.CHEST)), 1e-9, "2 mB por tick volando");
	}

	/**
	 * A diesel bucket adds no fuel, and without fuel the jetpack does not allow flight; in
	 * creative mode a flying jetpack keeps its 100 mB.
	 */
	@Test
	void f7SinCombustibleNoVuelaYEnCreativoNoGasta() {
		Host h = Juego.host();
		zona(h);
		ponerse(h, new ItemStack(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get()));
		h.hold(new ItemStack(IndtustrialbuildModItems.DIESEL_BUCKET.get()));
		h.useItem();
		h.tick();
		assertEquals(0, JetpackItem.getCombustible(puesto(h, EquipmentSlot.CHEST)), "el diésel no sirve");
		assertFalse(h.player.getAbilities().mayfly);

		h.onServer(() -> {
			JetpackItem.setCombustible(puesto(h, EquipmentSlot.CHEST), 100);
			h.player.setGameMode(GameType.CREATIVE);
			h.player.teleportTo(h.player.getX(), h.player.getY() + 3, h.player.getZ());
			h.player.getAbilities().flying = true;
		});
		h.tick(10);
		assertEquals(100, JetpackItem.getCombustible(puesto(h, EquipmentSlot.CHEST)), 1e-9);
	}

	/**
	 * Checks that the engineering goggles draw a panel naming the block in view with its output,
	 * plus a wind reading, and that nothing is drawn without them.
	 */
	@Test
	void f8GafasMuestranLoMiradoYElViento() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		// Un generador a la altura de los ojos, delante del jugador.
		BlockPos base = pos.offset(0, 0, 5);
		Juego.poner(base, Blocks.DIRT);
		Juego.poner(base.above(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		h.tick();
		assertTrue(h.render().gui().strings().isEmpty(), "sin gafas no hay panel");
		ponerse(h, new ItemStack(GafasIngenieriaRegistrar.GAFAS_INGENIERIA));
		h.tick();
		List<String> textos = h.render().gui().strings();
		assertTrue(textos.contains("◈ GENERADOR CREATIVO"), textos.toString());
		assertTrue(textos.contains("512 EU/t max"), "32 V x 16 A del generador: " + textos);
		assertTrue(textos.stream().anyMatch(t -> t.contains("km/h")), "indicador de viento: " + textos);
	}

	/**
	 * Checks the bronze pickaxe's dig speed, cobblestone drop, durability (1 of 375) and iron-tier
	 * mining, then the bronze sword's damage against a merchant.
	 */
	@Test
	void f9HerramientasDeBronce() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		h.hold(new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get()));
		BlockPos piedra = pos.offset(3, -1, 0);
		assertEquals(7.0F, h.digSpeed(piedra));
		assertTrue(h.breakBlock(piedra));
		assertEquals(List.of(Items.COBBLESTONE), soltados(h, piedra));
		assertEquals(1, h.player.getMainHandItem().getDamageValue());
		assertEquals(375, h.player.getMainHandItem().getMaxDamage());
		// Mina lo que mina el hierro: el mineral de hierro suelta algo.
		Juego.poner(pos.offset(-3, 0, 0), Blocks.IRON_ORE);
		// A fresh pickaxe is held for the iron ore so that durability already used does not affect
		// this part.
		h.hold(new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get()));
		assertTrue(h.breakBlock(pos.offset(-3, 0, 0)));
		assertFalse(soltados(h, pos.offset(-3, 0, 0)).isEmpty());

		h.hold(new ItemStack(IndtustrialbuildCustomItems.ESPADA_DE_BRONCE.get()));
		h.tick();
		LivingEntity m = mercader(h, pos.offset(0, 0, 1));
		h.attack(m);
		assertEquals(1 + 3 + 2.5F, m.getMaxHealth() - m.getHealth(), 1e-4, "puño + espada + 2.5 del bronce");
	}

	/**
	 * Plants a 3×3 patch of mezquite saplings on dirt and checks that the aerosol uses a charge
	 * only on a spray that grows something, and does nothing when empty.
	 */
	@Test
	void f10AerosolAbonaEl3x3YGastaSoloSiCrece() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				Juego.poner(pos.offset(dx, 0, dz), Blocks.DIRT);
				Juego.poner(pos.offset(dx, 1, dz), IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get());
			}
		ItemStack aerosol = new ItemStack(IndtustrialbuildModItems.AEROSOL_ABONO.get());
		AerosolAbonoCargaHelper.setCargas(aerosol, 16);
		h.hold(aerosol);
		// En piedra no crece nada: no gasta.
		h.useItemOn(pos.offset(4, -1, 0), Direction.UP);
		assertEquals(16, AerosolAbonoCargaHelper.getCargas(h.player.getMainHandItem()));

		// Growth is random, so ten sprays are made and only a change in at least one of them is
		// required.
		boolean crecio = false;
		for (int i = 0; i < 10; i++) {
			List<BlockState> antes = brotes(pos.above());
			h.useItemOn(pos.above(), Direction.UP);
			crecio |= !brotes(pos.above()).equals(antes);
		}
		assertTrue(crecio);
		int cargas = AerosolAbonoCargaHelper.getCargas(h.player.getMainHandItem());
		// Ten sprays at most one charge each leave at least 16 − 10 = 6, and at least one growth
		// means fewer than 16.
		assertTrue(cargas < 16 && cargas >= 6, "a lo sumo una carga por rociada: " + cargas);
		assertTrue(h.player.getMainHandItem().getTooltipLines(Item.TooltipContext.EMPTY, h.mc.player, TooltipFlag.NORMAL)
				.stream().anyMatch(c -> c.getString().equals("Cargas: " + cargas + " / 16")));

		// Vacío no hace nada.
		h.onServer(() -> AerosolAbonoCargaHelper.setCargas(h.player.getMainHandItem(), 0));
		List<BlockState> antes = brotes(pos.above());
		h.useItemOn(pos.above(), Direction.UP);
		assertEquals(antes, brotes(pos.above()));
	}

	/**
	 * Throws one of two dynamite sticks, checks the one-second wait between throws, then watches
	 * the stick latch onto what it hits, stay still through its fuse and explode.
	 */
	@Test
	void f11DinamitaSeTiraSePegaYExplota() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		h.tick(20);
		LivingEntity m = mercader(h, pos.offset(0, 0, 5));
		Juego.poner(pos.offset(1, 0, 5), Blocks.DIRT);
		h.hold(new ItemStack(IndtustrialbuildModItems.DINAMITA.get(), 2));
		h.useItem();
		assertEquals(1, h.player.getMainHandItem().getCount());
		h.useItem();
		assertEquals(1, h.player.getMainHandItem().getCount(), "un segundo entre tiros");
		// The one lit stick is looked up within 16 blocks of the zone so its state can be polled
		// directly.
		DinamitaEncendidaEntity d = h.call(() -> h.overworld.getEntitiesOfClass(DinamitaEncendidaEntity.class,
				new AABB(pos).inflate(16), e -> true).get(0));
		// The stick gets up to 20 ticks to reach the merchant or the dirt block beside it.
		for (int i = 0; i < 20 && !d.isStuck(); i++)
			h.tick();
		assertTrue(d.isStuck(), "se pega a lo primero que toca");
		double z = d.getZ();
		// One tick short of FUSE_TICKS the stick must still be there and unmoved; the next tick it
		// explodes, hurting the merchant and clearing the dirt.
		h.tick(DinamitaEncendidaEntity.FUSE_TICKS - 1);
		assertFalse(d.isRemoved());
		assertEquals(z, d.getZ(), 1e-9, "queda quieta");
		h.tick();
		assertTrue(d.isRemoved());
		assertTrue(m.getHealth() < m.getMaxHealth());
		assertTrue(Juego.estado(pos.offset(1, 0, 5)).isAir(), "rompe bloques");
	}

	/**
	 * Each cable and pipe id listed must fall into the pipes and cables category of the manual.
	 */
	@Test
	void f12ManualPoneLosCablesConLasTuberias() {
		for (String id : List.of("cableado_cobre_fino", "cableado_at", "cableado_fibra", "cable_equipo_bt", "rollo_cable_cobre", "tuberia_oro"))
			assertEquals(ManualCategorizer.CAT_TUBERIAS_CABLES, ManualCategorizer.categorize(id), id);
	}

	/**
	 * Checks that a player joining for the first time receives the manual once, then opens it,
	 * picks a category and pages until a machine recipe is drawn.
	 */
	@Test
	void f12ManualSeRegalaUnaVezYMuestraRecetas() {
		Host h = Juego.host();
		zona(h);
		// Un jugador que nunca entró: recibe el manual al entrar, y nada más las veces siguientes.
		h.onServer(() -> h.player.getPersistentData().remove("indtustrialbuild_recibio_manual"));
		h.logout();
		h.login();
		assertEquals(1, h.player.getInventory().countItem(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL));
		h.logout();
		h.login();
		assertEquals(1, h.player.getInventory().countItem(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL));

		// zona is called again so that the logins' effects are undone before the manual is opened.
		zona(h);
		h.hold(new ItemStack(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL));
		h.useItem();
		assertInstanceOf(ManualIndustrialScreen.class, h.mc.screen);
		List<String> textos = h.render().gui().strings();
		assertTrue(textos.contains("Armaduras") && textos.contains("Petróleo"), textos.toString());
		categoria(h, "Metales y");
		assertTrue(h.render().gui().hasText("Metales y Materiales Base"), "la categoría se abrió");
		GuiGraphics.DrawnText etiqueta = null;
		// Pages forward with the ▶ button, up to 40 times, until a page shows a recipe arrow and a
		// label starting with Trituradora or Horno El.
		for (int i = 0; i < 40 && etiqueta == null; i++) {
			GuiGraphics gui = h.render().gui();
			etiqueta = gui.hasText("\u2192") ? gui.texts().stream()
					.filter(t -> t.text().startsWith("Trituradora") || t.text().startsWith("Horno El")).findFirst().orElse(null) : null;
			if (etiqueta == null)
				clic(h, "\u25b6");
		}
		assertNotNull(etiqueta, "un metal con su receta de máquina dibujada");
		// The first item drawn at the label's x position is the page's own item, and the last item
		// drawn in the frame, the recipe output, must be that same item.
		float x = etiqueta.screenX();
		List<GuiGraphics.DrawnItem> items = h.mc.lastFrame().gui().items();
		Item pagina = items.stream().filter(d -> d.screenX() == x).findFirst().orElseThrow().stack().getItem();
		assertSame(pagina, items.get(items.size() - 1).stack().getItem(), "la receta da el metal de la página");
		h.mc.screen.onClose();
	}

	/**
	 * Crafts iron plates with a hammer that has two uses left and copper wire with wire cutters,
	 * checking that each tool stays in the grid and loses one use per craft.
	 */
	@Test
	void f13MartilloYCortaCablesSeGastanAlCraftear() {
		Host h = Juego.host();
		zona(h);
		// Grilla 2x2 del inventario: el martillo en la ranura 1 y los lingotes a su lado, en la 2.
		ItemStack martillo = new ItemStack(IndtustrialbuildModItems.MARTILLO.get());
		martillo.setDamageValue(98);
		aLaGrilla(h, 1, martillo);
		aLaGrilla(h, 2, new ItemStack(Items.IRON_INGOT, 3));
		InventoryMenu menu = h.player.inventoryMenu;
		// Menu slot 0 is the crafting result; picking it up uses up one ingot and wears the hammer
		// from 98 to 99.
		assertTrue(menu.getSlot(0).getItem().is(IndtustrialbuildModItems.PLACA_HIERRO.get()));
		h.clickSlot(0, 0, ClickType.PICKUP);
		assertTrue(menu.getCarried().is(IndtustrialbuildModItems.PLACA_HIERRO.get()));
		assertEquals(99, menu.getSlot(1).getItem().getDamageValue(), "queda en la grilla con un uso menos");
		assertEquals(2, menu.getSlot(2).getItem().getCount());
		// The second pickup stacks a second plate onto the carried one and uses the hammer's last
		// use, so it breaks and, with no hammer left, the result slot empties.
		h.clickSlot(0, 0, ClickType.PICKUP);
		assertEquals(2, menu.getCarried().getCount());
		assertTrue(menu.getSlot(1).getItem().isEmpty(), "el último de sus 100 usos lo rompe");
		assertTrue(menu.getSlot(0).getItem().isEmpty());

		// Se guardan las placas y el lingote que sobró; corta cables junto a una placa de cobre.
		h.clickSlot(9, 0, ClickType.PICKUP);
		h.clickSlot(2, 0, ClickType.PICKUP);
		h.clickSlot(10, 0, ClickType.PICKUP);
		aLaGrilla(h, 3, new ItemStack(IndtustrialbuildModItems.CORTA_CABLES.get()));
		aLaGrilla(h, 4, new ItemStack(IndtustrialbuildModItems.PLACA_COBRE.get()));
		// The cutter and a copper plate give three copper wires, and the cutter takes 1 damage of
		// its 512.
		h.clickSlot(0, 0, ClickType.PICKUP);
		assertTrue(ItemStack.matches(new ItemStack(IndtustrialbuildModItems.ALAMBRE_COBRE.get(), 3), menu.getCarried()));
		assertEquals(1, menu.getSlot(3).getItem().getDamageValue());
		assertEquals(512, menu.getSlot(3).getItem().getMaxDamage());
	}

	/**
	 * Eating a full can from food level 10 restores 6, giving 16, and leaves an empty can in the
	 * hand.
	 */
	@Test
	void f13LataLlenaSeComeYDevuelveLaVacia() {
		Host h = Juego.host();
		zona(h);
		h.onServer(() -> h.player.getFoodData().setFoodLevel(10));
		h.hold(new ItemStack(IndtustrialbuildModItems.LATA_LLENA.get()));
		h.useItem();
		h.tick(40);
		assertEquals(16, h.player.getFoodData().getFoodLevel());
		assertTrue(h.player.getMainHandItem().is(IndtustrialbuildModItems.LATA_VACIA.get()));
	}

	/**
	 * 60 mB of UU matter and three empty cells give two capsules at 25 mB each, leaving 10 mB, too
	 * little for the third.
	 */
	@Test
	void f13CapsulasDeUuMateriaSeApilan() {
		Host h = Juego.host();
		BlockPos pos = zona(h);
		Juego.poner(pos, IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get());
		FabricadorUuMateriaBlockEntity fab = Juego.be(pos);
		h.onServer(() -> {
			fab.getTanque().fill(new FluidStack(IndtustrialbuildModFluids.UU_MATER.get(), 60), IFluidHandler.FluidAction.EXECUTE);
			fab.setItem(1, new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get(), 3));
		});
		h.tick(5);
		assertEquals(2, fab.getItem(2).getCount(), "25 mB por cápsula");
		assertTrue(fab.getItem(2).is(IndtustrialbuildCustomItems.CAPSULA_UU_MATERIA.get()));
		assertEquals(10, fab.getTanque().getFluidAmount());
	}

	/**
	 * Crafts two raw carbon fibre from four coal dusts in the inventory grid, then opens the
	 * manual to that item's page and checks that it shows the crafting table and the dust.
	 */
	@Test
	void f13RecetaDelManualSeCrafteaYSuPaginaLaMuestra() {
		Host h = Juego.host();
		zona(h);
		// "Fibra de Carbono Cruda (4 Polvos de Carbón = 2)", en la grilla 2x2 del inventario.
		for (int ranura = 1; ranura <= 4; ranura++)
			aLaGrilla(h, ranura, new ItemStack(IndtustrialbuildModItems.POLVO_CARBON.get()));
		h.clickSlot(0, 0, ClickType.PICKUP);
		ItemStack fibra = new ItemStack(IndtustrialbuildModItems.FIBRA_DE_CARBONO_CRUDA.get(), 2);
		assertTrue(ItemStack.matches(fibra, h.player.inventoryMenu.getCarried()));
		h.clickSlot(9, 0, ClickType.PICKUP);

		// Su página del manual (la rueda baja la lista hasta Metales) muestra esa receta.
		h.hold(new ItemStack(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL));
		h.useItem();
		// Scrolling the sidebar by −10 over the Progresión row brings the metals category into
		// view before it is clicked.
		GuiGraphics.DrawnText fila = h.render().gui().texts().stream().filter(t -> t.text().equals("Progresión")).findFirst().orElseThrow();
		h.mc.screen.mouseScrolled(fila.screenX() + 2, fila.screenY() + 2, 0, -10);
		clic(h, "Metales y");
		String titulo = fibra.getHoverName().getString();
		// Pages forward with ▶, up to 80 times, until the fibre's display name appears in the
		// drawn text.
		for (int i = 0; i < 80 && !String.join("", h.render().gui().strings()).contains(titulo); i++)
			clic(h, "\u25b6");
		List<String> pagina = h.render().gui().strings();
		assertTrue(String.join("", pagina).contains(titulo) && pagina.contains("Mesa de crafteo"), pagina.toString());
		assertTrue(h.mc.lastFrame().gui().items().stream().anyMatch(d -> d.stack().is(IndtustrialbuildModItems.POLVO_CARBON.get())));
		h.mc.screen.onClose();
	}

	/** Deja un stack en una ranura (1..4) de la grilla 2x2 del inventario, con el mouse, desde la barra. */
	private static void aLaGrilla(Host h, int ranura, ItemStack stack) {
		h.onServer(() -> h.player.getInventory().setItem(8, stack));
		h.clickSlot(44, 0, ClickType.PICKUP);
		h.clickSlot(ranura, 0, ClickType.PICKUP);
	}

	/** Clic en el primer texto dibujado que empieza así. */
	private static void clic(Host h, String texto) {
		GuiGraphics.DrawnText t = h.render().gui().texts().stream().filter(d -> d.text().startsWith(texto)).findFirst().orElseThrow();
		h.mc.screen.mouseClicked(t.screenX() + 2, t.screenY() + 2, 0);
	}

	/** Clic en una fila de la barra lateral del manual, girando la rueda sobre la barra hasta que la fila se vea. */
	private static void categoria(Host h, String nombre) {
		for (int giro = 0; giro < 12; giro++) {
			GuiGraphics.DrawnText t = h.render().gui().texts().stream().filter(d -> d.text().startsWith(nombre)).findFirst().orElseThrow();
			int[] recorte = t.scissor();
			if (t.screenY() >= recorte[1] && t.screenY() + 9 <= recorte[3]) {
				h.mc.screen.mouseClicked(t.screenX() + 2, t.screenY() + 2, 0);
				return;
			}
			h.mc.screen.mouseScrolled(t.screenX(), recorte[1] + 2, 0, -1);
		}
		throw new AssertionError("la fila " + nombre + " no se deja ver");
	}

	/**
	 * Lists the 3×3 block states around centro, with x as the outer loop and z as the inner, so
	 * two calls can be compared position by position.
	 */
	private static List<BlockState> brotes(BlockPos centro) {
		List<BlockState> estados = new ArrayList<>();
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				estados.add(Juego.estado(centro.offset(dx, 0, dz)));
		return estados;
	}

	/**
	 * Una zona nueva (Juego.zona) con el jugador como recién llegado: sin vuelo, efectos ni golpes
	 * de pruebas anteriores, sin pantalla abierta, y un tick para que el equipo quitado se note.
	 */
	private static BlockPos zona(Host h) {
		BlockPos pos = Juego.zona();
		if (h.mc.screen != null)
			h.mc.screen.onClose();
		h.tick();
		h.onServer(() -> {
			h.player.getAbilities().mayfly = false;
			h.player.getAbilities().flying = false;
			h.player.removeAllEffects();
			h.player.setHealth(h.player.getMaxHealth());
			// Zeroing motion and fall distance lets later knockback and fall checks start from
			// rest.
			h.player.setDeltaMovement(Vec3.ZERO);
			h.player.resetFallDistance();
		});
		return pos;
	}

	/**
	 * Charges a new stack through the item's IElectricItem setter; the cast fails for items that
	 * do not implement that interface.
	 */
	private static ItemStack cargado(Item item, double eu) {
		ItemStack stack = new ItemStack(item);
		((IElectricItem) item).setCargaItem(stack, eu);
		return stack;
	}

	/**
	 * Reads the charge through the same IElectricItem interface, so it works for any electric
	 * armour piece.
	 */
	private static double carga(ItemStack stack) {
		return ((IElectricItem) stack.getItem()).getCargaItem(stack);
	}

	/** Se la pone como el jugador: en la mano y clic derecho. */
	private static void ponerse(Host h, ItemStack pieza) {
		h.hold(pieza);
		h.useItem();
		assertEquals(pieza.getItem(), puesto(h, ((ArmorItem) pieza.getItem()).getEquipmentSlot()).getItem());
	}

	/** Elige en la barra la ranura que tiene ese ítem. */
	private static void elegir(Host h, Item item) {
		h.onServer(() -> {
			for (int i = 0; i < 9; i++)
				if (h.player.getInventory().getItem(i).is(item))
					h.player.getInventory().selected = i;
		});
		assertTrue(h.player.getMainHandItem().is(item));
	}

	private static ItemStack puesto(Host h, EquipmentSlot slot) {
		return h.player.getItemBySlot(slot);
	}

	/** Un golpe del mercader al jugador quieto; devuelve cuánto lo empujó de costado. */
	private static double empujon(Host h, LivingEntity golpeador) {
		return h.call(() -> {
			h.player.invulnerableTime = 0;
			h.player.setDeltaMovement(Vec3.ZERO);
			h.player.hurt(h.overworld.damageSources().mobAttack(golpeador), 1.0F);
			return h.player.getDeltaMovement().horizontalDistance();
		});
	}

	/**
	 * Lifts the player by the given number of blocks and ticks until they land, capped at 60
	 * ticks; the do-while always runs at least one tick, so a grounded state from before the lift
	 * is not taken as a landing.
	 */
	private static void caer(Host h, int bloques) {
		h.onServer(() -> h.player.teleportTo(h.player.getX(), h.player.getY() + bloques, h.player.getZ()));
		int i = 0;
		do
			h.tick();
		while (!h.player.onGround() && ++i < 60);
	}

	/**
	 * Lists the player's own laser projectiles within 32 blocks, in the overworld only, so shots
	 * carried to the Nether are not counted here.
	 */
	private static List<RifleLaserProyectilEntity> proyectiles(Host h) {
		return h.call(() -> h.overworld.getEntitiesOfClass(RifleLaserProyectilEntity.class,
				new AABB(h.player.blockPosition()).inflate(32), e -> e.getOwner() == h.player));
	}

	/**
	 * Spawns a nomad merchant at the centre of the block, facing yaw 0, to serve as a target or
	 * attacker with a known maximum health.
	 */
	private static LivingEntity mercader(Host h, BlockPos pos) {
		return h.call(() -> {
			MercaderNomadeEntity m = IndtustrialbuildCustomEntities.MERCADER_NOMADE.get().create(h.overworld);
			m.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
			h.overworld.addFreshEntity(m);
			return m;
		});
	}

	/**
	 * Reads the newest entry in the player's message list as plain text, which is where the items'
	 * warnings are checked.
	 */
	private static String ultimoAviso(Host h) {
		return h.player.messages.get(h.player.messages.size() - 1).message().getString();
	}

	/**
	 * Lists the items lying inside that single block's box; drops that land outside it are not
	 * counted.
	 */
	private static List<Item> soltados(Host h, BlockPos pos) {
		return h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(pos), e -> true).stream()
				.map(e -> e.getItem().getItem()).toList());
	}
}
