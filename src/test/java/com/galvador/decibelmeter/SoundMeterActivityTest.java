/*
 * Robolectric tests of the sound meter screen, driven by FeedRecorder's queue of amplitudes, one
 * read per tick. They cover the warm-up kept out of the statistics, ten-reading batches that set
 * the gauge, band labels and indicators, the minimum and average rules, chart points, pause and
 * resume, failing recorders, the timer and the screen-on setting. Time moves by idling the main
 * looper in small steps until tickCount reaches a target, so the checks do not depend on the tick
 * period; only the timer test waits in real time, because its Timer runs on its own thread.
 */
package com.galvador.decibelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvador.decibelmeter.activities.SettingActivity;
import com.galvador.decibelmeter.activities.SoundMeterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.TimerTask;

import d.b.a.a.d.f;
import d.b.a.a.d.g;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedRecorder.class)
public class SoundMeterActivityTest {

    /**
     * The colour of the lit band label, opaque yellow in ARGB.
     */
    private static final int YELLOW = 0xFFFFFF00;

    @Before
    public void clearFeed() {
        // FeedRecorder's state is static, so leftovers from an earlier test would otherwise be
        // read here.
        FeedRecorder.amplitudes.clear();
        FeedRecorder.failStart = false;
        FeedRecorder.failStop = false;
        // the chart's 2 s intro animation would move Robolectric's clock past 40 ticks at once
        android.animation.ValueAnimator.setDurationScale(0);
    }

    private static SoundMeterActivity open() {
        return Robolectric.buildActivity(SoundMeterActivity.class).setup().get();
    }

    /** Runs the meter until it has ticked that many times since its start or resume. */
    private static void tickUntil(SoundMeterActivity meter, int ticks) {
        // tickCount restarts at 0 on pause and resume, so a target counts from the latest start.
        while (meter.tickCount < ticks) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The value the gauge was last given. */
    private static float speed(SoundMeterActivity meter) {
        // Reads the gauge's private field directly, since the test needs the exact float it was
        // given.
        return ReflectionHelpers.getField(meter.speedMeter, "speed");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text set last: Robolectric's ViewAnimator shadow leaves the platform's next view fixed. */
    private static String status(SoundMeterActivity meter) {
        return text(meter.statusSwitcher.getNextView());
    }

    private static void setting(int row) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each test starts with the flag false, so one click turns it on.
        settings.findViewById(row).performClick();
    }

    @Test
    public void readingsDriveLabelsGaugeStatusScaleAndChart() {
        // At 60.5 dB the rounded amplitude still reads above 60 and the labels show 60, so whole
        // dB are truncated.
        FeedRecorder.feed(30, 60.5);
        SoundMeterActivity meter = open();
        tickUntil(meter, 30);

        assertEquals("60 dB", text(meter.maxDb));
        assertEquals("60 dB", text(meter.avgDb));
        assertEquals("60 dB", text(meter.maxDbTitle));
        assertEquals(60f, speed(meter), 0f);
        assertEquals("Conversation", status(meter));
        // Labels count up from dbOne while indicators count down from indicatorTwele, so label k
        // pairs with indicator 13 - k; the sixth label lights indicatorSeven.
        assertEquals(YELLOW, meter.dbSix.getCurrentTextColor());
        assertEquals(View.VISIBLE, meter.indicatorSeven.getVisibility());
        assertEquals(View.INVISIBLE, meter.indicatorSix.getVisibility());

        // the opening point, then one point a tick: 0 until the first batch of ten, then 60
        g data = meter.chart.getData();
        List<f> points = data.c(0).entries();
        assertEquals(31, points.size());
        assertEquals(0f, points.get(9).c, 0f);
        assertEquals(60f, points.get(10).c, 0f);
        assertEquals(60f, points.get(30).c, 0f);
        assertEquals(30f, data.e(), 0f);
        assertEquals(60f, data.a_3, 0f);
        assertEquals(0f, data.b, 0f);
    }

    @Test
    public void warmUpLeavesTheFirstTwentyReadingsOutOfTheStatistics() {
        FeedRecorder.feed(21, 70.5);
        FeedRecorder.amplitudes.add(4600); // 20 log10(4600 / 4.6) = 60 dB
        SoundMeterActivity meter = open();
        String none = text(meter.maxDb);
        tickUntil(meter, 21);
        assertEquals(none, text(meter.maxDb));
        tickUntil(meter, 22);
        // Had any of the 70.5 readings counted, the maximum would read 70 rather than 60.
        assertEquals("60 dB", text(meter.maxDb));
        assertEquals("60 dB", text(meter.avgDb));
    }

    @Test
    public void batchOfTenPositiveReadingsTruncatesItsAverage() {
        FeedRecorder.feed(5, 45.97);
        FeedRecorder.amplitudes.add(1); // below 0 dB: left out of the batch
        FeedRecorder.feed(4, 45.97);
        SoundMeterActivity meter = open();
        // Nine readings above 0 dB have arrived, so no batch is complete and the gauge still holds
        // 0.
        tickUntil(meter, 10);
        assertEquals(0f, speed(meter), 0f);

        FeedRecorder.feed(1, 45.97);
        // The tenth positive reading completes the batch at tick 11, well inside the warm-up, so
        // batches for the gauge do not wait for it.
        tickUntil(meter, 11);
        // the sum 459.7 is truncated to 459 before it is divided by ten
        assertEquals(45f, speed(meter), 0f);
        assertEquals("Quiet Office", status(meter));
    }

    @Test
    public void bandEdgesLightTheirRowAndAboveTheTopKeepsThePrevious() {
        SoundMeterActivity meter = open();
        int ticks = meter.tickCount;
        // Each level fills exactly one batch; 10/11 and 110/111 straddle band edges once
        // truncated, and 125 lies above the top band.
        double[] levels = {10.5, 11.5, 110.5, 111.5, 125.5};
        String[] statuses = {"Breathing", "Ticking Watch", "Concerts", "Thunder", "Thunder"};
        TextView[] labels = {meter.dbOne, meter.dbTwo, meter.dbEleven, meter.dbTwele, meter.dbTwele};
        View[] indicators = {meter.indicatorTwele, meter.indicatorEleven, meter.indicatorTwo,
                meter.indicatorOne, meter.indicatorOne};
        for (int n = 0; n < levels.length; n++) {
            // Clears unread readings so each batch holds only this level.
            FeedRecorder.amplitudes.clear();
            FeedRecorder.feed(10, levels[n]);
            ticks += 10;
            tickUntil(meter, ticks);
            assertEquals(statuses[n], status(meter));
            assertEquals(YELLOW, labels[n].getCurrentTextColor());
            assertEquals(View.VISIBLE, indicators[n].getVisibility());
        }
        // The gauge follows 125 even though the status and lit row stay on Thunder.
        assertEquals(125f, speed(meter), 0f);
        // dbEleven, lit for Concerts earlier, returned to its unlit colour when Thunder lit.
        assertEquals(0xFF00FFFF, meter.dbEleven.getCurrentTextColor());
    }

    @Test
    public void onlyAStrictlyLowerReadingAboveZeroChangesTheMinimum() {
        FeedRecorder.feed(22, 60.5); // the 22nd seeds the minimum and is not shown
        FeedRecorder.feed(1, 50.5);
        FeedRecorder.feed(1, 55.5);
        SoundMeterActivity meter = open();
        String none = text(meter.minDb);
        tickUntil(meter, 22);
        assertEquals(none, text(meter.minDb));
        tickUntil(meter, 24);
        // 55.5 at tick 24 is not below 50.5, so the minimum stays at 50.
        assertEquals("50 dB", text(meter.minDb));

        FeedRecorder.amplitudes.add(1); // below 0 dB: lowers the minimum, shows nothing
        FeedRecorder.feed(1, 40.5);
        // The unshown -13 dB minimum is below 40.5, so that reading changes nothing and 50 stays
        // displayed.
        tickUntil(meter, 26);
        assertEquals("50 dB", text(meter.minDbTitle));
    }

    @Test
    public void silenceAfterTheWarmUpCountsAsTheLowestReadingInTheAverage() {
        FeedRecorder.feed(30, 60.5);
        FeedRecorder.amplitudes.add(0); // read as 1: 20 log10(1 / 4.6) = -13 dB
        SoundMeterActivity meter = open();
        tickUntil(meter, 31);
        // nine samples of 60 after the warm-up, then -13: (540 - 13) / 10 = 52
        assertEquals("52 dB", text(meter.avgDb));
    }

    @Test
    public void modeButtonSwitchesBetweenGaugeAndScale() {
        SoundMeterActivity meter = open();
        assertEquals(View.GONE, meter.dbLayout.getVisibility());
        meter.changeModeButton.performClick();
        assertEquals(View.VISIBLE, meter.dbLayout.getVisibility());
        assertEquals(View.VISIBLE, meter.sideValues.getVisibility());
        assertEquals(View.GONE, meter.gaugeLayout.getVisibility());
        meter.changeModeButton.performClick();
        assertEquals(View.GONE, meter.dbLayout.getVisibility());
        // In gauge mode the side values are INVISIBLE rather than GONE, so they keep their space
        // in the layout.
        assertEquals(View.INVISIBLE, meter.sideValues.getVisibility());
        assertEquals(View.VISIBLE, meter.gaugeLayout.getVisibility());
    }

    @Test
    public void infoButtonShowsADialogThatItsButtonCloses() {
        SoundMeterActivity meter = open();
        meter.infoButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(meter.getString(R.string.activity_infotitle), text(dialog.findViewById(R.id.title)));
        assertEquals(meter.getString(R.string.activity_infobull), text(dialog.findViewById(R.id.message)));
        View button = dialog.findViewById(R.id.negativeButton);
        assertEquals(meter.getString(R.string.activity_infobutton), text(button));
        // The dialog's own button must dismiss it, with no back press.
        button.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pauseStopsTheTicksAndKeepsTheStatisticsResumeRecordsAnew() {
        FeedRecorder.feed(25, 60.5);
        SoundMeterActivity meter = open();
        tickUntil(meter, 25);
        Object recorder = meter.mediaRecorder;
        int samples = meter.sampleCount;

        meter.playPauseButton.performClick();
        // Pausing drops the recorder reference at once.
        assertNull(meter.mediaRecorder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A full second passes with no ticks, and the pause reset tickCount to 0.
        assertEquals(0, meter.tickCount);
        assertEquals(samples, meter.sampleCount);
        assertEquals("60 dB", text(meter.maxDb));

        meter.playPauseButton.performClick();
        assertNotNull(meter.mediaRecorder);
        // Resume builds a new recorder instead of restarting the old one.
        assertNotSame(recorder, meter.mediaRecorder);
        FeedRecorder.feed(20, 70.5); // a new warm-up: these stay out of the maximum
        FeedRecorder.feed(1, 50.5);
        tickUntil(meter, 21);
        assertEquals("60 dB", text(meter.maxDb));
        // Only the 21st reading after resume was added, so the warm-up restarts on resume while
        // earlier samples are kept.
        assertEquals(samples + 1, meter.sampleCount);
    }

    @Test
    public void aRecorderThatFailsIsReleasedAndResumeRecordsAnew() {
        FeedRecorder.failStart = true;
        SoundMeterActivity meter = open();
        // When start throws, the recorder reference is dropped and no ticks run.
        assertNull(meter.mediaRecorder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, meter.tickCount);
        // This click still meets a failing start; only the one after failStart is cleared must
        // leave a recorder.
        meter.playPauseButton.performClick();
        FeedRecorder.failStart = false;
        meter.playPauseButton.performClick();
        assertNotNull(meter.mediaRecorder);
        tickUntil(meter, 3);

        FeedRecorder.failStop = true;
        // A stop that throws still leaves the screen paused with no recorder, and the next click
        // records anew.
        meter.playPauseButton.performClick();
        assertNull(meter.mediaRecorder);
        meter.playPauseButton.performClick();
        assertNotNull(meter.mediaRecorder);
        tickUntil(meter, 3);
    }

    @Test
    public void settingsIconOpensTheSettings() {
        SoundMeterActivity meter = open();
        meter.findViewById(R.id.imgSetting).performClick();
        Intent next = shadowOf(meter).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void timerShowsTheTimeMeasuredSoFarOnlyWhenSwitchedOn() throws Exception {
        // The timer is off in a fresh preferences file, so its text is GONE.
        assertEquals(View.GONE, open().timerText.getVisibility());

        setting(R.id.layoutMeasureTime);
        ActivityController<SoundMeterActivity> controller =
                Robolectric.buildActivity(SoundMeterActivity.class).setup();
        SoundMeterActivity meter = controller.get();
        assertEquals(View.VISIBLE, meter.timerText.getVisibility());
        awaitText(meter.timerText, "00:00:00");
        // The second value shows the timer keeps ticking, not just its first post.
        awaitText(meter.timerText, "00:00:01");

        controller.destroy(); // the timer ends with the screen
        // java.util.Timer throws IllegalStateException on schedule once cancelled, so this proves
        // destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> meter.timerService.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0L));
    }

    private static void awaitText(TextView view, String expected) throws InterruptedException {
        // Polls real time because the Timer ticks on its own thread: up to 300 rounds of 10 ms,
        // about 3 s, idling the looper so the handler's posts reach the view.
        for (int n = 0; n < 300 && !expected.contentEquals(view.getText()); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }

    @Test
    public void keepScreenOnSettingKeepsTheMetersScreenOn() {
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The first meter opens with the default off, so the flag bit is clear.
        assertEquals(0, open().getWindow().getAttributes().flags & flag);
        setting(R.id.layoutScreenOn);
        assertEquals(flag, open().getWindow().getAttributes().flags & flag);
    }
}
