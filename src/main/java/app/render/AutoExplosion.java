package app.render;

import java.util.List;

import ru.ntfhack.obfuscator.annotations.FlowObfuscation;

@Module.ModuleInfo(
        name = "AutoExplosion",
        description = "Auto Explosion",
        category = "Автоматически ставит и взрывает кристалл после установки обсидиана",
        categoryType = ModuleCategory.COMBAT
)
public class AutoExplosion extends Module {
    private final BooleanProperty noSelfExplode = new BooleanProperty("Не взрывать себя", false);
    private CrystalEntity targetCrystal;
    private BlockPos pos;
    private int delayTicks;
    private boolean needSlotSwitch;
    private boolean needRotation;

    public AutoExplosion() {
        this.addProperties(noSelfExplode);
    }

    // 0 also stands for a crystal held in the offhand
    private static int findCrystalSlot(boolean onlyHotbar) {
        if (mc.player.getOffHandItem().getItem() == Items.END_CRYSTAL) {
            return 0;
        } else {
            for (int slot = 0; slot < (onlyHotbar ? 9 : 36); slot++) {
                if (mc.player.inventory.getStackInSlot(slot).getItem() == Items.END_CRYSTAL) {
                    return slot;
                }
            }

            return -1;
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            this.reset();
        }

        super.onDisable(module);
    }

    private void reset() {
        this.delayTicks = 0;
        this.pos = null;
        this.targetCrystal = null;
        this.needRotation = false;
        RotationEvent.yawChanged = false;
    }

    private EnumFacing getPlaceFacing(boolean blocksAround, BlockPos pos) {
        RayTraceResult rayTraceResult = mc.world.rayTraceBlocks(
                new Vec3d(
                        mc.player.posX,
                        mc.player.posY + (double) mc.player.getEyeHeight(),
                        mc.player.posZ
                ),
                new Vec3d(
                        (double) pos.getX() + 0.5, (double) pos.getY() - 0.5, (double) pos.getZ() + 0.5
                )
        );
        if (pos.getY() == 255) {
            return EnumFacing.DOWN;
        } else if (blocksAround) {
            return rayTraceResult != null && rayTraceResult.sideHit != null ? rayTraceResult.sideHit : EnumFacing.UP;
        } else {
            return EnumFacing.UP;
        }
    }

    private EnumFacing getFacing() {
        return mc.objectMouseOver.sideHit == null ? this.getPlaceFacing(true, this.pos) : mc.objectMouseOver.sideHit;
    }

    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    @Override
    public void onEvent(Event event) {
        if (event instanceof RotationEvent rotationEvent) {
            if (rotationEvent.getPhase() != RotationEvent.RotationPhase.PRE) {
                return;
            }

            if (this.pos == null || !this.needRotation) {
                return;
            }

            EnumFacing placeSide = this.getFacing();
            float[] rotations = AimAssist.getAnglesToBlock(placeSide, this.pos);
            RotationEvent.yawChanged = true;
            rotationEvent.setYaw(rotations[0]);
            rotationEvent.setPitch(rotations[1]);
            rotationEvent.setRawYaw(rotations[0]);
            rotationEvent.setRawPitch(rotations[1]);
            this.needRotation = false;
        }

        if (event instanceof PositionEvent positionEvent) {
            BlockPos targetPos = positionEvent.getPos();
            double x = targetPos.getX();
            double y = targetPos.getY();
            double z = targetPos.getZ();
            AxisAlignedBB area = new AxisAlignedBB(x, y, z, x + 1.0, y + 2.0, z + 1.0);
            List<Entity> entitiesInArea = mc.world.getEntitiesWithinAABB(null, area);
            BlockPos abovePos = targetPos.up();
            boolean hasBlockAbove = !mc.world.isAirBlock(abovePos)
                    && !TargetScanner.getBlockAt(abovePos).isReplaceable(mc.world, abovePos);
            if (this.findCrystalSlot(false) != -1 && entitiesInArea.isEmpty() && !hasBlockAbove) {
                this.pos = targetPos;
                this.needSlotSwitch = true;
                this.needRotation = true;
            }
        }

        if (event instanceof WorldJoinEvent) {
            if (this.pos == null) {
                return;
            }

            if (this.needSlotSwitch) {
                int crystalSlot = this.placeCrystal();
                if (crystalSlot > 8) {
                    mc.playerController.swapToSlot(crystalSlot);
                }

                this.needSlotSwitch = false;
            }

            if (this.delayTicks > 0) {
                // the delay runs in real time, so it is scaled by the game timer
                this.delayTicks = (int) ((float) this.delayTicks - 1.0F / mc.timer.speed);
                return;
            }

            mc.world
                    .getEntitiesWithinAABB(
                            null,
                            new AxisAlignedBB(
                                    this.pos.getX(),
                                    this.pos.getY(),
                                    this.pos.getZ(),
                                    this.pos.getX() + 1.0,
                                    this.pos.getY() + 2.0,
                                    this.pos.getZ() + 1.0
                            )
                    )
                    .stream()
                    .filter(entity -> entity instanceof CrystalEntity)
                    .forEach(entity -> {
                        double verticalDiff = mc.player.posY - entity.posY;
                        double horizontalDist = mc.player.horizontalDistanceTo(entity);
                        int maxDist = verticalDiff < -4.0 ? 4 : (horizontalDist > 2.8 && verticalDiff < -3.0 ? 4 : 5);
                        boolean canHit = (verticalDiff < 0.0 && mc.player.onGround)
                                || !this.noSelfExplode.getValue()
                                || mc.player.getOffHandItem().getItem() instanceof SkullItem
                                || mc.player.isCreative();
                        if (mc.player.distanceTo(entity) <= (float) maxDist
                                && this.delayTicks == 0
                                && mc.player.canEntityBeSeen(entity)
                                && canHit) {
                            mc.playerController.attackEntity(mc.player, entity);
                            mc.player.swingArm(Hand2.MAIN_HAND);
                            this.targetCrystal = (CrystalEntity) entity;
                        }
                    });
        }

        if (event instanceof PacketEvent packetEvent) {
            if (packetEvent.getDirection() != PacketEvent.PacketDirection.RECEIVE) {
                return;
            }

            if (packetEvent.getPacket() instanceof IntArrayPacket intArrayPacket) {
                for (int entityId : intArrayPacket.getValues()) {
                    Entity crystalCandidate = mc.world.getEntityByID(entityId);
                    if (crystalCandidate instanceof CrystalEntity && crystalCandidate.equals(this.targetCrystal)) {
                        this.pos = null;
                        RotationEvent.yawChanged = false;
                    }
                }
            }
        }
    }

    private int placeCrystal() {
        int previousSlot = mc.player.inventory.currentItem;
        boolean crystalOffhand = mc.player.getOffHandItem().getItem() == Items.END_CRYSTAL;
        int hotbarSlot = findCrystalSlot(true);
        if (hotbarSlot != -1) {
            if (!crystalOffhand) {
                mc.player.inventory.currentItem = hotbarSlot;
            }

            this.attemptPlace(crystalOffhand);
            mc.player.inventory.currentItem = previousSlot;
            return hotbarSlot;
        }

        int inventorySlot = findCrystalSlot(false);
        if (inventorySlot != -1) {
            mc.playerController.swapToSlot(inventorySlot);
            this.attemptPlace(crystalOffhand);
            mc.player.inventory.currentItem = previousSlot;
            return inventorySlot;
        }

        return -1;
    }

    private void attemptPlace(boolean offhandPlacement) {
        if (this.tryPlaceBlock(
                mc.player, mc.world, this.pos, this.getFacing(), mc.objectMouseOver.hitVec, offhandPlacement ? Hand2.OFF_HAND : Hand2.MAIN_HAND
        ) == ActionResult.SUCCESS) {
            this.delayTicks = (int) ((float) (ModUtils.isStorm() ? (offhandPlacement ? 3 : 11) : 0) * mc.timer.speed);
        }
    }

    private ActionResult tryPlaceBlock(
            LocalPlayer playerEntity,
            Viewer world,
            BlockPos blockPos,
            EnumFacing facing,
            Vec3d vec3d,
            Hand2 hand
    ) {
        mc.playerController.syncCurrentPlayItem();
        ItemStack heldStack = playerEntity.getHeldItem(hand);
        float relativeX = (float) (vec3d.x - (double) blockPos.getX());
        float relativeY = (float) (vec3d.y - (double) blockPos.getY());
        float relativeZ = (float) (vec3d.z - (double) blockPos.getZ());
        boolean blockActivated = false;
        if (!mc.world.getWorldBorder().contains(blockPos)) {
            return ActionResult.FAIL;
        }

        if (mc.playerController.getCurrentGameType() != GameType.SPECTATOR) {
            BlockState targetState = world.getBlockState(blockPos);
            if ((!playerEntity.isSneaking() || playerEntity.getMainHandItem().isEmpty() && playerEntity.getOffHandItem().isEmpty())
                    && targetState.getBlock().onBlockActivated(world, blockPos, targetState, playerEntity, hand, facing, relativeX, relativeY, relativeZ)) {
                blockActivated = true;
            }

            if (!blockActivated && heldStack.getItem() instanceof BlockItemTooltip blockItem
                    && !blockItem.canPlace(world, blockPos, facing, playerEntity, heldStack)) {
                return ActionResult.FAIL;
            }
        }

        mc.player
                .connection
                .sendPacket(new ParticlePacket(blockPos, facing, hand, relativeX, relativeY, relativeZ));
        if (heldStack.getItem() != Items.END_CRYSTAL) {
            return ActionResult.FAIL;
        }

        if (blockActivated || mc.playerController.getCurrentGameType() == GameType.SPECTATOR) {
            return ActionResult.SUCCESS;
        }

        if (heldStack.isEmpty()) {
            return ActionResult.PASS;
        }

        if (playerEntity.getCooldownTracker().hasCooldown(heldStack.getItem())) {
            return ActionResult.PASS;
        }

        if (heldStack.getItem() instanceof BlockItemTooltip && !playerEntity.isMayBuild()) {
            Block placingBlock = ((BlockItemTooltip) heldStack.getItem()).getBlock();
            if (placingBlock instanceof AbstractTileBlock || placingBlock instanceof BlockProperties) {
                return ActionResult.FAIL;
            }
        }

        if (mc.playerController.getCurrentGameType().isCreative()) {
            int meta = heldStack.getMetadata();
            int size = heldStack.getCount();
            ActionResult result = heldStack.onItemUse(playerEntity, world, blockPos, hand, facing, relativeX, relativeY, relativeZ);
            heldStack.setItemDamage(meta);
            heldStack.setCount(size);
            return result;
        }

        return heldStack.onItemUse(playerEntity, world, blockPos, hand, facing, relativeX, relativeY, relativeZ);
    }
}
