/*
 * Empty interface that carries the non-null-parameter default and the Api annotation.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullMarker {
}
