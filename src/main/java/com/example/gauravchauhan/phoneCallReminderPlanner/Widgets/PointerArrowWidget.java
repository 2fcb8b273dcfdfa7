/*
 * Custom view that draws up to three paths and slides a tinted bitmap along the first half of
 * each, one step per frame. Each path has its own PathMeasure, Matrix, bitmap, pivot and progress.
 * The second and third sets are used only when hasSecond or hasThird is true. onDraw advances each
 * active progress by speed and ends with invalidate, so frames keep coming. The constructor sets
 * none of these fields, so all of them must be assigned before the first draw.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.Widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import com.mobitronix.gauravchauhan.phoneCallReminderPlanner.free.R;

public class PointerArrowWidget extends View {


    Paint paint;
    Path  pathFirst,
            pathSecond,
            pathThird;

    PathMeasure   measureFirst,
            measureSecond,
            measureThird;

    Matrix  matrixFirst,
            matrixSecond,
            matrixThird;

    Bitmap  bitmapFirst,
            bitmapSecond,
            bitmapThird;

    /**
     * Lengths and progress values are distances along the paths, in path units. speed is how far
     * every arrow moves per frame.
     */
    float   lengthFirst,
            lengthSecond,
            lengthThird,
            rotation,
            positionFirst[],
            tangentFirst[],
            positionSecond[],
            tangentSecond[],
            positionThird[],
            tangentThird[],
            speed,
            progressFirst,
            progressSecond,
            progressThird;
    int     pivotXFirst, pivotYFirst,
            pivotXSecond,pivotYSecond,
            pivotXThird,pivotYThird;
    /**
     * Flags that switch the second and third path and arrow on; the first is always drawn.
     */
    boolean hasSecond,
            hasThird;



    public PointerArrowWidget(Context context, AttributeSet attrs) {
        super(context,attrs);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The third path is drawn before the second, so the second appears on top where they
        // overlap.
        canvas.drawPath(pathFirst, paint);
        if(hasThird){
            canvas.drawPath(pathThird, paint);
        }
        if(hasSecond){
            canvas.drawPath(pathSecond, paint);
        }

        // SRC_IN keeps each bitmap's alpha but fills it with one color, so every arrow gets the
        // same tint.
        Paint p0 = new Paint();
        p0.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorOffWhiteAlpha), PorterDuff.Mode.SRC_IN));
        // Only the first half of the path is travelled. With lengthFirst 400 and speed 5, the
        // bitmap is drawn at 0, 5, up to 200 (41 frames). The next frame draws no bitmap while
        // progress resets to 0.
        if (progressFirst<=lengthFirst/2.0f) {
            measureFirst.getPosTan(progressFirst, positionFirst, tangentFirst);
            matrixFirst.reset();
            // Only the first arrow is rotated, about its pivot. The translate then moves that
            // pivot onto the point on the path.
            matrixFirst.postRotate(rotation, pivotXFirst, pivotYFirst);
            matrixFirst.postTranslate(positionFirst[0] - pivotXFirst, positionFirst[1] - pivotYFirst);

            canvas.drawBitmap(bitmapFirst, matrixFirst, p0);
            progressFirst += speed;
        }

        else {
            progressFirst = 0.0f;
        }

        if(hasSecond){
            if (progressSecond<=lengthSecond/2.0f) {
                measureSecond.getPosTan(progressSecond, positionSecond, tangentSecond);
                matrixSecond.reset();

                // No rotation here: the bitmap is only shifted so that its pivot sits on the point
                // on the path.
                matrixSecond.postTranslate(positionSecond[0] - pivotXSecond, positionSecond[1] - pivotYSecond);

                canvas.drawBitmap(bitmapSecond, matrixSecond, p0);

                progressSecond += speed;
            }

            else {
                progressSecond = 0.0f;
            }
        }
        if(hasThird){
            // Same half-length limit and reset as the first arrow, using this path's own length
            // and progress.
            if (progressThird<=lengthThird/2.0f) {
                measureThird.getPosTan(progressThird, positionThird, tangentThird);
                matrixThird.reset();

                matrixThird.postTranslate(positionThird[0] - pivotXThird, positionThird[1] - pivotYThird);

                canvas.drawBitmap(bitmapThird, matrixThird, p0);

                progressThird += speed;
            }

            else {
                progressThird = 0.0f;
            }
        }




        // Asks for the next frame right away, so the animation keeps running while the view is
        // drawn.
        invalidate();
    }
}
