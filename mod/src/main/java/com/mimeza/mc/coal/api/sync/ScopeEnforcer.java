package com.mimeza.mc.coal.api.sync;

import com.mimeza.mc.rubric.core.ConfigManager;

import java.util.List;
import java.util.Map;

/**
 * Extracts the authoritative-scope payload from a {@link ConfigManager} / applies a received subset
 * to the live tree.
 */
public interface ScopeEnforcer {

    /**
     * Extracts the authoritative-scope payload from the server/master tree, keyed by config-field
     * identity.
     *
     * @param config  the server/master config.
     * @return authoritative-scope key/value map (never {@code null}).
     */
    Map<String, Object> extractAuthoritative(final ConfigManager<?> config);

    /**
     * Applies a received authoritative-scope payload to the live tree.
     *
     * @param config  the config to patch.
     * @param values  the received authoritative-scope map (keys are config-field identities).
     * @return the config-field identities actually applied.
     */
    List<String> applyAuthoritative(final ConfigManager<?> config, final Map<String, Object> values);

}
