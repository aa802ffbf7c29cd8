/*
 * Measures microphone loudness and shows it as a gauge, text statistics, a status label, a
 * highlighted scale and a scrolling line chart. onCreate binds the views, sets up the chart and
 * opens a MediaRecorder through startRecording. It then posts a runnable that reschedules itself
 * every 50 ms on a main-thread Handler. Each tick reads the recorder's peak amplitude, converts it
 * to decibels and, after a warm-up, updates minimum, maximum and running average; every ten
 * positive readings form a batch whose mean drives the gauge, label, scale highlight and chart.
 * The play/pause button removes the runnable and releases the recorder, and resuming opens a new
 * recorder before reposting it; onDestroy does the same teardown and also cancels the optional
 * timer. All state lives in public fields shared by onCreate's listeners, the runnable and the
 * lifecycle methods, which all run on the main thread.
 */
package com.galvador.decibelmeter.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import c.b.c.j;

import com.github.mikephil.charting.charts.LineChart;
import com.galvador.decibelmeter.R;

import d.b.a.a.c.h;
import d.b.a.a.d.f;
import d.b.a.a.d.g;
import d.b.a.a.i.d_2;
import d.c.b.a.a.i;

import app.dialog.CustomDialog;
import app.dialog.NegativeButtonListener;
import app.listeners.SoundMeterBannerListener;
import app.listeners.SoundMeterSettingsListener;
import app.listeners.TextSwitcherFactory;
import app.preferences.LanguagePreferences;
import app.sound.meter.util.TimerService;
import app.sound.meter.util.TimerTickTask;

import in.unicodelabs.kdgaugeview.KdGaugeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Recording state, statistics and view references are all public fields, read and written by the
 * listeners and the runnable built in onCreate and by onDestroy.
 */
public class SoundMeterActivity extends j implements d_2 {

    /**
     * Threshold that readings, batch means and running averages must exceed before they are
     * counted or shown.
     */
    public static final int ZERO = 0;
    /**
     * Non-null while recording, and set to null on pause, on destroy and when it fails to start.
     */
    public MediaRecorder mediaRecorder = null;
    /**
     * Created in code in onCreate, added to the layoutAdContainer layout, then given its size,
     * request and listener.
     */
    public i adView;
    /**
     * Receives the batch mean through setSpeed each time a batch of ten positive readings gives a
     * mean above zero.
     */
    public KdGaugeView speedMeter;
    // counts every update tick
    public int average, tickCount = 0;
    /**
     * The statistics come in pairs of a value view and a title view, and both views of a pair are
     * always given the same text.
     */
    public TextView avgDb, maxDb, minDb, maxDbTitle, minDbTitle, avgDbTitle;
    // sum of the positive readings collected for the next average
    public double batchSum = 0;
    /**
     * Created with no arguments while onCreate runs, so the update runnable it carries runs on the
     * main thread and may touch the views.
     */
    public Handler handler;
    /**
     * Reposts itself every 50 ms; pause and onDestroy stop it by removing its pending post.
     */
    public Runnable updateRunnable;
    /**
     * Receives text only when the band name changes, so its slide animations play only on a
     * change.
     */
    public TextSwitcher statusSwitcher;
    public ImageView changeModeButton, playPauseButton, infoButton;
    public RelativeLayout dbLayout, gaugeLayout;
    public LineChart chart;
    /**
     * Twelve scale markers. For band k (1 to 12, each ten dB wide) the marker in reverse position
     * 13 − k is made visible, so 1–10 dB shows indicatorTwele and 111–120 dB shows indicatorOne.
     */
    public ImageView indicatorOne, indicatorTwo, indicatorThree, indicatorFour, indicatorFive,
            indicatorSix, indicatorSeven, indicatorEight, indicatorNine, indicatorTen,
            indicatorEleven, indicatorTwele;
    /**
     * Twelve scale labels. Band k colours the label in forward position k, so 1–10 dB colours
     * dbOne and 111–120 dB colours dbTwele.
     */
    public TextView dbOne, dbTwo, dbThree, dbFour, dbFive, dbSix, dbSeven, dbEight, dbNine,
            dbTen, dbEleven, dbTwele;
    /**
     * Shows the "time" string delivered to the timer handler when the timer preference is on;
     * removed from the layout otherwise.
     */
    public TextView timerText;
    /**
     * Visible in text mode and invisible, still taking space, in gauge mode.
     */
    public LinearLayout sideValues;
    /**
     * Loaded from the d_seven.ttf asset and applied to the statistic labels, the timer, both chart
     * axes and the first data set.
     */
    public Typeface digitalFont;
    // number of samples used for the min/max/avg statistics
    public int sampleCount = 0;
    /**
     * False shows gaugeLayout and true shows dbLayout; flipped by each tap on changeModeButton.
     */
    public boolean textMode = false;
    /**
     * Kept apart from mediaRecorder, which can be null while unpaused when starting the recorder
     * failed.
     */
    public boolean isPaused = false;
    /**
     * Holds the band name chosen for the latest batch; each path that compares or shows it assigns
     * it first.
     */
    public String strName = "bb";
    /**
     * Name last sent to statusSwitcher. It starts empty, so the first named batch always differs
     * from it and is shown.
     */
    public String preName = "";
    // number of positive readings collected for the next average
    public int batchCount = 0;
    /**
     * Both start at 0. maxi therefore moves only once a sample exceeds 0 dB, while mini is seeded
     * from the first sample after the warm-up.
     */
    public int maxi, mini;
    /**
     * Set once mini has been seeded and never cleared, so pause and resume keep the minimum found
     * before.
     */
    public boolean init = false;
    /**
     * Both hold the current tick's reading truncated to int; dBn is used for the minimum check, dB
     * for the maximum and the sum.
     */
    public int dBn = 0;
    public int dB = 0;
    /**
     * Running sum of the integer dB samples since the warm-up ended, divided by sampleCount for
     * the average labels.
     */
    public int dbSum = 0;
    /**
     * Incremented only in the branch of onCreate that finds chart already set and holding data.
     */
    public long fadd = 0;
    /**
     * Set while the timer preference is on, and cancelled in onDestroy.
     */
    public TimerService timerService;

    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_meter);
        // Read once here; it decides the keep-screen-on flag now and the timer set-up at the end
        // of onCreate.
        LanguagePreferences preferences = LanguagePreferences.getInstance(this);
        // checking to keep screen on
        if (preferences.isScreenOnEnabled()) {
            // FLAG_KEEP_SCREEN_ON keeps the display on only while this window is visible.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Loaded before any setTypeface call below, since they all use this face.
        digitalFont = Typeface.createFromAsset(getAssets(), "d_seven.ttf");
        speedMeter = findViewById(R.id.speedMeter);
        minDbTitle = findViewById(R.id.min_db_t);
        maxDbTitle = findViewById(R.id.max_db_t);
        avgDbTitle = findViewById(R.id.avg_db_t);
        minDbTitle.setTypeface(digitalFont);
        maxDbTitle.setTypeface(digitalFont);
        avgDbTitle.setTypeface(digitalFont);
        statusSwitcher = findViewById(R.id.status_txt);
        changeModeButton = findViewById(R.id.change_m);
        playPauseButton = findViewById(R.id.play_pause);
        infoButton = findViewById(R.id.imgInfo);
        dbLayout = findViewById(R.id.db_layout);
        gaugeLayout = findViewById(R.id.g_layout);
        indicatorOne = findViewById(R.id.im);
        indicatorTwo = findViewById(R.id.im2);
        indicatorThree = findViewById(R.id.im3);
        indicatorFour = findViewById(R.id.im4);
        indicatorFive = findViewById(R.id.im5);
        indicatorSix = findViewById(R.id.im6);
        indicatorSeven = findViewById(R.id.im7);
        indicatorEight = findViewById(R.id.im8);
        indicatorNine = findViewById(R.id.im9);
        indicatorTen = findViewById(R.id.im10);
        indicatorEleven = findViewById(R.id.im11);
        indicatorTwele = findViewById(R.id.im12);
        dbOne = findViewById(R.id.db_one);
        dbTwo = findViewById(R.id.db_two);
        dbThree = findViewById(R.id.db_three);
        dbFour = findViewById(R.id.db_four);
        dbFive = findViewById(R.id.db_five);
        dbSix = findViewById(R.id.db_six);
        dbSeven = findViewById(R.id.db_seven);
        dbEight = findViewById(R.id.db_eight);
        dbNine = findViewById(R.id.db_nine);
        dbTen = findViewById(R.id.db_ten);
        dbEleven = findViewById(R.id.db_eleven);
        dbTwele = findViewById(R.id.db_twele);
        sideValues = findViewById(R.id.side_values);
        minDb = findViewById(R.id.min_db);
        avgDb = findViewById(R.id.avg_db);
        maxDb = findViewById(R.id.max_db);
        minDb.setTypeface(digitalFont);
        maxDb.setTypeface(digitalFont);
        avgDb.setTypeface(digitalFont);
        timerText = findViewById(R.id.tvTimer);
        timerText.setTypeface(digitalFont);

        // On a new instance chart is still null here, so the else branch finds chart1 and
        // configures it; the first branch only increments fadd when chart already holds data.
        if (chart != null) {
            if (chart.getData() != null &&
                    chart.getData().d() > 0) {
                fadd = fadd + 1;
            }
        } else {
            chart = findViewById(R.id.chart1);
            chart.n0 = true;
            chart.post(new d.b.a.a.b.a(chart, 50f, 20f, 5f, 60f));
            // no description text
            chart.setDescription(null);
            // enable touch gestures
            chart.setTouchEnabled(true);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);
            // x-axis
            h xAxis = chart.getXAxis();
            xAxis.e(8, false);
            xAxis.a_3 = true;
            xAxis.d_4 = digitalFont;
            xAxis.f = Color.GREEN;
            xAxis.G = h.a.BOTTOM;
            xAxis.s = true;
            xAxis.j = Color.GREEN;
            d.b.a.a.c.i leftAxis = chart.getAxisLeft();
            leftAxis.e(6, false);
            leftAxis.f = Color.GREEN;
            leftAxis.d_4 = digitalFont;
            leftAxis.K = d.b.a.a.c.i.b_2.OUTSIDE_CHART;
            leftAxis.s = false;
            leftAxis.j = Color.GREEN;
            leftAxis.z = true;
            leftAxis.C = 0f;
            leftAxis.D = Math.abs(leftAxis.B - leftAxis.C);
            leftAxis.A = true;
            leftAxis.B = 120f;
            // D is recomputed after B is set, so with C at 0 and B at 120 it ends as 120.
            leftAxis.D = Math.abs(leftAxis.B - leftAxis.C);

            d.b.a.a.c.i rightAxis = chart.getAxisRight();
            rightAxis.a_3 = true;
            // Seeds the list with a single entry built from (0, 0) before the first data set is
            // created from it.
            List<f> values = new ArrayList<>();
            values.add(new f(0, 0));
            d.b.a.a.d.h set1 = new d.b.a.a.d.h(values, "DataSet 1");
            set1.g_3 = digitalFont;
            set1.C = d.b.a.a.d.h.a.CUBIC_BEZIER;
            set1.H = 0.05f;
            set1.B = true;
            set1.J = false;
            // D is created if missing, then emptied and given one colour, so it ends holding only
            // Color.GREEN whichever way it started.
            if (set1.D == null) {
                set1.D = new ArrayList<>();
            }
            set1.D.clear();
            set1.D.add(Color.GREEN);
            set1.u = Color.rgb(244, 117, 117);
            set1.i0(Color.GREEN);
            set1.y = Color.GREEN;
            set1.z = 100;
            set1.w = false;
            g data = null;
            // When the chart already has data, its i_2 list is emptied and set1 is added in place;
            // otherwise a new g is built around set1.
            if (chart.getData() != null &&
                    chart.getData().d() > 0) {
                data = chart.getLineData();
                List dataSets = data.i_2;
                if (dataSets != null) {
                    dataSets.clear();
                }
                data.a();
                if (data.i_2.size() > 0) {
                    d.b.a.a.g.b.d_2 set = (d.b.a.a.g.b.d_2) data.i_2.get(0);
                    if (set != null) {
                        boolean removed = data.i_2.remove(set);
                        if (removed) {
                            data.a();
                        }
                    }
                }
                // set1 is passed to data.b and then appended to i_2, the same two steps the
                // runnable uses when it has to create a set.
                data.b(set1);
                data.i_2.add(set1);
            } else {
                data = new g(set1);
            }
            // The two loops visit every set in i_2, so each one receives n(9f) and then P(false).
            for (Object s : data.i_2) {
                ((d.b.a.a.g.b.d_2) s).n(9f);
            }
            for (Object s : data.i_2) {
                ((d.b.a.a.g.b.d_2) s).P(false);
            }
            // set data
            chart.setData(data);
            chart.getLegend().a_3 = false;
            // animate the chart in
            d.b.a.a.a.a animator = chart.w;
            d.b.a.a.a.b_2.d_2 animatedEasingFunction = d.b.a.a.a.b_2.a;
            // Animates the phaseX and phaseY properties of chart.w from 0 to 1, each over 2000 ms
            // with the same easing; ObjectAnimator reaches them through setPhaseX and setPhaseY.
            ObjectAnimator phaseX = ObjectAnimator.ofFloat(animator, "phaseX", new float[]{0.0F, 1.0F});
            phaseX.setInterpolator(animatedEasingFunction);
            phaseX.setDuration(2000L);
            ObjectAnimator phaseY = ObjectAnimator.ofFloat(animator, "phaseY", new float[]{0.0F, 1.0F});
            phaseY.setInterpolator(animatedEasingFunction);
            phaseY.setDuration(2000L);
            // Only the phaseY animator gets animator.a as update listener; the two start together
            // and share the same duration.
            phaseY.addUpdateListener(animator.a);
            phaseX.start();
            phaseY.start();
            chart.invalidate();
        }
        // The status text slides in from the left and out to the right each time setText changes
        // it.
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        statusSwitcher.setInAnimation(in);
        statusSwitcher.setOutAnimation(out);
        // The factory supplies the switcher's child views and must be set before the first tick
        // calls setText, which holds because the runnable is first posted further down.
        statusSwitcher.setFactory(new TextSwitcherFactory(this));
        // handler for the periodic updates
        handler = new Handler();

        // starting to listen microphone
        startRecording();

        // runnable to be called periodically
        updateRunnable = new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // MediaRecorder.getMaxAmplitude returns the peak since the previous call, so each
                // tick sees only the span since the last tick. Pause and onDestroy remove this
                // runnable before they release the recorder, and a recorder that failed to start
                // is null, so the ticks end here.
                if (mediaRecorder == null) {
                    return;
                }
                // An amplitude of 0 (silence) is read as 1, so that its logarithm stays finite.
                double amplitude = Math.max(1, mediaRecorder.getMaxAmplitude());
                // Converts the peak amplitude to decibels relative to 4.6. Example: an amplitude
                // of 4600 gives 4600 / 4.6 = 1000, and 20 × log10(1000) = 60 dB. An amplitude of
                // 32767 gives about 77 dB. Anything below 4.6 gives a negative value, down to about
                // -13 dB for an amplitude of 1.
                double db = 20 * Math.log10(amplitude / 4.6);
                // Counts every tick that has a recorder, including ticks whose reading is 0 dB or
                // below.
                tickCount += 1;
                // The first 20 ticks (about one second at 50 ms each) are left out of min, max and
                // average. On a fresh start, sampleCount is raised only after this block, so the
                // block first runs on tick 22. At that point sampleCount is 1 and dbSum will hold
                // exactly one sample. When the division below runs, sampleCount always equals the
                // number of samples summed into dbSum.
                if (tickCount > 20 && sampleCount > 0) {
                    // The first counted sample seeds mini, because its default of 0 would sit
                    // below any positive reading and never move.
                    if (!init) {
                        mini = (int) db;
                        init = true;
                    }
                    // The int cast truncates toward zero: 59.9 becomes 59 and -3.7 becomes -3.
                    dBn = (int) db;
                    // Only a strictly lower sample moves mini, so the seeding sample never prints;
                    // a lower one prints only if it is above 0. Example: samples 50 then 48 print
                    // 48; a later -2 lowers mini to -2 without printing, and after that only
                    // values below -2 move it.
                    if (dBn < mini) {
                        mini = dBn;
                        if (mini > 0) {
                            minDbTitle.setText(String.valueOf(dBn) + " dB");
                            minDb.setText(String.valueOf(dBn) + " dB");
                        }
                    }
                    dB = (int) db;
                    // maxi starts at 0, so the first sample above 0 prints and later ones print
                    // only when strictly higher. Example: 45, 52, 50 print 45 and then 52.
                    if (dB > maxi) {
                        maxi = dB;
                        maxDbTitle.setText(String.valueOf(dB) + " dB");
                        maxDb.setText(String.valueOf(dB) + " dB");
                    }
                    // Negative samples are summed too and pull the running average down; only the
                    // displayed result is limited to values above 0.
                    dbSum = dbSum + dB;
                    // This is the integer mean of every sample since the warm-up ended. Example:
                    // samples 40, 50 and 60 give dbSum = 150 and sampleCount = 3, so runningAvg =
                    // 50. Results of 0 or less are not displayed.
                    int runningAvg = dbSum / sampleCount;
                    if (runningAvg > ZERO) {
                        avgDbTitle.setText(String.valueOf(runningAvg) + " dB");
                        avgDb.setText(String.valueOf(runningAvg) + " dB");
                    }
                }

                if (tickCount > 20) {
                    sampleCount += 1;
                }
                // Only readings above 0 dB join a batch, so in quiet rooms a batch of ten can span
                // more than ten ticks. Amplitudes of 4 or less give a negative reading and are
                // skipped.
                if (db > ZERO) {
                    batchCount += 1;
                    batchSum += db;
                }
                // The batch closes at exactly ten readings and batchCount is reset inside this
                // block, so it never passes ten.
                if (batchCount == 10) {
                    // The cast binds to batchSum before the division, so the sum is truncated first
                    // and then divided as integers. Example: ten readings summing to 453.7 give
                    // 453 / 10 = 45.
                    batchSum = (int) batchSum / (batchCount);

                    // average keeps this mean after the batch closes, because the chart below
                    // reads it on every tick.
                    average = (int) batchSum;
                    // A batch whose truncated mean is 0 leaves gauge, label and scale untouched,
                    // though the chart still receives 0. Example: ten readings of 0.8 dB sum to
                    // 8.0, and 8 / 10 = 0.
                    if (average > ZERO) {
                        // setting the average value in speedmeter
                        speedMeter.setSpeed(average);
                        //set text values
                        if (average > ZERO && average <= 10) {
                            strName = "Breathing";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 11 && average <= 20) {
                            strName = "Ticking Watch";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 21 && average <= 30) {
                            strName = "Whisper";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 31 && average <= 40) {
                            strName = "Quiet Library";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 41 && average <= 50) {
                            strName = "Quiet Office";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 51 && average <= 60) {
                            strName = "Conversation";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 61 && average <= 70) {
                            strName = "Busy Traffic";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 71 && average <= 80) {
                            strName = "Loud Music";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 81 && average <= 90) {
                            strName = "Diesel Truck";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 91 && average <= 100) {
                            strName = "Blow Dryer";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 101 && average <= 110) {
                            strName = "Concerts";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        } else if (average >= 111 && average <= 120) {
                            strName = "Thunder";
                            if (!strName.equals(preName)) statusSwitcher.setText(strName);
                        }
                        // Above 120 no band matches, so strName and preName keep the previous band
                        // and the label stays as it was.
                        if (average <= 120) {
                            preName = strName;
                        }
                        // highlighting the matching scale label and indicator
                        if (average > ZERO && average <= 10) {
                            dbOne.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));
                            indicatorTwele.setVisibility(View.VISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 11 && average <= 20) {

                            dbTwo.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));

                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.VISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 21 && average <= 30) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));

                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.VISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 31 && average <= 40) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));

                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.VISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 41 && average <= 50) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));

                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.VISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 51 && average <= 60) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));
                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.VISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 61 && average <= 70) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));

                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.VISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 71 && average <= 80) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));
                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.VISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 81 && average <= 90) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));
                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.VISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 91 && average <= 100) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));
                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.VISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 101 && average <= 110) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            dbTwele.setTextColor(Color.parseColor("#00FFFF"));
                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.VISIBLE);
                            indicatorOne.setVisibility(View.INVISIBLE);
                        } else if (average >= 110 && average <= 120) {

                            dbOne.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwo.setTextColor(Color.parseColor("#00FFFF"));
                            dbThree.setTextColor(Color.parseColor("#00FFFF"));
                            dbFour.setTextColor(Color.parseColor("#00FFFF"));
                            dbFive.setTextColor(Color.parseColor("#00FFFF"));
                            dbSix.setTextColor(Color.parseColor("#00FFFF"));
                            dbSeven.setTextColor(Color.parseColor("#00FFFF"));
                            dbEight.setTextColor(Color.parseColor("#00FFFF"));
                            dbNine.setTextColor(Color.parseColor("#00FFFF"));
                            dbTen.setTextColor(Color.parseColor("#00FFFF"));
                            dbEleven.setTextColor(Color.parseColor("#00FFFF"));
                            dbTwele.setTextColor(c.i.c.a.b(SoundMeterActivity.this, R.color.color_yellow));
                            indicatorTwele.setVisibility(View.INVISIBLE);
                            indicatorEleven.setVisibility(View.INVISIBLE);
                            indicatorTen.setVisibility(View.INVISIBLE);
                            indicatorNine.setVisibility(View.INVISIBLE);
                            indicatorEight.setVisibility(View.INVISIBLE);
                            indicatorSeven.setVisibility(View.INVISIBLE);
                            indicatorSix.setVisibility(View.INVISIBLE);
                            indicatorFive.setVisibility(View.INVISIBLE);
                            indicatorFour.setVisibility(View.INVISIBLE);
                            indicatorThree.setVisibility(View.INVISIBLE);
                            indicatorTwo.setVisibility(View.INVISIBLE);
                            indicatorOne.setVisibility(View.VISIBLE);
                        }
                    }
                    // Resets the batch whether or not its mean was shown, so each batch starts
                    // from zero.
                    batchCount = 0;
                    batchSum = 0;
                }
                // Re-run it after the update interval
                handler.postDelayed(this, 50L);

                // append the current average to the live chart
                d.b.a.a.c.i.a leftDependency = d.b.a.a.c.i.a.LEFT;
                g data = chart.getData();
                if (data != null) {
                    d.b.a.a.g.b.e_2 set = (d.b.a.a.g.b.e_2) data.c(0);
                    // If data.c(0) gives null, a "Dynamic Data" set is built with no entries,
                    // bound to the left axis, and registered through data.b and i_2 before use.
                    if (set == null) {
                        d.b.a.a.d.h dynamicSet = new d.b.a.a.d.h(null, "Dynamic Data");
                        set = dynamicSet;
                        dynamicSet.d_4 = leftDependency;
                        dynamicSet.i0(Color.rgb(51, 181, 229));
                        dynamicSet.A = d.b.a.a.k.g.d(2.0F);
                        dynamicSet.J = false;
                        dynamicSet.z = 65;
                        dynamicSet.y = Color.rgb(51, 181, 229);
                        dynamicSet.u = Color.rgb(244, 117, 117);
                        dynamicSet.b.clear();
                        dynamicSet.b.add(Color.WHITE);
                        dynamicSet.n = d.b.a.a.k.g.d(9.0F);
                        dynamicSet.k = false;
                        data.b(set);
                        data.i_2.add(set);
                    }
                    // The new entry is built from set.R() and the current average.
                    f entry = new f(set.R(), average);
                    // Only the first set in i_2 receives the entry; when f(entry) returns false
                    // the fields below are left unchanged.
                    if (data.i_2.size() > 0) {
                        d.b.a.a.g.b.d_2 firstSet = (d.b.a.a.g.b.d_2) data.i_2.get(0);
                        if (firstSet.f(entry)) {
                            d.b.a.a.c.i.a dependency = firstSet.N();
                            float entryY = entry.c;
                            // These comparisons keep a_3 and c as running maxima and b and d_4 as
                            // running minima of the entries' c and e values.
                            if (data.a_3 < entryY) {
                                data.a_3 = entryY;
                            }
                            if (data.b > entryY) {
                                data.b = entryY;
                            }
                            float entryX = entry.e;
                            if (data.c < entryX) {
                                data.c = entryX;
                            }
                            if (data.d_4 > entryX) {
                                data.d_4 = entryX;
                            }
                            // The first set's dependency picks which pair to update: e and f for
                            // the left axis, g and h otherwise, again as maximum and minimum.
                            if (dependency == leftDependency) {
                                if (data.e < entryY) {
                                    data.e = entryY;
                                }
                                if (data.f > entryY) {
                                    data.f = entryY;
                                }
                            } else {
                                if (data.g < entryY) {
                                    data.g = entryY;
                                }
                                if (data.h > entryY) {
                                    data.h = entryY;
                                }
                            }
                        }
                    } else {
                        Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");
                    }
                    // These calls follow the if/else, so they run even when no entry was added.
                    data.a();
                    chart.h();
                    chart.setVisibleXRangeMaximum(120.0F);
                    // move the visible range to the newest entry
                    float lastX = data.e();
                    d.b.a.a.k.h viewPortHandler = chart.v;
                    d.b.a.a.k.f transformer = chart.g0;
                    d.b.a.a.h.b_2 moveJob = d.b.a.a.h.a.j.b();
                    moveJob.e = viewPortHandler;
                    moveJob.f = lastX;
                    moveJob.g = 0.0F;
                    moveJob.h = transformer;
                    moveJob.i = chart;
                    // The job is posted at once only when chart.v.d and chart.v.c are both above
                    // 0; otherwise it waits in chart.G.
                    if (chart.v.d > 0.0F && chart.v.c > 0.0F) {
                        chart.post(moveJob);
                    } else {
                        chart.G.add(moveJob);
                    }
                }
            }
        };

        // scheduling the runnable for updating the speedmeter
        handler.postDelayed(updateRunnable, 0L);

        changeModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text mode shows dbLayout and sideValues and removes gaugeLayout; gauge mode does
                // the reverse but leaves sideValues invisible rather than gone, and the icon
                // alternates between ic_text and ic_chart.
                if (!textMode) {
                    dbLayout.setVisibility(View.VISIBLE);
                    gaugeLayout.setVisibility(View.GONE);
                    changeModeButton.setImageResource(R.drawable.ic_text);
                    sideValues.setVisibility(View.VISIBLE);
                    textMode = true;
                } else {
                    dbLayout.setVisibility(View.GONE);
                    gaugeLayout.setVisibility(View.VISIBLE);
                    sideValues.setVisibility(View.INVISIBLE);
                    changeModeButton.setImageResource(R.drawable.ic_chart);
                    textMode = false;
                }
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the info dialog by hand from a CustomDialogBuilder, with title, message
                // and the single button's text taken from string resources.
                Activity activity = SoundMeterActivity.this;
                CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder(activity);
                dialogBuilder.message = activity.getString(R.string.activity_infobull);
                dialogBuilder.title = getString(R.string.activity_infotitle);
                String buttonText = getString(R.string.activity_infobutton);
                DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                dialogBuilder.negativeButtonText = buttonText;
                dialogBuilder.negativeButtonListener = dismissListener;
                LayoutInflater inflater = (LayoutInflater) dialogBuilder.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The dialog uses the R.style.Dialog theme and the dialog_info layout, inflated
                // with no parent and added at full width and wrapped height.
                CustomDialog infoDialog = new CustomDialog(dialogBuilder.context, R.style.Dialog);
                View dialogLayout = inflater.inflate(R.layout.dialog_info, null);
                infoDialog.addContentView(dialogLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ((TextView) dialogLayout.findViewById(R.id.title)).setText(dialogBuilder.title);
                ((TextView) dialogLayout.findViewById(R.id.message)).setText(dialogBuilder.message);
                // Text and listener are both set just above, so here the button is shown and gets
                // a NegativeButtonListener holding the builder and the dialog; the GONE branch
                // covers a builder with no button text.
                if (dialogBuilder.negativeButtonText != null) {
                    ((Button) dialogLayout.findViewById(R.id.negativeButton)).setText(dialogBuilder.negativeButtonText);
                    if (dialogBuilder.negativeButtonListener != null) {
                        dialogLayout.findViewById(R.id.negativeButton)
                                .setOnClickListener(new NegativeButtonListener(dialogBuilder, infoDialog));
                    }
                } else {
                    dialogLayout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                }
                infoDialog.setContentView(dialogLayout);
                infoDialog.show();
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The runnable is removed before stop, so no tick reads a recorder that is being
                // stopped and released.
                if (!isPaused) {
                    isPaused = true;
                    if (mediaRecorder != null) {
                        try {
                            handler.removeCallbacks(updateRunnable);
                            // Resetting tickCount makes the 20-tick warm-up repeat after resume.
                            // sampleCount, dbSum, mini and maxi are kept, so the statistics carry
                            // on across pauses.
                            tickCount = 0;
                            // MediaRecorder.stop throws a RuntimeException when no valid data was
                            // recorded, such as right after start; the catch prints it and finally
                            // still releases.
                            mediaRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mediaRecorder.release();
                            // Nulling the field tells the resume branch and onDestroy that no
                            // recorder is held.
                            mediaRecorder = null;
                        }
                    }
                    // The play icon is set even when no recorder was held, since isPaused has
                    // already turned true.
                    playPauseButton.setImageResource(R.drawable.play_btn);
                } else {
                    isPaused = false;
                    // While a recorder is still held, this returns before restarting, leaving the
                    // icon and the loop untouched.
                    if (mediaRecorder != null) {
                        return;
                    }
                    // If startRecording fails, the runnable is still posted but its first tick
                    // returns on the null recorder; pressing pause and play again retries.
                    startRecording();
                    // The runnable is posted only after startRecording has assigned mediaRecorder,
                    // which the runnable checks on its first line.
                    handler.postDelayed(updateRunnable, 0L);
                    // The early return above skips this, so the pause icon appears only after a
                    // new recorder was requested.
                    playPauseButton.setImageResource(R.drawable.pause_btn);
                }
            }
        });

        // Taps on the settings image go to a SoundMeterSettingsListener given this activity.
        ImageView settings = findViewById(R.id.imgSetting);
        settings.setOnClickListener(new SoundMeterSettingsListener(this));

        // adding ads
        LinearLayout adLayout = findViewById(R.id.layoutAdContainer);
        adView = new i(this);
        adView.setAdUnitId(getString(R.string.banner_ad));
        adLayout.addView(adView);

        d.c.b.a.a.f.a adRequestBuilder = new d.c.b.a.a.f.a();
        d.c.b.a.a.f adRequest = new d.c.b.a.a.f(adRequestBuilder);
        Display mDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);
        // adWidth is the screen width in density-independent pixels. Example: 1080 px at density
        // 2.625 gives 411.4, truncated to 411.
        int mWidthPixels = mDisplayMetrics.widthPixels;
        float scaleFactor = mDisplayMetrics.density;
        int adWidth = (int) (mWidthPixels / scaleFactor);
        d.c.b.a.a.g adSize = d.c.b.a.a.g.a(this, adWidth);

        adView.setAdSize(adSize);
        adView.a(adRequest);
        adView.setAdListener(new SoundMeterBannerListener(this));

        // With the timer preference off, timerText is removed from the layout and timerService
        // stays null, which onDestroy checks.
        if(preferences.isTimerEnabled()){
            // Created on the main thread, so handleMessage runs there and may set timerText; it
            // reads the "time" string from the message bundle.
            Handler timerHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    String timerInfo = bundle.getString("time");
                    timerText.setText(timerInfo);
                }
            };

            timerService = new TimerService();
            // The tick task gets both the service and the handler and is stored on the service,
            // then scheduled with no delay and a 1000 ms period.
            TimerTickTask timerTickTask = new TimerTickTask(timerService, timerHandler);
            timerService.tickTask = timerTickTask;
            timerService.timer.schedule(timerTickTask, 0L, 1000L);

        }else{
            timerText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a new MediaRecorder on the microphone that writes AMR-NB audio into a 3GP file. Any
     * earlier recorder is released first, so only one holds the microphone. Failures in prepare or
     * start are printed, and the recorder is released and mediaRecorder set to null.
     */
    public final void startRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        mediaRecorder = new MediaRecorder();
        // The calls keep MediaRecorder's required order: audio source, then output format, then
        // output file and encoder, then prepare, then start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // Audio is written to test.3gp in the app's external cache directory; this class only
        // reads the peak amplitude from the recorder.
        mediaRecorder.setOutputFile(getExternalCacheDir().getAbsolutePath() + "/test.3gp");

        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            // A failed prepare returns before start, so start never runs on an unprepared
            // recorder.
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.d("robin", "prepare() failed");
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }

        try {
            // Any start failure leaves mediaRecorder null, which the runnable's first line and the
            // pause branch both check.
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Stops the update loop before touching the recorder, so no tick runs against a released or
     * null recorder. stop throws if the recorder never started, and the catch keeps that from
     * escaping onDestroy; the recorder is released either way. The timer is cancelled too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerService != null) {
            timerService.timer.cancel();
        }
        try {
            if (handler != null) {
                handler.removeCallbacks(updateRunnable);
            }
            if (mediaRecorder != null) {
                mediaRecorder.stop();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Pause may already have released and nulled the recorder, so release runs only when
            // one is still held.
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }
}
