/*
 * Stand-in for the animation library's AnimationPlusWrapper: a ScaleAnimation about the view's
 * centre.
 */
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    private Animation animation;

    /** Scales from (fromX, fromY) to (toX, toY) about the view's centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        // eventName is ignored and no listener is set, so no events are raised, unlike
        // AnimationPlus, which raises AnimationEnd.
        animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /** 7 overshoots; any other value keeps the default. */
    public void SetInterpolator(int type) {
        if (type == 7)
            animation.setInterpolator(new OvershootInterpolator());
    }

    public void setDuration(long ms) {
        animation.setDuration(ms);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
