package net.mcreator.indtustrialbuild.procedures;

import java.util.Optional;

import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.TrefiladoraRecipeRegistrar;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.recipe.TrefiladoraInput;
import net.mcreator.indtustrialbuild.recipe.TrefiladoraRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Ciclo de la trefiladora industrial:
 *
 * · Slots 3-6  → mejoras
 * · N mejoras de velocidad → × 2^N de velocidad y consumo IE
 * · Cada mejora de almacenamiento → +1000 IE máxima
 */
public class TrefiladoraProcedure {
    /** Modos disponibles */
   public static final int MODO_RODANDO = 0;
   public static final int MODO_CORTE = 1;
   public static final int MODO_EXTRUSION = 2;

    // ── Parámetros base (factor de tier 1) ───────────────────
   private static final double IE_POR_TICK_BASE = 2.0;    // IE/tick base
   private static final int    PROGRESO_MAX_BASE = 200;    // ticks base
   private static final double ENERGIA_MAX_BASE  = 1200.0;

    // Multiplicadores por mejora (se acumulan por cada mejora instalada)
   private static final double FACTOR_OVERCLOCKER     = 2.0;   // ×2 velocidad
   private static final double BONUS_ALMACENAMIENTO   = 1000.0; // +1000 IE máxima
   /**
    * Descuenta IE por tick mientras trefila y avanza el progreso 0→progresoMax;
    * al completarse sale el ítem. Sin carga, la máquina se detiene.
    */
   public static void execute(LevelAccessor world, double x, double y, double z) {
      if (world.isClientSide()) return;  // lógica solo se ejecuta en el servidor — nunca en cliente
        if (!(world instanceof Level level)) return;
      BlockPos pos = BlockPos.containing(x, y, z);
      if (!(world.getBlockEntity(pos) instanceof MaquinaTrefiladoraBlockEntity be)) return;
       IItemHandler inv = be.getItemHandler();
       if (inv == null) return;
      // Copies are read-only snapshots; writes go through mutInv, which re-reads the live slots.
      ItemStack input  = inv.getStackInSlot(0).copy();
      ItemStack output = inv.getStackInSlot(2).copy();

        // ── Contar mejoras instaladas ─────────────────────────────────────────
      int nOverclocker = 0, nAlmacenamiento = 0;
      // Only slots 3–6 count; unrecognised items there are ignored.
      for (int s = 3; s <= 6; s++) {
          ItemStack mejora = inv.getStackInSlot(s);
          if (mejora.isEmpty()) continue;
          if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get())
              nOverclocker++;
          else if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get())
              nAlmacenamiento++;
      }

        // ── Calcular estadísticas según voltaje del tier ──────────────
        //   IE/tick y velocidad escalan con el tier (voltajeRecibido); el overclocker los aumenta más.
        //   voltajeRecibido se resetea a 0 cada tick para que no quede obsoleto.
       double factorTier  = EnergiaRedProcedure.factorTierPorVoltaje(be.voltajeRecibido);
       be.voltajeRecibido = 0;
      // Example: tier factor 1 with 2 overclockers gives factorVel 4, so 8 IE/tick and progresoMax
      // 50. The int cast truncates: factorVel 3 gives 66. The result is floored at 1.
      double factorVel   = factorTier * Math.pow(2, nOverclocker);   // 2^N overclockers

       double ieTick      = IE_POR_TICK_BASE * factorVel;
       int    progresoMax = (int) Math.max(1.0, (double) PROGRESO_MAX_BASE / factorVel);
       // Example: 4 storage upgrades give 1200 + 4000 = 5200 IE.
       double energiaMax  = ENERGIA_MAX_BASE + nAlmacenamiento * BONUS_ALMACENAMIENTO;

        // Guardar para la pantalla (GUI)
       be.energiaMax  = energiaMax;
       be.progresoMax = progresoMax;

        // ── Acotar IE al nuevo máximo (no acumular energía de más) ──────────
      double recipe = be.recipe;
      double progreso = be.progreso;
      double energia = be.energia;
      // Energy above the cap is discarded, e.g. after storage upgrades are removed.
      if (energia > energiaMax) {
         energia = energiaMax;
         be.energia = energia;
      }

      // This return comes before battery charging, so a machine with no input never draws from the
      // battery.
      if (input.isEmpty()) {
             // Sin input → resetear progreso
         be.progreso = 0;
         be.recipe = 0;
         sendUpdate(level, pos);
         return;
      }

      // ── Slot 1: recarga desde BateriaRE colocada ───────────────────────────
      //    Máximo 100 IE por tick → la batería NO se vacía de golpe.
      //    Se detiene cuando la batería se vacía o la máquina se llena.
      ItemStack chargeStack = inv.getStackInSlot(1);
      if (!chargeStack.isEmpty()
              && chargeStack.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
          double baterIE = BateriaREItem.getCarga(chargeStack);
          if (baterIE > 0 && energia < energiaMax) {
              double tasaCarga = 100.0;
              // Example: battery 50 IE with machine at 1150/1200 moves min(100, 50, 50) = 50.
              double transfer  = Math.min(tasaCarga, Math.min(baterIE, energiaMax - energia));
              BateriaREItem.setCarga(chargeStack, baterIE - transfer);
              if (inv instanceof IItemHandlerModifiable mutInv)
                  mutInv.setStackInSlot(1, chargeStack);
              energia += transfer;
              be.energia = energia;
              sendUpdate(level, pos);
          }
      }

      // ── Sin IE → la máquina se detiene (no procesa ni avanza) ───────────────────
      if (energia < ieTick) return;

      // ── Verificar espacio en slot de salida ───────────────────────────────
        if (output.isEmpty() || output.getCount() < 64) {
            // ok, hay espacio
        } else {
            return; // output lleno, pausar
        }

      // Progress advances before the recipe lookup. If the recipe then turns out invalid, the IE
      // is already spent and progress is reset. The first matching tick only sets recipe to 1.
      if (recipe > 0) {   // ya estaba trefilando: consumir IE y avanzar progreso
             energia -= ieTick;
             be.energia = energia;
             be.progreso = ++progreso;
             sendUpdate(level, pos);
      }

      // ── Buscar receta ─────────────────────────────────────────────────────
      Optional<RecipeHolder<TrefiladoraRecipe>> recipeOpt = level.getRecipeManager().getRecipeFor((RecipeType) TrefiladoraRecipeRegistrar.TYPE.get(), new TrefiladoraInput(input, be.modo), level);

      if (recipeOpt.isEmpty()) {
         be.recipe = 0;
         be.progreso = 0;
         sendUpdate(level, pos);
         return;
      }
      
      TrefiladoraRecipe r = recipeOpt.get().value();
      ItemStack resultBase = r.getResultItem(level.registryAccess());
      // This checks item and count < 64. A result that would push the stack past 64 clears the
      // recipe flag below, which leaves input and progress untouched.
      if (!puede(output, resultBase.getItem())) {
         be.recipe = 0;
         be.progreso = 0;
         sendUpdate(level, pos);
         return;
      }
      if (!output.isEmpty() && output.getCount() + resultBase.getCount() > 64) {
         be.recipe = 0;
         sendUpdate(level, pos);
         return;
      }
      
      ItemStack result = resultBase.copy();
      int countIn = r.getCantidadIn();
      if (be.recipe == 0) {
         be.recipe = 1;
      }
      
      progreso = be.progreso;
      // Uses >= because progresoMax can drop below the current progress when overclockers are
      // added.
      if (progreso >= progresoMax && !result.isEmpty()) {
         if (!(inv instanceof IItemHandlerModifiable mutInv)) return;
         ItemStack outStack = mutInv.getStackInSlot(2).copy();
         if (outStack.isEmpty()) {
            mutInv.setStackInSlot(2, result);
         } else if (outStack.getItem() == result.getItem() && outStack.getCount() + result.getCount() <= 64) {
            outStack.grow(result.getCount());
            mutInv.setStackInSlot(2, outStack);
         } else {
            // If the result no longer fits, progress stays at the maximum and delivery is retried
            // next tick.
            return;
         }
         
         ItemStack inStack = mutInv.getStackInSlot(0).copy();
         // Removes getCantidadIn items only after the output was placed.
         inStack.shrink(countIn);
         mutInv.setStackInSlot(0, inStack);
         be.progreso = 0;
         be.recipe = 0;
         sendUpdate(level, pos);
      }
   }

   private static boolean puede(ItemStack slot2, Item item) {
      // && binds tighter than ||: empty slot, or the same item with fewer than 64.
      return slot2.isEmpty() || slot2.getItem() == item && slot2.getCount() < 64;
   }

   private static void sendUpdate(Level level, BlockPos pos) {
      BlockState bs = level.getBlockState(pos);
      level.sendBlockUpdated(pos, bs, bs, 3);
   }
}
