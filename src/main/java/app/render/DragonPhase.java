/*
 * Runs the scripted stages of a dragon fight as a state machine. Each constant's tick compares an
 * integer i to fixed thresholds and moves the fight on through dragonFight.setPhase. START aims
 * every crystal at (0,128,0), and PREPARING_TO_SUMMON_PILLARS plays event 3001 on chosen values
 * below 100. SUMMONING_PILLARS rebuilds one spike per 40 steps, and SUMMONING_DRAGON plays events
 * until 100, then ends the fight and blows up the crystals. END does nothing, and no phase reads
 * pos.
 */
package app.render;

import java.util.List;
import java.util.Random;

public enum DragonPhase {
    START {
        @Override
        public void tick(ServerWorld world, DragonFight dragonFight, List<CrystalEntity> crystals, int i, BlockPos pos) {
            BlockPos blockpos = new BlockPos(0, 128, 0);

            for (CrystalEntity crystal : crystals) {
                crystal.setBeamTarget(blockpos);
            }

            dragonFight.setPhase(PREPARING_TO_SUMMON_PILLARS);
        }
    },
    PREPARING_TO_SUMMON_PILLARS {
        @Override
        public void tick(ServerWorld world, DragonFight dragonFight, List<CrystalEntity> crystals, int i, BlockPos pos) {
            if (i < 100) {
                // Event 3001 fires at i 0, 50–52 and 95–99; from 100 on the phase changes.
                if (i == 0 || i == 50 || i == 51 || i == 52 || i >= 95) {
                    world.playEvent(3001, new BlockPos(0, 128, 0), 0);
                }
            } else {
                dragonFight.setPhase(SUMMONING_PILLARS);
            }
        }
    },
    SUMMONING_PILLARS {
        @Override
        public void tick(ServerWorld world, DragonFight dragonFight, List<CrystalEntity> crystals, int i, BlockPos pos) {
            int interval = 40;
            // In each 40-step window, the first step (i % 40 == 0) retargets the beams and the
            // last (i % 40 == 39) rebuilds the spike; e.g. i 80 aims at spike 2 and i 119 rebuilds
            // it.
            boolean flag = i % interval == 0;
            boolean flag1 = i % interval == interval - 1;

            if (flag || flag1) {
                // The spike list is fetched again on each of these steps, and i / 40 picks spikes
                // in order.
                EndSpikeGenerator.Spike[] spikes = ShuffledPosDecorator.getPositions(world);
                int spikeIndex = i / interval;

                if (spikeIndex < spikes.length) {
                    EndSpikeGenerator.Spike spike = spikes[spikeIndex];

                    if (flag) {
                        for (CrystalEntity crystal : crystals) {
                            crystal.setBeamTarget(new BlockPos(spike.getCenterX(), spike.getHeight() + 1, spike.getCenterZ()));
                        }
                    } else {
                        int r = 10;

                        // Clears a 21-block cube (±10) around the spike top before the explosion
                        // and regeneration.
                        for (BlockPos blockpos : BlockPos.getAllInBoxMutable(new BlockPos(spike.getCenterX() - r, spike.getHeight() - r, spike.getCenterZ() - r), new BlockPos(spike.getCenterX() + r, spike.getHeight() + r, spike.getCenterZ() + r))) {
                            world.setBlockToAir(blockpos);
                        }

                        world.createExplosion(null, spike.getCenterX() + 0.5F, spike.getHeight(), spike.getCenterZ() + 0.5F, 5.0F, true);
                        EndSpikeGenerator generator = new EndSpikeGenerator();
                        generator.setSpike(spike);
                        generator.setInvulnerable(true);
                        generator.setBeamTarget(new BlockPos(0, 128, 0));
                        // The spike is regenerated invulnerable from y 45 with its beam aimed at
                        // (0,128,0), using a fresh Random.
                        generator.generate(world, new Random(), new BlockPos(spike.getCenterX(), 45, spike.getCenterZ()));
                    }
                } else if (flag) {
                    dragonFight.setPhase(SUMMONING_DRAGON);
                }
            }
        }
    },
    SUMMONING_DRAGON {
        @Override
        public void tick(ServerWorld world, DragonFight dragonFight, List<CrystalEntity> crystals, int i, BlockPos pos) {
            // Thresholds are checked from the top down: 100+ finishes, 80–99 plays events, 0
            // retargets crystals, 1–4 plays events and 5–79 does nothing.
            if (i >= 100) {
                dragonFight.setPhase(END);
                // The phase is set to END before finishFight; then each crystal loses its beam,
                // explodes at its own position and is removed.
                dragonFight.finishFight();

                for (CrystalEntity crystal : crystals) {
                    crystal.setBeamTarget(null);
                    world.createExplosion(crystal, crystal.posX, crystal.posY, crystal.posZ, 6.0F, false);
                    crystal.remove();
                }
            } else if (i >= 80) {
                world.playEvent(3001, new BlockPos(0, 128, 0), 0);
            } else if (i == 0) {
                for (CrystalEntity crystal : crystals) {
                    crystal.setBeamTarget(new BlockPos(0, 128, 0));
                }
            } else if (i < 5) {
                world.playEvent(3001, new BlockPos(0, 128, 0), 0);
            }
        }
    },
    END {
        @Override
        public void tick(ServerWorld world, DragonFight dragonFight, List<CrystalEntity> crystals, int i, BlockPos pos) {
        }
    };

    public abstract void tick(ServerWorld world, DragonFight dragonFight, List<CrystalEntity> crystals, int i, BlockPos pos);
}
