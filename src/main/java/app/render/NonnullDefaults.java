/*
 * Empty interface carrying non-null-by-default annotations for parameters and return values.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@ReturnsNonnullByDefault
interface NonnullDefaults {}
