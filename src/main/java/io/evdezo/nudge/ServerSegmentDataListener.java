/*
 * Callback through which an implementer is asked to issue a server segment-data request.
 */
package io.evdezo.nudge;

public interface ServerSegmentDataListener {
    void fireServerSegmentDataRequest();
}
