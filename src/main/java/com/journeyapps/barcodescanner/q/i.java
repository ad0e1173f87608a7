package com.journeyapps.barcodescanner.q;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/**
 * A strategy for scaling and cropping a preview to fill the container.
 */
public class i extends PreviewScalingStrategy {
    private static final String TAG = i.class.getSimpleName();

    @Override
    protected float getScore(Size previewSize, Size desiredSize) {
        // A non-positive dimension scores 0, which also avoids dividing by zero below.
        if (previewSize.width <= 0 || previewSize.height <= 0) return 0f;

        Size scaledPreview = previewSize.scaleCrop(desiredSize);

        float scaleX = (1.0f * scaledPreview.width) / previewSize.width;

        // Prefer cropping a few pixels vs scaling up.
        float score = scaleX;
        // Scaling up is penalized: scaleX 2 scores (1/2)^1.1 ≈ 0.47, so a candidate that only
        // needs cropping beats one that must be enlarged.
        if (scaleX > 1.f) score = (float) Math.pow(1.f / scaleX, 1.1);

        // Add a penalty for difference in aspect ratio.
        float scaleRatio = scaledPreview.width * 1.0f / desiredSize.width * (scaledPreview.height * 1.0f / desiredSize.height);
        // Cubing the ratio makes aspect mismatch dominate: a ratio of 1.1 divides the score by
        // about 1.33.
        score /= scaleRatio * scaleRatio * scaleRatio;

        return score;
    }


    @Override
    public Rect scalePreview(Size size, Size frameSize) {
        // We perform the crop of the preview and framing in the same step
        Size scaledPreview = size.scaleCrop(frameSize);
        Log.i(TAG, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + frameSize);

        // Half the overflow goes to each side, so the crop stays centered. For example, 120
        // against 100 gives dx 10 and a rect from -10 to 110.
        int dx = (scaledPreview.width - frameSize.width) / 2;
        int dy = (scaledPreview.height - frameSize.height) / 2;

        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }
}
