package io.evdezo.nudge;

/**
 * Listener for journey life cycle events.
 */
public interface JourneyCallbacks {

    void onStop();

    void onDataReady();

    void onReset();

    /**
     * This is the only callback that takes an argument. The other three carry no data.
     */
    void setActive(boolean enabled);

}
