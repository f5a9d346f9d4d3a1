/*
 * Provides a layout that floats coloured heart images from its bottom centre to its top edge. Each
 * addHeart call adds one ImageView and starts a 3-second ValueAnimator for it. PathEvaluator moves
 * the heart along a random cubic Bézier curve, PathUpdateListener positions and fades it each
 * frame, and ViewRemovingListener removes it at the end. onMeasure caches the layout's size, which
 * addHeart and randomPoint need, so hearts can only be added after the layout has been measured.
 */
package com.lorlatra.videopename.Views.DViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlatra.videopename.R;

import java.util.Random;

public class DHeartShapeView extends RelativeLayout {

    /**
     * Size of one heart image in pixels, taken from the red drawable; every heart uses it.
     */
    public int drawableHeight;
    public int drawableWidth;

    /**
     * Cached by onMeasure; these stay 0 until the first measure pass, and addHeart's Random bounds
     * then fail.
     */
    public int measuredWidth;
    public int measuredHeight;

    /**
     * A single params object shared by every heart, so each new heart first lays out at the bottom
     * centre before the animator moves it.
     */
    public RelativeLayout.LayoutParams layoutParams;
    public Interpolator[] interpolators;
    public Random random = new Random();
    /**
     * Indexed by random.nextInt(3), so exactly these three slots are chosen from.
     */
    public Drawable[] heartDrawables = new Drawable[3];

    public Interpolator linearInterpolator = new LinearInterpolator();
    public Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();


    public DHeartShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Drawable redDr = getResources().getDrawable(R.drawable.pl_red);
        Drawable yellowDr = getResources().getDrawable(R.drawable.pl_yellow);
        Drawable blueDr = getResources().getDrawable(R.drawable.pl_blue);

        heartDrawables[0] = redDr;
        heartDrawables[1] = yellowDr;
        heartDrawables[2] = blueDr;

        // The other two drawables are given the same box as red, whatever their own intrinsic
        // size.
        drawableHeight = redDr.getIntrinsicHeight();
        drawableWidth = redDr.getIntrinsicWidth();
        layoutParams = new LayoutParams(drawableWidth, drawableHeight);
        layoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);

        // Indexed by random.nextInt(4) in addHeart, so the array length and that bound must match.
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;

    }

    /**
     * Floats one heart of a random colour from the bottom centre to a random point at the top,
     * along a curve through two random points, with a random interpolator; it is removed at the
     * end.
     */
    public void addHeart() {
        ImageView imageView = new ImageView(getContext());
        // Picks one of the three colours uniformly.
        imageView.setImageDrawable(heartDrawables[random.nextInt(3)]);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        // The start point is the heart's top-left corner at the bottom centre, for example width
        // 1080 and image 80 give x = 500. The end point is a random x in [0, measuredWidth) on the
        // top edge, and the controls are one point from the upper half and one from the full
        // height.
        ValueAnimator animator = ValueAnimator.ofObject(new PathEvaluator(randomPoint(2), randomPoint(1)),
                new PointF((measuredWidth - drawableWidth) / 2f, measuredHeight - drawableHeight),
                new PointF(random.nextInt(measuredWidth), 0));
        animator.addUpdateListener(new PathUpdateListener(imageView));
        // Without this listener, finished hearts would stay as invisible children and pile up.
        animator.addListener(new ViewRemovingListener(imageView));
        // Each heart gets one of four speed profiles along the same kind of path.
        animator.setInterpolator(interpolators[random.nextInt(4)]);
        animator.setDuration(3000);
        animator.start();
    }

    /**
     * Cubic bezier from the start value to the end value through two control points.
     */
    public class PathEvaluator implements TypeEvaluator<PointF> {
        public PointF control1;
        public PointF control2;

        public PathEvaluator(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }

        @Override
        public PointF evaluate(float t, PointF start, PointF end) {
            // Uses standard Bernstein weights; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125
            // for start, control1, control2 and end.
            float u = 1 - t;
            PointF pointF = new PointF();
            pointF.x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
            pointF.y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
            return pointF;
        }
    }

    /**
     * Returns a point at least 100 px inside the right and bottom edges. Random.nextInt needs a
     * positive bound, so the measured width and height must exceed 100. y is divided with integer
     * division, so quadrant 2 keeps it in the upper half: height 1100 gives nextInt(1000), which
     * is at most 999, and 999/2 is 499.
     */
    public final PointF randomPoint(int quadrant) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt(measuredWidth - 100);
        pointF.y = random.nextInt(measuredHeight - 100) / quadrant;
        return pointF;
    }


    public class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public View view;

        public PathUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value has already been passed through the interpolator and then through
            // PathEvaluator.
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
            // Fades from opaque to fully transparent as the animation fraction goes from 0 to 1.
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    public class ViewRemovingListener extends AnimatorListenerAdapter {
        public View view;

        public ViewRemovingListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Calls the enclosing layout's removeView, detaching only this animation's heart.
            removeView(view);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
