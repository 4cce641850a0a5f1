/*
 * Empty package-private marker interface that only carries the non-null-parameters default
 * annotation.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullMarker3 {
}
