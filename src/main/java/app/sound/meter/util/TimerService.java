/*
 * Pairs a daemon timer with the tick task a caller creates and schedules on it.
 */
package app.sound.meter.util;

import java.util.Timer;

/**
 * holds the timer of the sound meter screen and the task it runs
 */
public class TimerService {

    // a daemon thread, so it never keeps the process alive on its own
    public Timer timer = new Timer(true);
    public TimerTickTask tickTask;
}
