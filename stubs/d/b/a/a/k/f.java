// Stand-in for the chart library's transformer (obfuscated name d.b.a.a.k.f): values to pixels.
package d.b.a.a.k;

public class f {
    private final h port;
    private float xEnd = Float.NaN, xMin, xRange = 1f, yMin, yRange = 1f;

    public f(h port) { this.port = port; }

    /** Where the visible window ends on x; NaN until a move job has set it. */
    public void setXEnd(float x) { xEnd = x; }
    public float getXEnd() { return xEnd; }

    public void setWindow(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin; this.xRange = xRange > 0 ? xRange : 1f;
        this.yMin = yMin; this.yRange = yRange > 0 ? yRange : 1f;
    }

    /** Turns (x, y) value pairs into pixels inside the view port's content area. */
    public void toPixels(float[] pts) {
        for (int k = 0; k + 1 < pts.length; k += 2) {
            pts[k] = port.contentLeft() + (pts[k] - xMin) / xRange * port.contentWidth();
            pts[k + 1] = port.contentTop() + (1f - (pts[k + 1] - yMin) / yRange) * port.contentHeight();
        }
    }
}
