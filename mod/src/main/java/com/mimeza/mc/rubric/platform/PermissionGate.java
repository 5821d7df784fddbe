package com.mimeza.mc.rubric.platform;

/**
 * Pluggable authorization check. The implementation decides whether {@code actor} (a
 * platform-specific actor object) can edit a value at permission level {@code requiredLevel}.
 *
 * <p>The actor type is opaque at the runtime layer to avoid coupling to a Minecraft version's
 * class hierarchy.
 */
@FunctionalInterface
public interface PermissionGate {

    /**
     * Restrictive gate: no actor may edit anything.
     */
    PermissionGate DENY_ALL = (actor, requiredLevel) -> false;

    /**
     * True allows the edit; the actor's concrete type and how levels compare are left to
     * implementations.
     */
    boolean canEdit(Object actor, int requiredLevel);

}
