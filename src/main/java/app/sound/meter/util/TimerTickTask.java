/*
 * Builds each reading on the timer's thread and posts it through the handler, so the receiver
 * handles it on the handler's own thread.
 */
package app.sound.meter.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Locale;

/**
 * Runs once a second and sends the handler the time measured so far as HH:MM:SS under "time",
 * starting from 00:00:00.
 */
public class TimerTickTask extends java.util.TimerTask {

    public final TimerService timerService;
    public final Handler handler;
    // whole seconds measured before this tick
    public long seconds = 0;

    public TimerTickTask(TimerService timerService, Handler handler) {
        this.timerService = timerService;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        // Locale.US keeps the digits ASCII; for example seconds 3725 gives 3725 / 3600 = 1, 3725 /
        // 60 % 60 = 2 and 3725 % 60 = 5, so 01:02:05.
        bundle.putString("time", String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
        Message message = handler.obtainMessage();
        message.setData(bundle);
        handler.sendMessage(message);
        seconds++;
    }
}
