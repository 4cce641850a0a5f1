package app.render;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class AbstractBlockState implements BlockState {
   private static final Joiner COMMA_JOINER = Joiner.on(',');
   /** Function for mapping an entry of a state-to-value mapping into a single part of a state name */
   private static final Function<Map.Entry<IProperty<?>, Comparable<?>>, String> PROPERTY_PRINTER = new Function<Map.Entry<IProperty<?>, Comparable<?>>, String>() {
	   @Nullable
	      public String formatEntry(@Nullable Map.Entry<IProperty<?>, Comparable<?>> entry) {
	         // A null entry prints as <NULL> rather than failing.
	         if (entry == null) {
	            return "<NULL>";
	         } else {
	            IProperty<?> iproperty = entry.getKey();
	            return iproperty.getName() + "=" + this.formatValue(iproperty, entry.getValue());
	         }
	      }

	      private <T extends Comparable<T>> String formatValue(IProperty<T> property, Comparable<?> comparable) {
	         // Unchecked cast: the value is taken to be of the property's own type.
	         return property.getName((T)comparable);
	      }

	      @Override
	      @Nullable
	      public String apply(@Nullable Map.Entry<IProperty<?>, Comparable<?>> object) {
	         return this.formatEntry(object);
	      }
   };
   
   /**
    * -1 and null mean not yet computed. Each value is fetched on first use and then kept for the
    * life of this state. A real result below zero would be fetched again on every call.
    */
   private int cachedBlockId = -1;
   private int cachedStateId = -1;
   private int cachedMetadata = -1;
   private ResourceLocation cachedRegistryName = null;

   /**
    * Helper method for getting the current block ID
    * @return The block ID from the registry
    */
   public int getBlockId() {
       if (this.cachedBlockId < 0)
           this.cachedBlockId = Block.getIdFromBlock(this.getBlock());
       return this.cachedBlockId;
   }

   /**
    * Helper method for getting the state ID
    * @return The state ID from the registry
    */
   public int getStateId() {
       if (this.cachedStateId < 0)
           this.cachedStateId = Block.getStateId(this);
       return this.cachedStateId;
   }

   /**
    * Helper method for getting the metadata for this state
    * @return The metadata from {@link Block#getMetaFromState(BlockState)}
    */
   public int getMetadata() {
       if (this.cachedMetadata < 0)
           this.cachedMetadata = this.getBlock().getMetaFromState(this);
       return this.cachedMetadata;
   }

   /**
    * Helper method for getting the registry name of the containing block
    * @return The {@link ResourceLocation} from the block registry
    */
   public ResourceLocation getRegistryName() {
       if (this.cachedRegistryName == null)
           this.cachedRegistryName = Block.REGISTRY.getNameForObject(this.getBlock());
       return this.cachedRegistryName;
   }

   
   public ImmutableTable<IProperty<?>, Comparable<?>, BlockState> getStateTable() {
	      return null;
	   }

   /**
    * Returns the state that you would get by incrementing the given property to the next value in its list, or if its at
    * the end of the list then return it to the beginning.
    */
   public <T extends Comparable<T>> BlockState cycle(IProperty<T> property)  {
      return this.withValue(property, nextElement(property.getAllowedValues(), this.getValue(property)));
   }
   
   /**
    * Returns the element after value, wrapping to the first: in [a,b,c], c gives a. If value is
    * absent, or the collection is empty, the final next() throws NoSuchElementException.
    */
   protected static <T> T nextElement(Collection<T> values, T value) {
	      Iterator<T> iterator = values.iterator();

	      while(iterator.hasNext()) {
	         if (iterator.next().equals(value)) {
	            if (iterator.hasNext()) {
	               return (T)(iterator.next());
	            }

	            return values.iterator().next();
	         }
	      }

	      return iterator.next();
	   }
   
   /**
    * Prints the registry name, then the properties as [name=value,...]. The brackets are left out
    * when there are no properties.
    */
   public String toString() {
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(Block.REGISTRY.getNameForObject(this.getBlock()));
      if (!this.getProperties().isEmpty()) {
         stringbuilder.append("[");
         COMMA_JOINER.appendTo(stringbuilder, Iterables.transform(this.getProperties().entrySet(), PROPERTY_PRINTER));
         stringbuilder.append("]");
      }

      return stringbuilder.toString();
   }
}
