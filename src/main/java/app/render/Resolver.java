package app.render;

import java.util.Optional;

/**
 * Maps an optional marker to an optional resolved target.
 */
public interface Resolver {
    Optional<ResolvedTarget> resolve(Optional<? extends Marker2> marker);
}
