package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public final class GafasHelpers {
    private GafasHelpers() {}

    /**
     * Nombre legible de un fluido. Usa la descripción del tipo de fluido; si devuelve
     * una clave cruda (sin traducción, tipo "fluidtype.pack.fluidid_f"), de-snakeca el id del fluido:
     * "uu_mater" → "Uu Mater", "mercurio_vivo" → "Mercurio Vivo".
     */
    public static String nombreFluido(Fluid f) {
        String s = f.getFluidType().getDescription().getString();
        // Si ya es un nombre humano (tiene espacios) o no es una clave de traducción, úsalo tal cual.
        boolean pareceClaveCruda = s.indexOf(' ') < 0 && s.indexOf('.') >= 0;
        // A one-word name without dots, such as a translated "Agua", is returned unchanged. Only
        // dotted strings without spaces take the fallback.
        if (!pareceClaveCruda) return s;
        // Fallback legible: de-snakeca el path del registro ("mercurio_vivo" → "Mercurio Vivo").
        ResourceLocation id = BuiltInRegistries.FLUID.getKey(f);
        String path = id.getPath();
        // Quita sufijos de estado ("_source", "_still", "_flowing", "_fluid").
        for (String sufijo : new String[]{"_source", "_still", "_flowing", "_fluid"}) {
            // Only the first matching suffix is removed.
            if (path.endsWith(sufijo)) { path = path.substring(0, path.length() - sufijo.length()); break; }
        }
        StringBuilder sb = new StringBuilder();
        for (String parte : path.split("_")) {
            // Doubled or edge underscores produce empty parts, which are skipped.
            if (parte.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(parte.charAt(0))).append(parte.substring(1));
        }
        // If every part was empty, the stripped path is returned as it is.
        return sb.length() > 0 ? sb.toString() : path;
    }

    /** Nombre en español de una dirección (Direction.getName() devuelve inglés). */
    public static String dirNombre(Direction dir) {
        // Covers all six Direction values, so no default branch is needed.
        return switch (dir) {
            case NORTH -> "Norte";
            case SOUTH -> "Sur";
            case EAST  -> "Este";
            case WEST  -> "Oeste";
            case UP    -> "Arriba";
            case DOWN  -> "Abajo";
        };
    }

    /** Celda de diagnóstico de un FluidTank: nombre del fluido y barra de nivel. */
    public static void addTankRow(List<GafasRow> rows, String label, FluidTank tank) {
        FluidStack fluid = tank.getFluid();
        // An empty tank adds one row. A filled one adds the name row plus a NIVEL bar.
        if (fluid.isEmpty()) {
            rows.add(GafasRow.kv(label, "Vacio", GafasColors.C_INACTIVE));
        } else {
            String fn = nombreFluido(fluid.getFluid());
            rows.add(GafasRow.kv(label, fn, GafasColors.C_VALUE));
            rows.add(GafasRow.bar("NIVEL", fluid.getAmount(), tank.getCapacity(), "mB", 0xFF2299FF));
        }
    }

    /** Celda de diagnóstico del contenido de un ItemStack en una pipeline. */
    public static void addItemPipeContentRow(List<GafasRow> rows, ItemStack stack) {
        rows.add(GafasRow.kv("CONTENIDO",
                stack.isEmpty() ? "Vacio" : stack.getCount() + "x " + stack.getHoverName().getString(),
                stack.isEmpty() ? GafasColors.C_INACTIVE : GafasColors.C_VALUE));
    }
}
