/*
 * Stands in for MediaRecorder under Robolectric; all its state is static and shared by every
 * recorder, so each test must reset the queue and both flags before it runs.
 */
package com.galvador.decibelmeter;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.ArrayDeque;
import java.util.Deque;

/** The microphone: each getMaxAmplitude hands out the next amplitude a test gave, 0 when none. */
@Implements(MediaRecorder.class)
public class FeedRecorder extends ShadowMediaRecorder {

    public static final Deque<Integer> amplitudes = new ArrayDeque<>();
    /** When set, start throws as with a busy microphone, and stop as with an empty recording. */
    public static boolean failStart, failStop;

    /** Feeds count readings that the meter turns into db (20 log10(amplitude / 4.6)). */
    public static void feed(int count, double db) {
        for (int n = 0; n < count; n++) {
            // Inverts the meter's formula: 60.5 dB gives 4.6 × 10^3.025 ≈ 4872.6, rounded to 4873,
            // which reads back as about 60.50 dB, so a level half a dB above a whole number
            // survives the rounding.
            amplitudes.add((int) Math.round(4.6 * Math.pow(10, db / 20)));
        }
    }

    @Implementation
    protected int getMaxAmplitude() {
        Integer next = amplitudes.poll();
        // An empty queue reads as 0, the same as silence.
        return next == null ? 0 : next;
    }

    @Implementation
    protected void start() {
        if (failStart) {
            throw new IllegalStateException("start failed");
        }
        super.start();
    }

    @Implementation
    protected void stop() {
        if (failStop) {
            throw new RuntimeException("stop failed");
        }
        super.stop();
    }
}
