// Stand-in for the chart library's line chart view (com.github.mikephil.charting.charts.LineChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import d.b.a.a.d.f;
import d.b.a.a.d.g;
import d.b.a.a.g.b.d_2;
import java.util.ArrayList;
import java.util.List;

/** A plain view: draws the first set's entries inside the visible x window as one line. */
public class LineChart extends View {
    public boolean n0;
    public d.b.a.a.k.h v = new d.b.a.a.k.h();
    public d.b.a.a.k.f g0 = new d.b.a.a.k.f(v);
    public List<Runnable> G = new ArrayList<>();
    public d.b.a.a.a.a w = new d.b.a.a.a.a(animation -> invalidate());
    private final d.b.a.a.c.h xAxis = new d.b.a.a.c.h();
    private final d.b.a.a.c.i axisLeft = new d.b.a.a.c.i();
    private final d.b.a.a.c.i axisRight = new d.b.a.a.c.i();
    private final d.b.a.a.c.e legend = new d.b.a.a.c.e();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private g data;
    private float visibleXRange;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d.b.a.a.k.g.d(2f));
    }

    public g getData() { return data; }
    public g getLineData() { return data; }
    public void setData(g data) { this.data = data; invalidate(); }
    /** The data changed: redraw. */
    public void h() { invalidate(); }
    /**
     * The description, touch, drag, scale, pinch zoom and grid background settings are ignored
     * here, while MPAndroidChart's LineChart applies them.
     */
    public void setDescription(d.b.a.a.c.c description) {}
    public void setTouchEnabled(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}
    public d.b.a.a.c.h getXAxis() { return xAxis; }
    public d.b.a.a.c.i getAxisLeft() { return axisLeft; }
    public d.b.a.a.c.i getAxisRight() { return axisRight; }
    public d.b.a.a.c.e getLegend() { return legend; }
    /**
     * The range is used as the exact width of the drawn x window, whereas MPAndroidChart only caps
     * how far the user can zoom out.
     */
    public void setVisibleXRangeMaximum(float range) { visibleXRange = range; }

    @Override protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        v.c = width;
        v.d = height;
        if (width > 0 && height > 0) {
            for (Runnable job : G) post(job);
            G.clear();
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first set's line is drawn, without axes, labels or legend, unlike
        // MPAndroidChart.
        d_2 set = data == null ? null : data.c(0);
        if (set == null || set.entries().isEmpty()) return;
        float end = Float.isNaN(g0.getXEnd()) ? data.e() : g0.getXEnd();
        float range = visibleXRange > 0 ? visibleXRange : Math.max(1f, data.e() - data.d_4);
        float yMin = axisLeft.C, yMax = axisLeft.B;
        if (yMax <= yMin) { yMin = data.f; yMax = data.e; }
        g0.setWindow(end - range, range, yMin, yMax - yMin);
        path.reset();
        float[] pt = new float[2];
        boolean first = true;
        for (f entry : set.entries()) {
            if (entry.e < end - range || entry.e > end) continue;
            pt[0] = entry.e;
            pt[1] = entry.c;
            g0.toPixels(pt);
            if (first) path.moveTo(pt[0], pt[1]); else path.lineTo(pt[0], pt[1]);
            first = false;
        }
        paint.setColor(set.colour());
        canvas.drawPath(path, paint);
    }
}
