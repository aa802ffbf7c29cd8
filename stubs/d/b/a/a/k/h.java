// Stand-in for the chart library's view port (obfuscated name d.b.a.a.k.h).
package d.b.a.a.k;

public class h {
    /** Width and height of the chart, 0 until it is laid out. */
    public float c, d;
    private float left, top, right, bottom;

    public void setOffsets(float left, float top, float right, float bottom) {
        this.left = left; this.top = top; this.right = right; this.bottom = bottom;
    }

    public float contentLeft() { return left; }
    public float contentTop() { return top; }
    public float contentWidth() { return Math.max(0f, c - left - right); }
    public float contentHeight() { return Math.max(0f, d - top - bottom); }
}
