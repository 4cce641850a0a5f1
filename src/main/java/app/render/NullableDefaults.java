/*
 * Empty interface carrying the same non-null parameter and return defaults as NonnullDefaults.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@ReturnsNonnullByDefault
interface NullableDefaults {}
