/*
 * Empty interface carrying the @ParametersAreNonnullByDefault and @Api annotations.
 */
package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Api
interface ParamDefaultsC {}
