/*
 * Contract for building a particle from an ID, world, position, speed and extra integer
 * parameters; implementations may return null.
 */
package app.render;

import javax.annotation.Nullable;

public interface ParticleFactory {
    @Nullable
    Particle createParticle(int particleID, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters);
}
