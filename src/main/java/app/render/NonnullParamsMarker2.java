/*
 * Empty interface carrying only the nonnull-parameter default and Api annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullParamsMarker2 {

}
