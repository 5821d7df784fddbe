package com.mimeza.mc.coal.api.sync;

import java.util.Map;

/**
 * Server-side gate for an inbound authoritative edit: given the source name and the candidate values,
 * decide whether to accept. Used to enforce op-gating (or other policy) before applying a
 * client-proposed edit.
 *
 * <p>Provide an always-{@code true} validator (e.g. {@code (n, v) -> true}) when policy is handled
 * elsewhere.
 */
@FunctionalInterface
public interface InboundValidator {

    /**
     * @param source      the registry source name.
     * @param authEdits   the authoritative edits keyed by config-field identity.
     * @return {@code true} to apply; {@code false} to ignore the whole edit.
     */
    boolean accept(final String source, final Map<String, Object> authEdits);
}
