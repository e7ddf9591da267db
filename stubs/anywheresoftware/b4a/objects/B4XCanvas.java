/*
 * Stand-in for the runtime's B4XCanvas: draws text into a Bitmap of a view's frame size.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private float density;

    /** A canvas as large as the view's frame (set by AddView or SetLayoutAnimated). */
    public void Initialize(B4XViewWrapper target) {
        View view = (View) target.getObject();
        BALayout.LayoutParams frame = (BALayout.LayoutParams) view.getLayoutParams();
        density = view.getResources().getDisplayMetrics().density;
        bitmap = Bitmap.createBitmap(Math.max(1, frame.width), Math.max(1, frame.height), Bitmap.Config.ARGB_8888);
        // Draws only into this off-screen bitmap, so nothing appears on the view until
        // CreateBitmap is used; the B4X canvas instead draws on the target view itself.
        canvas = new Canvas(bitmap);
    }

    private Paint paint(B4XViewWrapper.B4XFont font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.size * density);
        return paint;
    }

    /** The text's bounds around the baseline point (0, 0): the top is negative. */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), r);
        return new B4XRect(r.left, r.top, r.right, r.bottom);
    }

    public B4XRect getTargetRect() {
        return new B4XRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Draws text with its baseline at y, aligned on x. */
    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint paint = paint(font);
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    /** A copy of what was drawn. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
        bitmap = null;
    }

    public static class B4XRect {
        private final float left, top, right, bottom;

        B4XRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getCenterY() {
            return (top + bottom) / 2;
        }

        public float getHeight() {
            return bottom - top;
        }

        public float getTop() {
            return top;
        }
    }
}
