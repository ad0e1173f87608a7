package com.journeyapps.barcodescanner.q;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.n;

/**
 * A strategy for scaling and cropping a preview to fill the container.
 */
public class i extends l {
    private static final String b = i.class.getSimpleName();

    @Override
    protected float c(n previewSize, n desiredSize) {
        // A non-positive dimension scores 0, which also avoids dividing by zero below.
        if (previewSize.b <= 0 || previewSize.c <= 0) return 0f;

        n scaledPreview = previewSize.e(desiredSize);

        float scaleX = (1.0f * scaledPreview.b) / previewSize.b;

        // Prefer cropping a few pixels vs scaling up.
        float score = scaleX;
        // Scaling up is penalized: scaleX 2 scores (1/2)^1.1 ≈ 0.47, so a candidate that only
        // needs cropping beats one that must be enlarged.
        if (scaleX > 1.f) score = (float) Math.pow(1.f / scaleX, 1.1);

        // Add a penalty for difference in aspect ratio.
        float scaleRatio = desiredSize.b * 1.0f / scaledPreview.b * (desiredSize.c * 1.0f / scaledPreview.c);
        // Cubing the ratio makes aspect mismatch dominate: a ratio of 1.1 divides the score by
        // about 1.33.
        score /= scaleRatio * scaleRatio * scaleRatio;

        return score;
    }


    @Override
    public Rect d(n size, n frameSize) {
        // We perform the crop of the preview and framing in the same step
        n scaledPreview = size.e(frameSize);
        Log.i(b, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + frameSize);

        // Half the overflow goes to each side, so the crop stays centered. For example, 120
        // against 100 gives dx 10 and a rect from -10 to 110.
        int dx = (scaledPreview.b - frameSize.b) / 2;
        int dy = (scaledPreview.c - frameSize.c) / 2;

        return new Rect(-dx, -dy, scaledPreview.b - dx, scaledPreview.c - dy);
    }
}
