/*
 * Connects the five views of an ImageFileHistoryInfoModel.Holder to their layout ids and releases
 * them again. The constructor finds each id under source and stores the view in the matching
 * holder field. unbind clears those fields and forgets the holder, so it can run only once per
 * binding.
 */
package com.jaltevio.mobile.ui.screens.mediaview.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class ImageFileHistoryInfoModel$Holder_ViewBinding implements Unbinder {
  private ImageFileHistoryInfoModel.Holder target;

  public ImageFileHistoryInfoModel$Holder_ViewBinding(ImageFileHistoryInfoModel.Holder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has a different type. The quoted field
    // name appears in that error.
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.image_thumbnail, "field 'thumbnailImageView'", ImageView.class);
    target.uploadDateTextView = Utils.findRequiredViewAsType(source, R.id.text_uploadDate, "field 'uploadDateTextView'", TextView.class);
    target.imageSizeTextView = Utils.findRequiredViewAsType(source, R.id.text_dimensions, "field 'imageSizeTextView'", TextView.class);
    target.uploadedByTextView = Utils.findRequiredViewAsType(source, R.id.text_uploadedBy, "field 'uploadedByTextView'", TextView.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'commentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageFileHistoryInfoModel.Holder target = this.target;
    // A second unbind throws, since the holder was already forgotten.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.uploadDateTextView = null;
    target.imageSizeTextView = null;
    target.uploadedByTextView = null;
    target.commentTextView = null;
  }
}
