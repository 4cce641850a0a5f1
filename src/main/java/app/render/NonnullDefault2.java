/*
 * Empty package-private interface whose only content is its two annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface NonnullDefault2
{}
