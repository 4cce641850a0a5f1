/*
 * Defines a spellcasting mob that keeps away from players and fights through three spells: fang
 * lines or rings, summoned vexes, and turning blue sheep red. Each spell goal extends SpellTask
 * and supplies its casting time, interval, sounds, spell type and the effect in performSpell.
 * SpellTargetGoal keeps the caster facing its attack target or, failing that, the sheep WololoGoal
 * picked, which is shared through targetSheep. Team checks count its own vexes by their owner, and
 * count unteamed illagers as allies.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.List;

import javax.annotation.Nullable;

public class SpellcastingIllager extends Spellcaster {
    /**
     * Set by WololoGoal.shouldExecute and cleared in its resetTask; SpellTargetGoal looks at it
     * when there is no attack target.
     */
    private SheepEntity targetSheep;

    public SpellcastingIllager(World world) {
        super(world);
        this.setSize(0.6F, 1.95F);
        this.experienceValue = 10;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new SpellcastingIllager.SpellTargetGoal());
        this.goalSelector.addGoal(2, new AvoidEntityGoal(this, AbstractPlayerEntity.class, 8.0F, 0.6D, 1.0D));
        this.goalSelector.addGoal(4, new SpellcastingIllager.SummonVexGoal());
        this.goalSelector.addGoal(5, new SpellcastingIllager.FangAttackGoal());
        this.goalSelector.addGoal(6, new SpellcastingIllager.WololoGoal());
        this.goalSelector.addGoal(8, new WanderGoal(this, 0.6D));
        this.goalSelector.addGoal(9, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtTargetGoal(this, MobEntity.class, 8.0F));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, true, SpellcastingIllager.class));
        this.targetSelector.addGoal(2, (new NearestAttackableTargetGoal(this, AbstractPlayerEntity.class, true)).setMaxUnseenTicks(300));
        this.targetSelector.addGoal(3, (new NearestAttackableTargetGoal(this, Villager.class, false)).setMaxUnseenTicks(300));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, GuardGolem.class, false));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.5D);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(12.0D);
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(24.0D);
    }

    @Override
    protected void registerData() {
        super.registerData();

    }

    public static void registerFixes(DataFixer fixer) {
        MobEntity.registerFixesMob(fixer, SpellcastingIllager.class);
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        super.readEntityFromNBT(compound);

    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        super.writeEntityToNBT(compound);

    }

    @Override
    protected ResourceLocation getLootTable() {
        return LootTables.SPELLCASTER;
    }

    @Override
    protected void updateAITasks() {
        super.updateAITasks();
    }

    @Override
    public void onLivingUpdateHostile() {
        super.onLivingUpdateHostile();
    }

    /**
     * Checked in order: null is never an ally and the mob itself always is, then the base team
     * check decides. A vex counts as an ally when its owner does, by recursion; other illagers are
     * allies only when this mob has no owner info and the other has no team.
     */
    @Override
    public boolean isOnSameTeam(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.isOnSameTeam(entity)) {
            return true;
        } else if (entity instanceof VexEntity) {
            return this.isOnSameTeam(((VexEntity)entity).getOwner());
        } else if (entity instanceof LivingEntity && ((LivingEntity)entity).getMobType() == MobType.ILLAGER) {
            return this.getOwnerInfo() == null && entity.getTeam() == null;
        } else {
            return false;
        }
    }

    @Override
    protected SoundEvent getLivingSound() {
        return SoundEvents.ILLAGER_AMBIENT;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ILLAGER_IDLE;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.ILLAGER_HURT;
    }

    void setTargetSheep(@Nullable SheepEntity sheep) {
        this.targetSheep = sheep;
    }

    @Nullable
    SheepEntity getTargetSheep() {
        return this.targetSheep;
    }

    @Override
    protected SoundEvent getSpellSound() {
        return SoundEvents.SPELL_CAST;
    }

    class FangAttackGoal extends SpellTask {
        FangAttackGoal() {
            super();
        }

        @Override
        protected int getCastingTime() {
            return 40;
        }

        @Override
        protected int getCastingInterval() {
            return 100;
        }

        @Override
        protected void performSpell() {
            LivingEntity target = SpellcastingIllager.this.getAttackTarget();
            // Fangs search for ground from the lower of the two foot heights up to one above the
            // higher one, so uneven ground between caster and target still finds a floor.
            double minY = Math.min(target.posY, SpellcastingIllager.this.posY);
            double maxY = Math.max(target.posY, SpellcastingIllager.this.posY) + 1.0D;
            float angle = (float) MathHelper.atan2(target.posZ - SpellcastingIllager.this.posZ, target.posX - SpellcastingIllager.this.posX);
            // Squared distance 9 is 3 blocks: a close target gets rings around the caster, a
            // farther one a line toward it.
            if (SpellcastingIllager.this.distanceSqToEntity(target) < 9.0D) {
                // Inner ring of five fangs 1.5 blocks out, 0.4π (72°) apart starting at the
                // target's bearing, all without delay.
                for (int i = 0; i < 5; ++i) {
                    float fangAngle = angle + (float) i * 3.1415927F * 0.4F;
                    this.spawnFang(SpellcastingIllager.this.posX + MathHelper.cos(fangAngle) * 1.5D, SpellcastingIllager.this.posZ + MathHelper.sin(fangAngle) * 1.5D, minY, maxY, fangAngle, 0);
                }

                // Outer ring of eight fangs 2.5 blocks out, 45° apart and turned a further 72°,
                // each with delay 3.
                for (int i = 0; i < 8; ++i) {
                    float fangAngle = angle + (float) i * 3.1415927F * 2.0F / 8.0F + 1.2566371F;
                    this.spawnFang(SpellcastingIllager.this.posX + MathHelper.cos(fangAngle) * 2.5D, SpellcastingIllager.this.posZ + MathHelper.sin(fangAngle) * 2.5D, minY, maxY, fangAngle, 3);
                }
            } else {
                // Line of sixteen fangs at 1.25, 2.5 and on up to 20 blocks toward the target; the
                // i-th has delay i, so they rise one after another outward.
                for (int i = 0; i < 16; ++i) {
                    double distance = 1.25D * (double) (i + 1);
                    this.spawnFang(SpellcastingIllager.this.posX + MathHelper.cos(angle) * distance, SpellcastingIllager.this.posZ + MathHelper.sin(angle) * distance, minY, maxY, angle, 1 * i);
                }
            }

        }

        /**
         * Uses the first cell on the way down that is not a full cube and rests on one; the search
         * ends one block below floor(minY), and if no such cell is found no fang is spawned.
         */
        private void spawnFang(double x, double z, double minY, double maxY, float yaw, int delay) {
            BlockPos pos = new BlockPos(x, maxY, z);
            boolean found = false;
            double yOffset = 0.0D;

            // Walk down from maxY to the first free block resting on a solid one
            do {
                if (!SpellcastingIllager.this.world.isBlockNormalCube(pos, true) && SpellcastingIllager.this.world.isBlockNormalCube(pos.down(), true)) {
                    // A non-air cell raises the fang to the top of its collision box; air leaves
                    // the offset at 0.
                    if (!SpellcastingIllager.this.world.isAirBlock(pos)) {
                        AxisAlignedBB collisionBox = SpellcastingIllager.this.world.getBlockState(pos).getCollisionBox(SpellcastingIllager.this.world, pos);
                        if (collisionBox != null) {
                            yOffset = collisionBox.maxY;
                        }
                    }

                    found = true;
                    break;
                }

                pos = pos.down();
            } while(pos.getY() >= MathHelper.floor(minY) - 1);

            if (found) {
                EvokerFangs fangs = new EvokerFangs(SpellcastingIllager.this.world, x, (double) pos.getY() + yOffset, z, yaw, delay, SpellcastingIllager.this);
                SpellcastingIllager.this.world.spawnEntity(fangs);
            }

        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.FANGS_SPELL;
        }

        @Override
        protected SpellType getSpellType() {
            return SpellType.FANGS;
        }
    }

    class SpellTargetGoal extends SpellcastingAI {
        SpellTargetGoal() {
            super();
        }

        @Override
        public void updateTask() {
            // The attack target wins over the sheep; with neither, the look control is not
            // touched.
            if (SpellcastingIllager.this.getAttackTarget() != null) {
                SpellcastingIllager.this.getLookControl().setLookAtEntity(SpellcastingIllager.this.getAttackTarget(), SpellcastingIllager.this.getSoftDespawnAge(), SpellcastingIllager.this.getSoftDespawnDistance());
            } else if (SpellcastingIllager.this.getTargetSheep() != null) {
                SpellcastingIllager.this.getLookControl().setLookAtEntity(SpellcastingIllager.this.getTargetSheep(), SpellcastingIllager.this.getSoftDespawnAge(), SpellcastingIllager.this.getSoftDespawnDistance());
            }

        }
    }

    class SummonVexGoal extends SpellTask {
        SummonVexGoal() {
            super();
        }

        @Override
        public boolean shouldExecute() {
            if (!super.shouldExecute()) {
                return false;
            } else {
                // The more vexes already nearby, the less likely another summon
                int vexCount = SpellcastingIllager.this.world.getEntitiesWithinAABB(VexEntity.class, SpellcastingIllager.this.getBoundingBox().expand(16.0D)).size();
                // nextInt(8) + 1 gives 1 to 8, so with no vexes nearby the cast always passes,
                // with 3 it passes 5 times in 8, and with 8 or more never.
                return SpellcastingIllager.this.rand.nextInt(8) + 1 > vexCount;
            }
        }

        @Override
        protected int getCastingTime() {
            return 100;
        }

        @Override
        protected int getCastingInterval() {
            return 340;
        }

        @Override
        protected void performSpell() {
            for (int i = 0; i < 3; ++i) {
                // Each of the three vexes appears in a 5 by 5 area around the caster's block, one
                // block up.
                BlockPos pos = (new BlockPos(SpellcastingIllager.this)).add(-2 + SpellcastingIllager.this.rand.nextInt(5), 1, -2 + SpellcastingIllager.this.rand.nextInt(5));
                VexEntity vex = new VexEntity(SpellcastingIllager.this.world);
                vex.setLocationAndAngles(pos, 0.0F, 0.0F);
                vex.finalizeSpawn(SpellcastingIllager.this.world.getDifficultyForLocation(pos), null);
                // The owner link lets isOnSameTeam treat the vex as an ally.
                vex.setOwner(SpellcastingIllager.this);
                vex.setBoundOrigin(pos);
                // Lifetime is 20 times 30 to 119, so 600 to 2380 ticks.
                vex.setLifeTicks(20 * (30 + SpellcastingIllager.this.rand.nextInt(90)));
                SpellcastingIllager.this.world.spawnEntity(vex);
            }

        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.SUMMON_VEX_SPELL;
        }

        @Override
        protected SpellType getSpellType() {
            return SpellType.SUMMON_VEX;
        }
    }

    public class WololoGoal extends SpellTask {
        /**
         * Only blue sheep qualify; performSpell turns them red, so a converted sheep drops out of
         * later searches.
         */
        final Predicate<SheepEntity> blueSheepSelector = (sheep) -> {
            return sheep.getFleeceColor() == EnumDyeColor.BLUE;
        };

        public WololoGoal() {
            super();
        }

        @Override
        public boolean shouldExecute() {
            // Does not defer to super.shouldExecute; its own gates are no attack target, not
            // already casting, the cast time reached, mobGriefing on, and a blue sheep within 16
            // blocks horizontally and 4 vertically.
            if (SpellcastingIllager.this.getAttackTarget() != null) {
                return false;
            } else if (SpellcastingIllager.this.isSpellcasting()) {
                return false;
            } else if (SpellcastingIllager.this.ticksAlive < this.nextCastTime) {
                return false;
            } else if (!SpellcastingIllager.this.world.getGameRules().getBoolean("mobGriefing")) {
                return false;
            } else {
                List<SheepEntity> sheep = SpellcastingIllager.this.world.getEntitiesWithinAABB(SheepEntity.class, SpellcastingIllager.this.getBoundingBox().grow(16.0D, 4.0D, 16.0D), this.blueSheepSelector);
                if (sheep.isEmpty()) {
                    return false;
                } else {
                    // A random candidate, not the nearest, becomes the shared target sheep.
                    SpellcastingIllager.this.setTargetSheep(sheep.get(SpellcastingIllager.this.rand.nextInt(sheep.size())));
                    return true;
                }
            }
        }

        @Override
        public boolean continueExecuting() {
            // Ends once the sheep has been cleared or the casting ticks have run out.
            return SpellcastingIllager.this.getTargetSheep() != null && this.castingTicks > 0;
        }

        @Override
        public void resetTask() {
            super.resetTask();
            // Clearing the sheep here lets SpellTargetGoal stop facing it.
            SpellcastingIllager.this.setTargetSheep((SheepEntity)null);
        }

        @Override
        protected void performSpell() {
            SheepEntity sheep = SpellcastingIllager.this.getTargetSheep();
            // The sheep may be dead or cleared by the time the spell fires; then nothing is
            // recoloured.
            if (sheep != null && sheep.isAlive()) {
                sheep.setFleeceColor(EnumDyeColor.RED);
            }

        }

        @Override
        protected int getCastWarmupTime() {
            return 40;
        }

        @Override
        protected int getCastingTime() {
            return 60;
        }

        @Override
        protected int getCastingInterval() {
            return 140;
        }

        @Override
        protected SoundEvent getSpellPrepareSound() {
            return SoundEvents.WOLOLO_SPELL;
        }

        @Override
        protected SpellType getSpellType() {
            return SpellType.WOLOLO;
        }
    }


}
