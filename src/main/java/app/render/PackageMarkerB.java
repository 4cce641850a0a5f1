/*
 * Package-private marker carrying the nonnull-parameter default and Api annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface PackageMarkerB {}
