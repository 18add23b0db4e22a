/*
 * Moves the collage view through a there-and-back offset animation, one or more steps per run. It
 * reposts itself until the step counter reaches the total, and then puts back the saved matrix.
 */
package app.collage.view;

import android.graphics.Matrix;

import com.minebex.collageedit.CollageActivity;

/**
 * Steps the collage view animation frame by frame.
 */
public class AnimationRunnable implements Runnable {
    public final CollageActivity.CollageView target;

    /**
     * @param target the collage view to animate
     */
    public AnimationRunnable(CollageActivity.CollageView target, CollageActivity activity) {
        super();
        this.target = target;
    }

    @Override
    public void run() {
        long now = System.nanoTime();
        // Milliseconds since the last frame, divided by the frame duration, give how many steps to
        // skip when frames run late; for example, 50 ms at 16 ms per frame gives 3, and any result
        // below 1 becomes 1.
        int elapsed = (int) ((now - target.lastFrameTime) / 1000000F);
        int gap = elapsed / target.frameDuration;
        if (gap <= 0) {
            gap = 1;
        }
        // The first frame always moves by exactly one step; later frames move by the computed gap.
        if (target.animationStep == 0) {
            target.activity.collageView.animationStep++;
        } else {
            target.activity.collageView.animationStep = target.activity.collageView.animationStep + gap;
        }
        Matrix matrix = target.animMatrix;
        int step = target.animationStep;
        // second half of the animation runs backwards
        if (step >= target.halfSteps) {
            // For example, with totalSteps 20 and halfSteps 10, counter 13 gives step 7, so the
            // offset shrinks again on the way back.
            step = target.totalSteps - step;
        }
        // The offset is the base offset plus twice the mirrored step: step 7 adds 14.
        target.applyOffset(matrix, target.baseOffset + Math.round(step * 2));
        boolean flag = false;
        if (target.animationStep < target.totalSteps) {
            flag = true;
        }
        if (flag) {
            target.postDelayed(this, target.frameDelay);
        } else {
            target.animMatrix.set(target.savedMatrix);
        }
        // Only the rounded-out bounds of the first cell of the current group are marked dirty and
        // redrawn.
        target.cellGroups.get(target.currentGroup).cells[0].bounds.roundOut(target.dirtyRect);
        target.invalidate(target.dirtyRect);
        // The time is taken after invalidation, so the next run measures its gap from here.
        target.lastFrameTime = System.nanoTime();
    }

}
