/*
 * Defines a thrown snowball that on impact damages any entity it hits, crediting its shooter, with
 * 3 damage to a Blaze and 0 to anything else. On the server it then broadcasts status 3 and
 * removes itself, and handleStatus turns that status into eight snowball particles.
 */
package app.render;

public class Snowball extends AbstractArrow2 {
   public Snowball(World world) {
      super(world);
   }

   public Snowball(World world, LivingEntity thrower) {
      super(world, thrower);
   }

   public Snowball(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   public static void registerEntity(DataFixer dataFixer) {
      AbstractArrow2.registerFixes(dataFixer, "Snowball");
   }

   @Override
   public void handleStatus(byte status) {
      if (status == 3) {
         for (int i = 0; i < 8; i++) {
            this.world.spawnParticle(EnumParticleTypes.SNOWBALL, this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0, new int[0]);
         }
      }
   }

   @Override
   protected void onImpact(RayTraceResult hit) {
      // Damage is applied on both sides; only the status broadcast and removal wait for the
      // server.
      if (hit.entityHit != null) {
         int damage = 0;
         if (hit.entityHit instanceof Blaze) {
            damage = 3;
         }

         hit.entityHit.attackFrom(DamageSource.thrownBy(this, this.getShooter()), damage);
      }

      if (!this.world.isRemote) {
         this.world.setEntityState(this, (byte)3);
         this.remove();
      }
   }
}
