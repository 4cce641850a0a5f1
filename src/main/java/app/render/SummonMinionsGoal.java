/*
 * While a player is within 10 blocks of an EvokerEntity, each updateTask resets its casting, tame
 * and spell state, adds a lightning entity at its position, and spawns a group. The group is one
 * SkeletonEntity summoned to the mob plus three new EvokerEntity instances, each with its own
 * SkeletonEntity. Spawning happens inside updateTask, so every update while the goal runs adds
 * another group.
 */
package app.render;

public class SummonMinionsGoal extends AIBase
{
    private final EvokerEntity mob;
    
    public SummonMinionsGoal(EvokerEntity mob)
    {
        this.mob = mob;
    }

    @Override
    public boolean shouldExecute()
    {
        return this.mob.world.isAnyPlayerWithinRangeAt(this.mob.posX, this.mob.posY, this.mob.posZ, 10.0D);
    }

    @Override
    public void updateTask()
    {
        DifficultyInstance difficultyinstance = this.mob.world.getDifficultyForLocation(new BlockPos(this.mob));
        this.mob.setCasting(false);
        this.mob.setTame(true);
        this.mob.setSpellTicks(0);
        this.mob.world.addWeatherEffect(new LightningBoltEntity(this.mob.world, this.mob.posX, this.mob.posY, this.mob.posZ, true));
        // The first SkeletonEntity is placed at the mob's position and given the mob as its
        // summoner.
        SkeletonEntity vindicatorentity = this.spawnVindicator(difficultyinstance, this.mob);
        vindicatorentity.setSummoner(this.mob);

        for (int i = 0; i < 3; ++i)
        {
            AbstractHorse evokerentity = this.spawnEvoker(difficultyinstance);
            SkeletonEntity vindicatorentity1 = this.spawnVindicator(difficultyinstance, evokerentity);
            vindicatorentity1.setSummoner(evokerentity);
            // Each new evoker is pushed sideways by Gaussian amounts scaled by 0.5 on x and z, so
            // the three spread out from their shared spawn point.
            evokerentity.addVelocity(this.mob.getRandom().nextGaussian() * 0.5D, 0.0D, this.mob.getRandom().nextGaussian() * 0.5D);
        }
    }

    /**
     * Creates an EvokerEntity at the mob's position with 60 lifeTicks, marks it persistent and
     * tame with spell ticks reset, adds it to the world, and returns it through its AbstractHorse
     * type.
     */
    private AbstractHorse spawnEvoker(DifficultyInstance difficulty)
    {
        EvokerEntity evokerentity = new EvokerEntity(this.mob.world);
        evokerentity.finalizeSpawn(difficulty, null);
        evokerentity.setPosition(this.mob.posX, this.mob.posY, this.mob.posZ);
        evokerentity.lifeTicks = 60;
        evokerentity.setPersistent();
        evokerentity.setTame(true);
        evokerentity.setSpellTicks(0);
        evokerentity.world.spawnEntity(evokerentity);
        return evokerentity;
    }

    private SkeletonEntity spawnVindicator(DifficultyInstance difficulty, AbstractHorse owner)
    {
        SkeletonEntity vindicatorentity = new SkeletonEntity(owner.world);
        vindicatorentity.finalizeSpawn(difficulty, null);
        vindicatorentity.setPosition(owner.posX, owner.posY, owner.posZ);
        vindicatorentity.lifeTicks = 60;
        vindicatorentity.setPersistent();

        // A helmet is added only when finalizeSpawn left the head slot empty, so the slot holds an
        // item before the enchant step below.
        if (vindicatorentity.getItemBySlot(EquipmentSlot.HEAD).isEmpty())
        {
            vindicatorentity.setItemBySlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        }

        // The enchant level is 5 plus clamped difficulty times a roll of 0 to 17, truncated.
        // Difficulty 0.5 with a roll of 10 gives 5 + 5 = 10; at difficulty 0 the level is always
        // 5.
        vindicatorentity.setItemBySlot(EquipmentSlot.MAINHAND, ItemStackUtil.enchantItem(vindicatorentity.getRandom(), vindicatorentity.getMainHandItem(), (int)(5.0F + difficulty.getClampedDifficulty() * (float)vindicatorentity.getRandom().nextInt(18)), false));
        // The head item gets its own roll, so its level can differ from the weapon's.
        vindicatorentity.setItemBySlot(EquipmentSlot.HEAD, ItemStackUtil.enchantItem(vindicatorentity.getRandom(), vindicatorentity.getItemBySlot(EquipmentSlot.HEAD), (int)(5.0F + difficulty.getClampedDifficulty() * (float)vindicatorentity.getRandom().nextInt(18)), false));
        
        vindicatorentity.world.spawnEntity(vindicatorentity);
        return vindicatorentity;
    }
}
