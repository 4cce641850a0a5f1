/*
 * Second empty marker interface with the same two annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface ParametersNonnullMarkerAlt {
}
