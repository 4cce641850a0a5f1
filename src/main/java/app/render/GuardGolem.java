/*
 * Defines a large guard mob that looks up the nearest village on a timer, keeps its home inside
 * it, and targets zombie-predicate mobs while sparing creepers. A melee hit or a change to raising
 * sets a local timer and broadcasts an entity status byte. handleStatus applies the same byte on
 * the receiving side, and updateMovement counts the timers down on both sides. A player-created
 * flag, held in bit 0 of a synced byte and saved to NBT, stops the golem from targeting players
 * and skips the village reputation penalty on death.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class GuardGolem extends SilentMob {
    
    /**
     * Synced byte whose bit 0 holds the player-created flag; setPlayerCreated leaves the other
     * bits untouched.
     */
    protected static final DataParameter<Byte> PLAYER_CREATED = AttributeMap.createKey(GuardGolem.class,
            DataSerializers.BYTE);
    /**
     * Ticks left until the next nearest-village lookup in updateAI.
     */
    private int villageSearchTimer;
    /**
     * Village found by the latest lookup, or null; onDeath adjusts reputation only when this is
     * set.
     */
    @Nullable
    Village village;
    /**
     * Counts down from 10 after a hit, while raiseTimer counts down from 400 after raising starts;
     * both stop at zero.
     */
    private int attackTimer;
    private int raiseTimer;

    public GuardGolem(World worldIn) {
        super(worldIn);
        setSize(1.4f, 2.7f);
    }

    @Override
    protected void initGoals() {
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0d, true));
        goalSelector.addGoal(2, new MoveTowardsTargetGoal(this, 0.9d, 32.0f));
        goalSelector.addGoal(3, new MoveThroughVillageGoal(this, 0.6d, true));
        goalSelector.addGoal(4, new WanderToPositionGoal2(this, 1.0d));
        goalSelector.addGoal(5, new VillageVisitGoal(this));
        goalSelector.addGoal(6, new WanderAvoidWaterGoal(this, 0.6d));
        goalSelector.addGoal(7, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 6.0f));
        goalSelector.addGoal(8, new RandomFlightGoal(this));
        targetSelector.addGoal(1, new DefendVillageTargetGoal(this));
        targetSelector.addGoal(2, new HurtByTargetGoal(this, false));
        // Accepts mobs matched by the zombie predicate except creepers; null candidates are
        // rejected before the predicate runs.
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, MobEntity.class, 10, false, true, new Predicate<MobEntity>() {

            public boolean isValidTarget(@Nullable MobEntity target) {
                return target != null && ZombiePredicates.selectableZombiePredicate.apply(target)
                        && !(target instanceof Creeper);
            }

            @Override
            public boolean apply(@Nullable MobEntity entity) {
                return isValidTarget(entity);
            }
        }));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Registered as 0, so a new golem starts out not player-created.
        dataManager.register(PLAYER_CREATED, Byte.valueOf((byte) 0));
    }

    @Override
    protected void updateAI() {
        // The pre-decrement means a golem whose timer is still 0 searches on its first AI tick.
        if (--villageSearchTimer <= 0) {
            // The next search comes 70 to 119 ticks later.
            villageSearchTimer = 70 + rand.nextInt(50);
            village = world.getVillageCollection().getNearestVillage(new BlockPos(this), 32);

            if (village == null) {
                resetVillageSearch();
            } else {
                // Home radius is 60% of the village radius, truncated, e.g. radius 32 gives 19.
                setHomePosAndDistance(village.getCenter(), (int) (village.getRadius() * 0.6f));
            }
        }
        super.updateAI();
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0d);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25d);
        getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1.0d);
    }

    @Override
    protected int adjustValue(int value) {
        return value;
    }

    @Override
    protected void attackMonster(Entity target) {
        // Each call has one chance in twenty to retarget a zombie-predicate mob that is not a
        // creeper, and the base handling runs either way.
        if (target instanceof ZombiePredicates && !(target instanceof Creeper) && getRandom().nextInt(20) == 0) {
            setAttackTarget((LivingEntity) target);
        }
        super.attackMonster(target);
    }

    @Override
    public void updateMovement() {
        super.updateMovement();
        if (attackTimer > 0) {
            --attackTimer;
        }
        if (raiseTimer > 0) {
            --raiseTimer;
        }
        // Particles appear only when the horizontal speed squared exceeds the threshold, and then
        // on about one tick in five.
        if (motionX * motionX + motionZ * motionZ > 2.500000277905201E-7d
                && rand.nextInt(5) == 0) {
            int x = MathHelper.floor(posX);
            // Samples the block just below the feet, so the particles take their look from the
            // ground being walked on.
            int y = MathHelper.floor(posY - 0.20000000298023224d);
            int z = MathHelper.floor(posZ);
            BlockState blockState = world
                    .getBlockState(new BlockPos(x, y, z));
            // Air produces nothing; other blocks give crack particles spread across the golem's
            // width at its feet, carrying the block's state id.
            if (blockState.getMaterial() != Block2.AIR) {
                world.spawnParticle(EnumParticleTypes.BLOCK_CRACK,
                        posX + (rand.nextFloat() - 0.5d) * width, getBoundingBox().minY + 0.1d,
                        posZ + (rand.nextFloat() - 0.5d) * width, 4.0d * (rand.nextFloat() - 0.5d),
                        0.5d, (rand.nextFloat() - 0.5d) * 4.0d, Block.getStateId(blockState));
            }
        }
    }

    @Override
    public boolean canTargetType(Class<? extends LivingEntity> c) {
        // Player-created golems never target player classes, and creepers are never targeted;
        // every other class defers to the superclass.
        if (isPlayerCreated() && AbstractPlayerEntity.class.isAssignableFrom(c)) {
            return false;
        }
        return c == Creeper.class ? false : super.canTargetType(c);
    }

    public static void registerFixes(DataFixer fixer) {
        MobEntity.registerFixesMob(fixer, GuardGolem.class);
    }

    @Override
    public void writeNBT(CompoundTag compound) {
        super.writeNBT(compound);
        compound.setBoolean("PlayerCreated", isPlayerCreated());
    }

    @Override
    public void readNBT(CompoundTag compound) {
        super.readNBT(compound);
        setPlayerCreated(compound.getBoolean("PlayerCreated"));
    }

    @Override
    public boolean attackTarget(Entity target) {
        attackTimer = 10;
        // Status 4 lets handleStatus on the other side start the same 10-tick attack timer and
        // play the attack sound.
        world.setEntityState(this, (byte) 4);
        // Damage is 7 plus 0 to 14, so 7 to 21 per hit; a successful hit also adds 0.4 to the
        // target's upward motion.
        boolean attacked = target.attackFrom(DamageSource.causeMobDamage(this), (7 + rand.nextInt(15)));
        if (attacked) {
            target.motionY += 0.4000000059604645d;
            onDamageAssist(this, target);
        }
        playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0f, 1.0f);
        return attacked;
    }

    @Override
    public void handleStatus(byte status) {
        // Each recognised status returns without calling super: 4 mirrors attackTimer from
        // attackTarget, and 11 and 34 mirror raiseTimer from setRaising; any other byte goes to
        // the superclass.
        if (status == 4) {
            attackTimer = 10;
            playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0f, 1.0f);
            return;
        } else if (status == 11) {
            raiseTimer = 400;
            return;
        } else if (status == 34) {
            raiseTimer = 0;
            return;
        }
        super.handleStatus(status);
    }

    public Village getVillage() {
        return village;
    }

    public int getAttackTimer() {
        return attackTimer;
    }

    /**
     * Sets the local timer and sends status 11 or 34, so handleStatus applies the same value on
     * the other side.
     */
    public void setRaising(boolean raising) {
        if (raising) {
            raiseTimer = 400;
            world.setEntityState(this, (byte) 11);
        } else {
            raiseTimer = 0;
            world.setEntityState(this, (byte) 34);
        }
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.IRON_GOLEM_IDLE;
    }

    @Override
    protected void playStepSound(BlockPos pos, Block blockIn) {
        playSound(SoundEvents.IRON_GOLEM_STEP, 1.0f, 1.0f);
    }

    @Override
    @Nullable
    protected ResourceLocation getLootTable() {
        return LootTables.ENTITIES_IRON_GOLEM;
    }

    public int getRaiseTimer() {
        return raiseTimer;
    }

    public boolean isPlayerCreated() {
        return (dataManager.get(PLAYER_CREATED).byteValue() & 1) != 0;
    }

    public void setPlayerCreated(boolean playerCreated) {
        byte byteValue = dataManager.get(PLAYER_CREATED).byteValue();
        if (playerCreated) {
            dataManager.set(PLAYER_CREATED, Byte.valueOf((byte) (byteValue | 1)));
        } else {
            // Masking with -2 clears bit 0 only, e.g. binary 11 becomes 10.
            dataManager.set(PLAYER_CREATED, Byte.valueOf((byte) (byteValue & -2)));
        }
    }

    @Override
    public void onDeath(DamageSource source) {
        // Reputation drops by 5 only when the golem is not player-created, knows a village and has
        // a recorded attacking player.
        if (!isPlayerCreated() && attackingPlayer != null && village != null) {
            village.modifyPlayerReputation(attackingPlayer.getName(), -5);
        }
        super.onDeath(source);
    }
}
