/*
 * Makes parameters in this package non-null by default.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface PackageNullness {
}
