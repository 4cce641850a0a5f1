/*
 * Abstract Entity subclass whose only constructor passes the world to Entity.
 */
package app.render;

public abstract class WeatherEntity extends Entity {
   public WeatherEntity(World worldIn) {
      super(worldIn);
   }
}
