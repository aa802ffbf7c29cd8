// Stand-in for the KdGaugeView library's gauge view (in.unicodelabs.kdgaugeview.KdGaugeView).
package in.unicodelabs.kdgaugeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A plain gauge: an arc proportional to the value out of 120, with the value as text. */
public class KdGaugeView extends View {
    private static final float MAX = 120f;
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float speed;

    /**
     * This stub reads none of the XML attributes, whereas the library's gauge takes settings such
     * as its maximum speed and unit text from them.
     */
    public KdGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arc.setStyle(Paint.Style.STROKE);
        arc.setColor(Color.GREEN);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setSpeed(float speed) { this.speed = speed; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12f;
        if (size <= 0) return;
        arc.setStrokeWidth(stroke);
        box.set(stroke, stroke, size - stroke, size - stroke);
        box.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        canvas.drawArc(box, 135f, 270f * Math.max(0f, Math.min(speed, MAX)) / MAX, false, arc);
        text.setTextSize(size / 5f);
        canvas.drawText(Math.round(speed) + " dB", box.centerX(), box.centerY() + size / 15f, text);
    }
}
