/*
 * Collects class-to-descriptor registrations while building is on.
 */
package io.evdezo.R;

import io.evdezo.runtime.InspectorRuntime;

import java.util.IdentityHashMap;

public final class RegistryBuilder {
    public final IdentityHashMap entries = new IdentityHashMap();
    public InspectorRuntime scope;
    public boolean building;

    /**
     * Throws IllegalStateException for a descriptor that already has a host, or for any call while
     * building is off. Throws UnsupportedOperationException for a repeated class or descriptor;
     * both of these checks compare by reference. Returns this for chaining.
     */
    public final RegistryBuilder register(Class type, NodeDescriptor to) {
        if (to.host != null) {
            throw new IllegalStateException();
        } else if (!building) {
            throw new IllegalStateException();
        } else if (entries.containsKey(type)) {
            throw new UnsupportedOperationException();
        } else if (entries.containsValue(to)) {
            throw new UnsupportedOperationException();
        } else {
            entries.put(type, to);
            return this;
        }
    }
}
