/*
 * Empty interface carrying only the non-null-parameter default and Api annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullByDefaultMarker
{

}
