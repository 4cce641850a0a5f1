/*
 * Defines a fire-immune variant of Slime that refuses to spawn on peaceful difficulty. Its size
 * sets its armor and its jump height, and it also jumps less often, hits harder, uses flame
 * particles and magma-cube sounds. Size-dependent values are read through getSize when needed or
 * set inside setSize. createInstance supplies new instances of this same class wherever the Slime
 * base asks for one.
 */
package app.render;

import javax.annotation.Nullable;

public class FireJumper extends Slime {

	public FireJumper(World worldIn) {
		super(worldIn);
		fireImmune = true;
	}

	public static void registerFixes(DataFixer fixer) {
		MobEntity.registerFixesMob(fixer, FireJumper.class);
	}

	protected void registerAttributes() {
		super.registerAttributes();
		this.getAttribute(Attributes.MOVEMENT_SPEED)
				.setBaseValue(0.20000000298023224D);
	}

	/**
	 * Spawning here depends only on difficulty, not on light level, so any setting except peaceful
	 * passes.
	 */
	public boolean getCanSpawnHere() {
		return world.getDifficulty() != Difficulty.PEACEFUL;
	}

	/**
	 * A location passes only when the bounding box overlaps no other entity, no block collision
	 * boxes and no liquid.
	 */
	public boolean isValidSpawnLocation() {
		return world.checkNoEntityCollision(this.getBoundingBox(),
				this)
				&& world
						.getCollisionBoxes(this, this.getBoundingBox())
						.isEmpty()
				&& !world.containsAnyLiquid(this.getBoundingBox());
	}

	/**
	 * Calling super first lets Slime apply the new size before armor is derived from it at three
	 * points per size step, e.g. size 4 gives armor 12.
	 */
	protected void setSize(int size, boolean resetHealth) {
		super.setSize(size, resetHealth);
		this.getAttribute(Attributes.ARMOR)
				.setBaseValue((double) (size * 3));
	}

	public int getBrightnessForRender() {
		return 15728880;
	}

	public float getEyeHeightScale() {
		return 1.0F;
	}

	public boolean canBeRidden() {
		return false;
	}

	/**
	 * Four times the base delay, e.g. a base delay of 10 ticks becomes 40.
	 */
	protected int getJumpDelay() {
		return super.getJumpDelay() * 4;
	}

	/**
	 * Multiplying by 0.9 on each call makes the squish decay geometrically toward zero.
	 */
	protected void decreaseSquish() {
		this.targetSquish *= 0.9F;
	}

	/**
	 * Causes this entity to do an upwards motion (jumping).
	 */
	protected void jump() {
		// Jump height grows with size, e.g. size 1 gives 0.52 and size 4 gives 0.82.
		this.motionY = (double) (0.42F + (float) this.getSize() * 0.1F);
		this.isAirBorne = true;
	}

	protected void jumpSmall() {
		// Same shape as jump at about half strength, e.g. size 4 gives 0.22 + 0.2 = 0.42.
		this.motionY = (double) (0.22F + (float) this.getSize() * 0.05F);
		this.isAirBorne = true;
	}

	public void setDimensions(float width, float height) {
	}

	protected boolean canDamagePlayer() {
		return true;
	}

	protected int getAttackStrength() {
		// Two points more than the Slime base computes.
		return super.getAttackStrength() + 2;
	}

	protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
		return this.isSmall() ? SoundEvents.MAGMA_CUBE_HURT_SMALL
				: SoundEvents.MAGMA_CUBE_HURT_BIG;
	}

	protected SoundEvent getAmbientSound() {
		return this.isSmall() ? SoundEvents.MAGMA_CUBE_DEATH_SMALL
				: SoundEvents.MAGMA_CUBE_DEATH_BIG;
	}

	protected SoundEvent getJumpSound() {
		return this.isSmall() ? SoundEvents.MAGMA_CUBE_JUMP_SMALL
				: SoundEvents.MAGMA_CUBE_JUMP_BIG;
	}

	protected SoundEvent getSquishSound() {
		return SoundEvents.SLIME_SQUISH;
	}

	@Override
	protected Slime createInstance() {
		return new FireJumper(world);
	}

	@Override
	protected EnumParticleTypes getParticleType() {
		return EnumParticleTypes.FLAME;
	}

	@Override
	protected @Nullable ResourceLocation getLootTable() {
		return this.isSmall() ? LootTables.ENTITIES_MAGMA_CUBE
				: LootTables.ENTITIES_SLIME;
	}
}
