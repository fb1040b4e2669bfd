/*
 * A custom view that draws coloured, numbered slices under a fixed red pointer, with a hub showing
 * the collected rewards over the maximum. rotateWheelTo animates the shared rotation field: each
 * frame stores the new angle and invalidates. onDraw rotates only the slices by that angle,
 * leaving the hub text and pointer upright. Each setter for items, collected and max triggers a
 * redraw, and the listener hears when a spin's animation ends.
 */
package com.dravozo.ucboost.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of {@link WheelItem} slices with a pointer at 12 o'clock. With rotation 0, slice i spans
 * [i * sweep, (i + 1) * sweep) degrees clockwise from 12 o'clock; rotateWheelTo(i) stops the centre
 * of slice i under the pointer.
 */
public class SpinningWheel extends View {

    /**
     * Called once per rotateWheelTo, when that call's animation ends.
     */
    public interface OnRotationListener {
        void onFinishRotation();
    }

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private final RectF oval = new RectF();
    /**
     * Kept as passed and never null; onDraw and rotateWheelTo both size the slices from it.
     */
    private List<WheelItem> items = new ArrayList<>();
    private OnRotationListener listener;
    private String collected = "0";
    private String max = "0";
    /**
     * Current angle in degrees, clockwise. The animator writes it and onDraw reads it.
     */
    private float rotation;

    public SpinningWheel(Context context) {
        this(context, null);
    }

    public SpinningWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        pointerPaint.setColor(Color.RED);
    }

    public void addWheelItems(List<WheelItem> items) {
        // A null list becomes an empty one, so the size checks elsewhere hold.
        this.items = items == null ? new ArrayList<>() : items;
        invalidate();
    }

    public List<WheelItem> getWheelItems() {
        return items;
    }

    public void setOnRotationListener(OnRotationListener listener) {
        this.listener = listener;
    }

    public void updateCollectedRewards(String collected) {
        this.collected = collected;
        invalidate();
    }

    public void maxRewards(String max) {
        this.max = max;
        invalidate();
    }

    public void rotateWheelTo(int position) {
        if (items.isEmpty()) {
            return;
        }
        // Example with eight items: sweep is 45, and rotateWheelTo(2) targets 2160 - 112.5 =
        // 2047.5, which is 247.5 after whole turns. Slice 2's centre sits 112.5 clockwise of 12
        // o'clock, and 112.5 + 247.5 = 360 puts it under the pointer.
        float sweep = 360f / items.size();
        // Reducing the start to under one turn keeps it below the target's five-plus turns, so
        // every spin runs forward. Without it, a second spin would start at 2047.5 and, for slice
        // 7 (target 1822.5), turn backwards.
        rotation %= 360;
        ValueAnimator animator = ValueAnimator.ofFloat(rotation, 5 * 360 + 360 - (position + 0.5f) * sweep);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With no listener set, the spin ends silently.
                if (listener != null) {
                    listener.onFinishRotation();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // p is an eighth of the half-size and pads the wheel to leave room for the pointer.
        // Example: a 400 by 400 view gives p 25, r 175 and a text size of 25.
        float p = Math.min(cx, cy) / 8;
        float r = Math.min(cx, cy) - p;
        // r is zero or less when the view has no size yet, so nothing is drawn.
        if (r <= 0) {
            return;
        }
        textPaint.setTextSize(r / 7);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        int n = items.size();
        // With no items, sweep is 0 and the loop is empty, so only the hub and pointer are drawn.
        float sweep = n == 0 ? 0 : 360f / n;
        canvas.save();
        // Only the slices rotate; the restore() below keeps the hub and pointer fixed.
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < n; i++) {
            slicePaint.setColor(items.get(i).getColor());
            // drawArc measures from 3 o'clock clockwise, so -90 puts slice 0's start at 12
            // o'clock.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, slicePaint);
            double a = Math.toRadians(-90 + (i + 0.5) * sweep);
            // Numbers sit at 70% of the radius on each slice's centre line. Adding a third of the
            // text size lowers the baseline so the digits appear vertically centred.
            canvas.drawText(String.valueOf(items.get(i).getNumber()), cx + (float) (0.7 * r * Math.cos(a)),
                    cy + (float) (0.7 * r * Math.sin(a)) + textPaint.getTextSize() / 3, textPaint);
        }
        canvas.restore();
        slicePaint.setColor(Color.DKGRAY);
        // A hub of radius r / 3 sits behind the collected and max text.
        canvas.drawCircle(cx, cy, r / 3, slicePaint);
        canvas.drawText(collected, cx, cy - textPaint.getTextSize() / 4, textPaint);
        canvas.drawText("/ " + max, cx, cy + textPaint.getTextSize(), textPaint);
        pointer.reset();
        // A triangle with its base p above the wheel's top edge and its tip p inside it. For the
        // 400 view, the base is at y 0 and the tip at y 50.
        pointer.moveTo(cx - p, cy - r - p);
        pointer.lineTo(cx + p, cy - r - p);
        pointer.lineTo(cx, cy - r + p);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
