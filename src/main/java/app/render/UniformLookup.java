/*
 * Linear-search helpers that pick the first program spec whose option values agree with the
 * current or default values of the named game options.
 */
package app.render;

public class UniformLookup {
   /**
    * Returns the first option whose name equals the given name, or null when the array is null or
    * nothing matches.
    */
   public static GameOption findUniform(String name, GameOption[] uniforms) {
      if (uniforms == null) {
         return null;
      } else {
         for(int uniformIndex = 0; uniformIndex < uniforms.length; ++uniformIndex) {
            GameOption uniform = uniforms[uniformIndex];
            if (uniform.getName().equals(name)) {
               return uniform;
            }
         }

         return null;
      }
   }

   /**
    * Array order decides the result: the earliest spec that matches wins, and null means no spec
    * matched.
    */
   public static ProgramSpec findMatchingSpec(ProgramSpec[] specs, GameOption[] uniforms, boolean defaultValues) {
      if (specs == null) {
         return null;
      } else {
         for(int specIndex = 0; specIndex < specs.length; ++specIndex) {
            ProgramSpec spec = specs[specIndex];
            if (matches(spec, uniforms, defaultValues)) {
               return spec;
            }
         }

         return null;
      }
   }

   /**
    * A null spec or option array never matches.
    */
   public static boolean matches(ProgramSpec spec, GameOption[] uniforms, boolean defaultValues) {
      if (spec == null) {
         return false;
      } else if (uniforms == null) {
         return false;
      } else {
         String[] names = spec.getOptionNames();

         // If a spec names no options, or none of its names are found, the loop finishes and the
         // spec matches.
         for(int nameIndex = 0; nameIndex < names.length; ++nameIndex) {
            String name = names[nameIndex];
            GameOption uniform = findUniform(name, uniforms);
            // Names with no matching option are skipped, so only options that are present can
            // reject the spec.
            if (uniform != null) {
               if (!GlCapabilities.isEqual(defaultValues ? uniform.getDefaultValue() : uniform.getValue(), spec.getOptionValue(name))) {
                  return false;
               }
            }
         }

         return true;
      }
   }
}
