/*
 * Maps a key object to its node information.
 */
package io.evdezo.R;

public interface NodeResolver {
    NodeInfo resolve(Object key);
}
