// Stand-in for the obfuscator's control-flow annotation (a library no registry serves).
package ru.ntfhack.obfuscator.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FlowObfuscation {
    Type type();

    enum Type {
        LIGHT
    }
}
