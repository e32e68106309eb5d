/*
 * Gives typed references to the views of the mediaview_file_info_row_model layout, so calling code
 * need not look them up itself. inflate builds the view tree and passes its root to bind, which
 * can also be called on a tree that already exists. bind resolves fifteen children by ID in a
 * fixed order and throws on the first absent one. Only after that does it wrap the root, so a
 * returned binding has every field filled. The views are four ConstraintLayout containers, two
 * plain dividers, one ImageView and four pairs of value and title TextViews.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class MediaviewFileInfoRowModelBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not found by ID but is the view handed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintComment;

  @NonNull
  public final ConstraintLayout constraintDimensions;

  @NonNull
  public final ConstraintLayout constraintUploadDate;

  @NonNull
  public final ConstraintLayout constraintUploadedBy;

  /**
   * Typed as plain View, so any view class declared with this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView imageThumbnail;

  /**
   * Value and title TextViews are separate required fields; bind fails if either view of a pair is
   * absent.
   */
  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCommentTitle;

  @NonNull
  public final TextView textDimensions;

  @NonNull
  public final TextView textDimensionsTitle;

  @NonNull
  public final TextView textUploadDate;

  @NonNull
  public final TextView textUploadDateTitle;

  @NonNull
  public final TextView textUploadedBy;

  @NonNull
  public final TextView textUploadedByTitle;

  /**
   * Only bind calls this, after every argument has been checked for null; nothing here checks them
   * again.
   */
  private MediaviewFileInfoRowModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintComment,
      @NonNull ConstraintLayout constraintDimensions,
      @NonNull ConstraintLayout constraintUploadDate,
      @NonNull ConstraintLayout constraintUploadedBy, @NonNull View divider8,
      @NonNull View divider9, @NonNull ImageView imageThumbnail, @NonNull TextView textComment,
      @NonNull TextView textCommentTitle, @NonNull TextView textDimensions,
      @NonNull TextView textDimensionsTitle, @NonNull TextView textUploadDate,
      @NonNull TextView textUploadDateTitle, @NonNull TextView textUploadedBy,
      @NonNull TextView textUploadedByTitle) {
    this.rootView = rootView;
    this.constraintComment = constraintComment;
    this.constraintDimensions = constraintDimensions;
    this.constraintUploadDate = constraintUploadDate;
    this.constraintUploadedBy = constraintUploadedBy;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.imageThumbnail = imageThumbnail;
    this.textComment = textComment;
    this.textCommentTitle = textCommentTitle;
    this.textDimensions = textDimensions;
    this.textDimensionsTitle = textDimensionsTitle;
    this.textUploadDate = textUploadDate;
    this.textUploadDateTitle = textUploadDateTitle;
    this.textUploadedBy = textUploadedBy;
    this.textUploadedByTitle = textUploadedByTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaviewFileInfoRowModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaviewFileInfoRowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the layout root that bind expects
    // while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.mediaview_file_info_row_model, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaviewFileInfoRowModelBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.constraint_comment;
      // Lookups search only below rootView. Example: with the comment and dimensions containers
      // present but constraint_uploadDate absent, the third check breaks with id set to
      // R.id.constraint_uploadDate, and the remaining twelve are skipped.
      ConstraintLayout constraintComment = ViewBindings.findChildViewById(rootView, id);
      if (constraintComment == null) {
        break missingId;
      }

      id = R.id.constraint_dimensions;
      ConstraintLayout constraintDimensions = ViewBindings.findChildViewById(rootView, id);
      if (constraintDimensions == null) {
        break missingId;
      }

      id = R.id.constraint_uploadDate;
      ConstraintLayout constraintUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintUploadDate == null) {
        break missingId;
      }

      id = R.id.constraint_uploadedBy;
      ConstraintLayout constraintUploadedBy = ViewBindings.findChildViewById(rootView, id);
      if (constraintUploadedBy == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_commentTitle;
      TextView textCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCommentTitle == null) {
        break missingId;
      }

      id = R.id.text_dimensions;
      TextView textDimensions = ViewBindings.findChildViewById(rootView, id);
      if (textDimensions == null) {
        break missingId;
      }

      id = R.id.text_dimensionsTitle;
      TextView textDimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDimensionsTitle == null) {
        break missingId;
      }

      id = R.id.text_uploadDate;
      TextView textUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (textUploadDate == null) {
        break missingId;
      }

      id = R.id.text_uploadDateTitle;
      TextView textUploadDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUploadDateTitle == null) {
        break missingId;
      }

      id = R.id.text_uploadedBy;
      TextView textUploadedBy = ViewBindings.findChildViewById(rootView, id);
      if (textUploadedBy == null) {
        break missingId;
      }

      id = R.id.text_uploadedByTitle;
      TextView textUploadedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUploadedByTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a root of another
      // type with every child present throws ClassCastException at this point.
      return new MediaviewFileInfoRowModelBinding((ConstraintLayout) rootView, constraintComment,
          constraintDimensions, constraintUploadDate, constraintUploadedBy, divider8, divider9,
          imageThumbnail, textComment, textCommentTitle, textDimensions, textDimensionsTitle,
          textUploadDate, textUploadDateTitle, textUploadedBy, textUploadedByTitle);
    }
    // Reached only through a break; the message carries the resource name, and an ID unknown to
    // the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
