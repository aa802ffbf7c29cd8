// Stand-in for the chart library's job setting the view port offsets (obfuscated name d.b.a.a.b.a).
package d.b.a.a.b;

import com.github.mikephil.charting.charts.LineChart;

public class a implements Runnable {
    private final LineChart chart;
    private final float left, top, right, bottom;

    public a(LineChart chart, float left, float top, float right, float bottom) {
        this.chart = chart; this.left = left; this.top = top; this.right = right; this.bottom = bottom;
    }

    @Override public void run() {
        chart.v.setOffsets(left, top, right, bottom);
        chart.invalidate();
    }
}
