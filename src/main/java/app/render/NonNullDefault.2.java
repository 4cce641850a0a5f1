package app.render;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parameters declared in this type default to non-null, per javax.annotation.
 */
@ParametersAreNonnullByDefault
@Api
interface NonNullDefault {
}
