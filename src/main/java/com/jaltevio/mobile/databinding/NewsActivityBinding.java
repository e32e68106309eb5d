/*
 * Gives typed references to the views of the news_activity layout. inflate builds the tree from
 * that layout and hands its root to bind, and bind can also wrap a tree made elsewhere. bind finds
 * eleven children by ID in a fixed order and stops with an exception at the first one absent. Only
 * when all are present does it cast the root to ConstraintLayout.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class NewsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx CardView; a view of an unrelated class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView cardNewsArticleCardView;

  @NonNull
  public final ConstraintLayout constraintNewsDetailCard;

  @NonNull
  public final ConstraintLayout constraintUploadDate;

  @NonNull
  public final View divThumbnailDivider;

  @NonNull
  public final ImageView imageCloseButton;

  @NonNull
  public final ImageView imageNewsImage;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textNewsContent;

  @NonNull
  public final TextView textNewsDate;

  @NonNull
  public final TextView textNewsHeadline;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a layout declaring the framework
   * class under this ID fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, which has already rejected null for every view.
   */
  private NewsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardNewsArticleCardView,
      @NonNull ConstraintLayout constraintNewsDetailCard,
      @NonNull ConstraintLayout constraintUploadDate, @NonNull View divThumbnailDivider,
      @NonNull ImageView imageCloseButton, @NonNull ImageView imageNewsImage,
      @NonNull ScrollView scrollView2, @NonNull TextView textNewsContent,
      @NonNull TextView textNewsDate, @NonNull TextView textNewsHeadline,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardNewsArticleCardView = cardNewsArticleCardView;
    this.constraintNewsDetailCard = constraintNewsDetailCard;
    this.constraintUploadDate = constraintUploadDate;
    this.divThumbnailDivider = divThumbnailDivider;
    this.imageCloseButton = imageCloseButton;
    this.imageNewsImage = imageNewsImage;
    this.scrollView2 = scrollView2;
    this.textNewsContent = textNewsContent;
    this.textNewsDate = textNewsDate;
    this.textNewsHeadline = textNewsHeadline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than parent;
    // parent only lends its layout params, and adding happens just below when asked.
    View root = inflater.inflate(R.layout.news_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup, so the error path names the view that was missing.
    int id;
    // A break from any check jumps past the return to the error code; a full pass returns from
    // inside the block.
    missingId: {
      id = R.id.card_newsArticleCardView;
      // Searches the root's descendants only. If, say, image_closeButton is absent, the first four
      // lookups succeed, the fifth breaks with id set to R.id.image_closeButton, and the last six
      // never run.
      CardView cardNewsArticleCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsArticleCardView == null) {
        break missingId;
      }

      id = R.id.constraint_newsDetailCard;
      ConstraintLayout constraintNewsDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintNewsDetailCard == null) {
        break missingId;
      }

      id = R.id.constraint_uploadDate;
      ConstraintLayout constraintUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintUploadDate == null) {
        break missingId;
      }

      id = R.id.div_thumbnailDivider;
      View divThumbnailDivider = ViewBindings.findChildViewById(rootView, id);
      if (divThumbnailDivider == null) {
        break missingId;
      }

      id = R.id.image_closeButton;
      ImageView imageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseButton == null) {
        break missingId;
      }

      id = R.id.image_newsImage;
      ImageView imageNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsImage == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.text_newsContent;
      TextView textNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (textNewsContent == null) {
        break missingId;
      }

      id = R.id.text_newsDate;
      TextView textNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (textNewsDate == null) {
        break missingId;
      }

      id = R.id.text_newsHeadline;
      TextView textNewsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textNewsHeadline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all eleven views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new NewsActivityBinding((ConstraintLayout) rootView, cardNewsArticleCardView,
          constraintNewsDetailCard, constraintUploadDate, divThumbnailDivider, imageCloseButton,
          imageNewsImage, scrollView2, textNewsContent, textNewsDate, textNewsHeadline, toolbar);
    }
    // Turns the ID into its package:type/entry name for the message; an ID the resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
