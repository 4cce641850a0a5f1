/*
 * Drives a breeding animal toward a partner and breeds the two once the partner has stayed close
 * long enough. While the mob is in love, shouldExecute asks findMate for the closest animal of
 * mateClass it can mate with and keeps it in mate. updateTask and shouldContinueExecuting then
 * rely on that field, and resetTask clears it along with the tick counter. Breeding happens in
 * breed(), which spawns the child, clears both parents' love state, shows hearts and may drop
 * experience.
 */
package app.render;

import java.util.List;
import java.util.Random;

public class BreedGoal extends AIBase
{
    private final BreedingAnimal mob;
    private final Class<? extends BreedingAnimal> mateClass;
    World serverWorld;
    private BreedingAnimal mate;
    int ticks;
    double speed;

    public BreedGoal(BreedingAnimal mob, double speed)
    {
        // Defaults mateClass to the mob's own runtime class, so the search only finds animals of
        // that class.
        this(mob, speed, mob.getClass());
    }

    public BreedGoal(BreedingAnimal mob, double speed, Class<? extends BreedingAnimal> mateClass)
    {
        this.mob = mob;
        // The world is read once here and reused for entity searches and spawning.
        serverWorld = mob.world;
        this.mateClass = mateClass;
        this.speed = speed;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute()
    {
        if (!mob.isInLove())
        {
            return false;
        }
        else
        {
            mate = findMate();
            return mate != null;
        }
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        // mate is non-null here only because shouldExecute returned true with it set. Once ticks
        // reaches 60 this returns false, so updateTask gets at most one call with ticks at 60.
        return mate.isAlive() && mate.isInLove() && ticks < 60;
    }

    @Override
    public void resetTask()
    {
        mate = null;
        ticks = 0;
    }

    @Override
    public void updateTask()
    {
        mob.getLookControl().setLookAtEntity(mate, 10.0F, mob.getSoftDespawnDistance());
        mob.getNavigator().moveToEntity(mate, speed);
        ++ticks;

        // 9.0 is a squared distance, so the pair must be within 3 blocks when ticks hits 60. If
        // they are farther apart, the goal ends without breeding.
        if (ticks >= 60 && mob.distanceSqToEntity(mate) < 9.0D)
        {
            breed();
        }
    }

    private BreedingAnimal findMate()
    {
        // grow(8) widens the mob's box by 8 blocks on every side before searching.
        List<? extends BreedingAnimal> list = serverWorld.getEntitiesWithinAABB(mateClass, mob.getBoundingBox().grow(8));
        double closestDistance = Double.MAX_VALUE;
        BreedingAnimal closest = null;

        for (BreedingAnimal animal : list)
        {
            // The strict comparison keeps the first of several equally close candidates.
            if (mob.canMateWith(animal) && mob.distanceSqToEntity(animal) < closestDistance)
            {
                closest = animal;
                closestDistance = mob.distanceSqToEntity(animal);
            }
        }

        return closest;
    }

    private void breed()
    {
        AgeableMob childEntity = mob.createChild(mate);

        // A null child skips everything below, so both animals stay in love.
        if (childEntity != null)
        {
            ServerPlayerEntity player = mob.getLoveCause();
            // The love cause of this mob wins, and the mate's is used only when this mob has none.
            if (player == null && mate.getLoveCause() != null)
            {
                player = mate.getLoveCause();
            }
            if (player != null)
            {
                player.addStat(GameState.ANIMALS_BRED);
                CriteriaTriggers.BRED_ANIMALS.trigger(player, mob, mate, childEntity);
            }

            mob.setGrowingAge(6000);
            mate.setGrowingAge(6000);
            mob.resetInLove();
            mate.resetInLove();
            // The child gets -24000 while each parent gets 6000.
            childEntity.setGrowingAge(-24000);
            childEntity.setLocationAndRotation(mob.posX, mob.posY, mob.posZ, 0, 0);
            serverWorld.spawnEntity(childEntity);
            Random rand = mob.getRandom();

            for (int i = 0; i < 7; ++i)
            {
                final double velocityX = rand.nextGaussian() * 0.02D;
                final double velocityY = rand.nextGaussian() * 0.02D;
                final double velocityZ = rand.nextGaussian() * 0.02D;
                // The x and z offsets fall in [-width, width), and y runs from 0.5 to 0.5 + height
                // above the mob.
                final double offsetX = rand.nextDouble() * mob.width * 2.0D - mob.width;
                final double offsetY = 0.5D + rand.nextDouble() * mob.height;
                final double offsetZ = rand.nextDouble() * mob.width * 2.0D - mob.width;
                serverWorld.spawnParticle(EnumParticleTypes.HEART, mob.posX + offsetX, mob.posY + offsetY, mob.posZ + offsetZ, velocityX, velocityY, velocityZ, new int[0]);
            }

            // Experience of 1 to 7 points drops only when the doMobLoot rule is true.
            if (serverWorld.getGameRules().getBoolean("doMobLoot"))
            {
                serverWorld.spawnEntity(new ExperienceOrb(serverWorld, mob.posX, mob.posY, mob.posZ, rand.nextInt(7) + 1));
            }
        }
    }
}
