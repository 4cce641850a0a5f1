/*
 * Annotation type that applies ParametersAreNonnullByDefault to whatever it marks.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@Api
@ParametersAreNonnullByDefault
@interface NonnullDefault
{
}
