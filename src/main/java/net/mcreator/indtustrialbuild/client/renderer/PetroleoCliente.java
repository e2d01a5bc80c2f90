/*
 * Client-only mod-bus listener that registers sprite-based providers for three particle types from
 * PetroleoRegistros and a config screen for the mod. It also defines two of those particles:
 * Mancha, a flat patch that drifts slowly and fades in and out, and Gota, a falling drop that
 * collides with blocks and ends soon after landing. Each provider builds its particle with the
 * sprite set the registration event hands it.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.worldgen.PetroleoRegistros;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.joml.Quaternionf;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public final class PetroleoCliente {
   private PetroleoCliente() {
   }

   @SubscribeEvent
   public static void particulas(RegisterParticleProvidersEvent event) {
      event.registerSpriteSet((ParticleType)PetroleoRegistros.GOTA.get(), Gota.Provider::new);
      event.registerSpriteSet((ParticleType)PetroleoRegistros.MANCHA.get(), Mancha.Provider::new);
      event.registerSpriteSet((ParticleType)PetroleoRegistros.VIENTO.get(), VientoCliente.Linea.Provider::new);
   }

   @SubscribeEvent
   public static void pantallaConfig(FMLClientSetupEvent event) {
      ModList.get().getModContainerById("indtustrialbuild").ifPresent((container) -> {
         // Runs during client setup and acts only if the mod container is found, registering the
         // stock configuration screen as the mod's config screen factory.
         container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory)ConfigurationScreen::new);
      });
   }

   static final class Mancha extends TextureSheetParticle {
      /**
       * A rotation of -90 degrees about X, which lays the quad flat instead of leaving it facing
       * the camera.
       */
      private static final Quaternionf ACOSTADA = (new Quaternionf()).rotationX(-1.5707964F);

      Mancha(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
         super(level, x, y, z);
         // Horizontal drift is at most ±0.002 per tick on each axis, with no vertical motion,
         // gravity or collision.
         this.xd = (this.random.nextDouble() - (double)0.5F) * 0.004;
         this.zd = (this.random.nextDouble() - (double)0.5F) * 0.004;
         this.yd = (double)0.0F;
         this.gravity = 0.0F;
         this.hasPhysics = false;
         // Each patch lives 160 to 239 ticks and is 0.18 to 0.40 in size.
         this.lifetime = 160 + this.random.nextInt(80);
         this.quadSize = 0.18F + this.random.nextFloat() * 0.22F;
         this.pickSprite(sprites);
      }

      public void tick() {
         super.tick();
         float t = (float)this.age / (float)this.lifetime;
         // Alpha rises over the first 15% of life, holds at 0.55, then falls over the last 30%;
         // with lifetime 200, ages 15 and 170 both give a factor of 0.5 and an alpha of 0.275.
         this.alpha = 0.55F * (t < 0.15F ? t / 0.15F : (t > 0.7F ? (1.0F - t) / 0.3F : 1.0F));
      }

      public void render(VertexConsumer consumer, Camera camera, float partialTick) {
         this.renderRotatedQuad(consumer, camera, ACOSTADA, partialTick);
         // The second copy is turned half a turn about X so the patch shows from both above and
         // below.
         this.renderRotatedQuad(consumer, camera, (new Quaternionf(ACOSTADA)).rotateX(3.1415927F), partialTick);
      }

      public ParticleRenderType getRenderType() {
         // A translucent sheet is needed for the fading alpha to blend.
         return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
      }

      static record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
         public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xAux, double yAux, double zAux) {
            // The velocity arguments are ignored because the patch sets its own drift.
            return new Mancha(level, x, y, z, this.sprites);
         }
      }
   }

   static final class Gota extends TextureSheetParticle {
      Gota(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
         super(level, x, y, z);
         this.xd = xd;
         this.yd = yd;
         this.zd = zd;
         // Full gravity and collision make the drop fall and land, and friction 0.985 damps its
         // velocity each tick.
         this.gravity = 1.0F;
         this.friction = 0.985F;
         this.lifetime = 50 + this.random.nextInt(30);
         this.quadSize = 0.07F + this.random.nextFloat() * 0.09F;
         this.hasPhysics = true;
         this.pickSprite(sprites);
      }

      public void tick() {
         super.tick();
         // On landing, the drop's age jumps to ten ticks before its end unless it is already
         // closer, so it vanishes shortly after touching the ground.
         if (this.onGround && this.age < this.lifetime - 10) {
            this.age = this.lifetime - 10;
         }

      }

      public ParticleRenderType getRenderType() {
         return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
      }

      static record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
         public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xAux, double yAux, double zAux) {
            // The event's velocity arguments become the drop's initial velocity.
            return new Gota(level, x, y, z, xAux, yAux, zAux, this.sprites);
         }
      }
   }
}
