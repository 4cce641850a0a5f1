package app.render;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

/**
 * A block state with typed properties, which also carries the event and base queries.
 */
public interface BlockState extends BlockEventHandler, BlockStateBase {
   Collection<IProperty<?>> getPropertyKeys();

   <T extends Comparable<T>> T getValue(IProperty<T> property);

   <T extends Comparable<T>, V extends T> BlockState withValue(IProperty<T> property, V value);

   /**
    * Returns the state that you would get by incrementing the given property to the next value in its list, or if its at
    * the end of the list then return it to the beginning.
    */
   <T extends Comparable<T>> BlockState cycle(IProperty<T> property);

   /**
    * Each property mapped to its current value; AbstractBlockState.toString prints from this.
    */
   ImmutableMap<IProperty<?>, Comparable<?>> getProperties();

   Block getBlock();

   boolean isOpaqueCube();

   boolean isTopSolid();

   boolean canProvidePower();

   boolean isSuffocating();
}
