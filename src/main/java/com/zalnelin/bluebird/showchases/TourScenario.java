package com.zalnelin.bluebird.showchases;

/**
 * A tour of showcase steps that a screen starts, stops and listens to.
 */
public interface TourScenario {
    void setTourListener(TourListener listener);

    void start();

    void stop();

    boolean isRunning();
}
