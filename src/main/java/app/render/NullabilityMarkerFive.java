/*
 * Marker type carrying non-null-by-default annotations for parameters; it declares no members.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@NonnullDefault
interface NullabilityMarkerFive {
}
