/*
 * On each click, the sound meter is launched straight away when the platform is below M or when
 * c.i.c.a.a reports RECORD_AUDIO as granted. Otherwise the activity is asked to request that
 * permission with code 120. After sending the request, this listener launches nothing itself.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.galvador.decibelmeter.activities.MainActivity;

import java.util.Arrays;

/**
 * click listener that asks for the record audio permission if it is missing,
 * otherwise launches the sound meter
 */
public final class RecordPermissionListener implements View.OnClickListener {

    //reference to the context
    public final MainActivity activity;

    public RecordPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        requestRecordAudioPermission();
    }

    private void requestRecordAudioPermission(){
        // Below M, permissions are granted at install time, so that case goes straight to
        // launching.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && c.i.c.a.a(this.activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            int requestId = 120;
            String permission = Manifest.permission.RECORD_AUDIO;
            String[] permissions = {permission};
            int i = 0;
            // Checks that every entry is non-empty and throws IllegalArgumentException if one is
            // not. With its single constant entry, the loop runs once.
            while (i < 1) {
                String str = permissions[i];
                if (!TextUtils.isEmpty(str)) {
                    i++;
                } else {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.activity.requestPermissions(permissions, requestId);
            } else {
                new Handler(Looper.getMainLooper()).post(new c.i.b.a(permissions, this.activity, requestId));
            }
        } else{
            this.activity.launchSoundMeter();
        }
    }
}
