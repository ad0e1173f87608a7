/*
 * Shows one remote image in a zoomable view, with a title in the action bar. Callers launch it
 * through start, which packs the URL and title as extras. onCreate reads them back, sets up the up
 * button and title, and asks Glide to fetch the image as a bitmap. The bitmap goes into the touch
 * image view, or a persistent snackbar explains the failure.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.google.android.material.snackbar.Snackbar;
import com.obtevia.widget.TouchImageView;
import com.obtevia.xilnex.minventory.R;

/**
 * Allows loading a image URL and provides zoom functionality
 */
public class ZoomableImageActivity extends AppCompatActivity {

  private CoordinatorLayout coordinatorLayout;
  private TouchImageView imageView;
  private String imageUrl;

  /**
   * The extra keys here must match the ones read in onCreate.
   */
  public static void start(Context context, String imageUrl, String title) {
    Intent intent = new Intent(context, ZoomableImageActivity.class);
    intent.putExtra("imageUrl", imageUrl);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_zoomable_image);

    Bundle bundle = getIntent().getExtras();
    // An intent without extras throws at once; start always adds both extras, even when their
    // values are null.
    if (bundle == null) {
      throw new IllegalStateException("User #start() method instead.");
    }

    imageUrl = bundle.getString("imageUrl");
    String title = bundle.getString("title");

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // A missing title shows as an empty string.
      getSupportActionBar().setTitle(title == null ? "" : title);
    }

    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.vContainer);
    imageView = (TouchImageView) findViewById(R.id.vTouchImage);
    // SimpleTarget without a size loads the bitmap at its original size.
    Glide.with(this)
        .load(imageUrl)
        .asBitmap()
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // An empty or null URL gets a different message from a failed download, and the
            // snackbar stays until dismissed.
            Snackbar.make(coordinatorLayout,
                TextUtils.isEmpty(imageUrl) ? "No image can be shown" : "Unable to load image",
                Snackbar.LENGTH_INDEFINITE)
                .show();
          }

          @Override
          public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
            imageView.setImageBitmap(resource);
          }
        });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes this screen instead of navigating to a parent.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
