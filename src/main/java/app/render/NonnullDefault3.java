/*
 * Empty interface that carries the non-null-parameter default and the Api marker.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullDefault3 {
}
