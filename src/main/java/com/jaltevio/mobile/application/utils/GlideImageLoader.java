/*
 * Loads an image URL into one fixed ImageView with Glide, choosing the request by what the URL
 * contains: a ".svg" URL goes to GlideToVectorYou, a ".gif" URL to a Glide GIF request, and
 * anything else to a Drawable request with a small thumbnail, a progress placeholder and a custom
 * completion listener. The placeholder, error and fallback images are layer drawables built fresh
 * on each call and tinted with one theme colour. For the general request the listener sets the
 * image itself, dimming it in night mode and, above Android P, cross-fading from the placeholder
 * before swapping in the plain drawable.
 */
package com.jaltevio.mobile.application.utils;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;

public class GlideImageLoader {

  /**
   * The single target of every load; its context also supplies the theme attributes and the Glide
   * request manager.
   */
  private final ImageView imageView;

  public GlideImageLoader(ImageView imageView) {
    this.imageView = imageView;
  }

  /**
   * Method for loading an image into the supplied ImageView instance handling all callbacks and errors, with the relevant placeholders for these.
   *
   * @param url - URL of the image to load
   * @param requestOptions - Optional param, used to specify any custom requestOptions you would like to pass to Glide, if you don't want to apply any then supply null.
   */
  public void load(final String url, RequestOptions requestOptions) {

    // Colour for the spinner and for the error and no-image icons; the app-context colour resource
    // is used when the attribute does not resolve in the view's theme.
    int progressIndicatorColor = MaterialColors.getColor(imageView.getContext(), R.attr.colorOnPrimaryLowEmphasis, App.getContext().getColor(R.color.on_primary_low_emphasis));

    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageView.getContext());
    circularProgressDrawable.setStrokeWidth(5f);
    circularProgressDrawable.setCenterRadius(30f);
    circularProgressDrawable.setColorSchemeColors(progressIndicatorColor);
    circularProgressDrawable.start();

    // A null argument means default Glide options; these options reach only the general request,
    // not the SVG or GIF loads.
    RequestOptions glideOptions = requestOptions == null ? new RequestOptions() : requestOptions;

    Drawable bgDrawable = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.drawable_placeholder_bg);
    Drawable errorDrawable = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_image_error_loading);
    errorDrawable.setTint(progressIndicatorColor);
    Drawable noImageAvailable = ContextCompat.getDrawable(App.getContext(), R.drawable.ic_no_image_available);
    noImageAvailable.setTint(progressIndicatorColor);

    // Layer 0 is the shared background and layer 1 the spinner or icon; errorLayer and
    // fallbackLayer centre layer 1 and inset it by 30 px on each side.
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bgDrawable, circularProgressDrawable});
    LayerDrawable errorLayer = new LayerDrawable(new Drawable[]{bgDrawable, errorDrawable});
    errorLayer.setLayerGravity(1, Gravity.CENTER);
    errorLayer.setLayerInset(1, 30, 30, 30, 30);
    LayerDrawable fallbackLayer = new LayerDrawable(new Drawable[]{bgDrawable, noImageAvailable});
    fallbackLayer.setLayerInset(1, 30, 30, 30, 30);
    fallbackLayer.setLayerGravity(1, Gravity.CENTER);

    // Handling svgs via external library.
    if (url != null && url.contains(".svg")) {
      // The vector library loads the SVG straight into the view, so none of the placeholders,
      // options or listener built above are used on this path.
      GlideToVectorYou.init()
        .with(imageView.getContext())
        .load(Uri.parse(url), imageView);

      // Handles gifs by converting the Glide request to a gif request.
    } else if (url != null && url.contains(".gif")) {
      // GIFs get the error and fallback layers but none of the thumbnail, placeholder, caller
      // options or listener of the general path.
      Glide.with(imageView.getContext())
        .asGif()
        .load(url)
        .fallback(fallbackLayer)
        .error(errorLayer)
        .into(imageView);
    } else {
      // Construct DrawableCrossFadeFactory so cross dissolve transition can be used for loading images.
      DrawableCrossFadeFactory factory =
        (new DrawableCrossFadeFactory.Builder()).setCrossFadeEnabled(true).build();
      DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
      // A null url also lands here and makes Glide show fallbackLayer; apply(glideOptions) comes
      // after the placeholder, fallback and error settings, so any of those set in the caller's
      // options take their place.
      Glide.with(imageView.getContext())
        .load(url)
        .thumbnail(getThumbnail(url))
        .placeholder(layerDrawable)
        .fallback(fallbackLayer)
        .error(errorLayer)
        .apply(glideOptions)
        .transition(DrawableTransitionOptions.withCrossFade(factory))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false leaves Glide to show errorLayer itself.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Handling adding translucent layer to image if dark mode is used.
            Drawable resourceToLoad = resource;
            // Night mode is read from the view's own configuration, and the dim drawable is
            // stacked on top of the loaded image as a second layer.
            if ((imageView.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
              Drawable drawable = ContextCompat.getDrawable(App.getContext(), R.drawable.drawable_foreground_dim);
              resourceToLoad = new LayerDrawable(new Drawable[]{resource, drawable});
            }

            // On Android P and below the result is set directly, with no fade.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
              imageView.setImageDrawable(resourceToLoad);
            } else {
              // Layer 0 is the placeholder that was showing and layer 1 the final image;
              // startTransition fades layer 1 in over 300 ms.
              Drawable[] drawables = new Drawable[2];
              drawables[0] = layerDrawable;
              drawables[1] = resourceToLoad;
              // Cross fade from the placeholder explicitly, then swap in the final drawable once the fade has finished.
              TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
              imageView.setImageDrawable(transitionDrawable);
              final Drawable finalResourceToLoad = resourceToLoad;
              // The timer's length matches the 300 ms fade, so onFinish runs about when the fade
              // ends and replaces the TransitionDrawable with the plain final image.
              CountDownTimer timer = new CountDownTimer(300, 300) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                  // Only while the view still shows this load: a newer load may have replaced it.
                  if (imageView.getDrawable() == transitionDrawable) imageView.setImageDrawable(finalResourceToLoad);
                }
              }.start();
              transitionDrawable.startTransition(300);
              timer.start();
            }

            // Returning true tells Glide the target was handled here, so Glide neither sets the
            // resource nor runs its own cross-fade on the view.
            return true;
          }
        })
        .into(imageView);
    }
  }

  /**
   * Builds the thumbnail request from the image's own URL by inserting "thumb/" after the image
   * host and appending a 50px file name: an image-host URL ending in "a/ab/Map.png" becomes
   * ".../thumb/a/ab/Map.png/50px-Map.png". A null url gives a request with a null model.
   */
  private RequestBuilder<Drawable> getThumbnail(String url) {
    if (url == null) return Glide.with(imageView.getContext()).load((String) null);

    String extractedThumbURL = url.replace("images.uesp.net/", "images.uesp.net/thumb/");
    // The slash is added only when missing, so the 50px name always sits one path segment below
    // the original file.
    if (!extractedThumbURL.endsWith("/")) extractedThumbURL = extractedThumbURL + "/";
    extractedThumbURL+= "50px-" + LinkHandler.getFileNameFromURL(url);
    return Glide.with(imageView.getContext()).load(extractedThumbURL);
  }

}
