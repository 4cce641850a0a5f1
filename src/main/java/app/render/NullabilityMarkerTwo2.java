/*
 * Package-private interface annotated ParametersAreNonnullByDefault and Api, with no members.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NullabilityMarkerTwo2 {
}
