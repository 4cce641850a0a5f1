/*
 * Empty interface whose only content is the nonnull-parameter default and Api annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullParamsMarkerAlt {

}
