/*
 * An Epoxy model that shows one entry of an image file's history. bind writes the upload time,
 * dimensions and uploader as plain text, renders the comment as HTML, and loads the thumbnail
 * through GlideImageLoader. It also makes links in the comment open or show a context menu through
 * App. The five attributes are set through ImageFileHistoryInfoModelBuilder. The Holder's view
 * fields are filled by ImageFileHistoryInfoModel$Holder_ViewBinding.
 */
package com.jaltevio.mobile.ui.screens.mediaview.components;

import android.annotation.SuppressLint;
import android.text.util.Linkify;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
public abstract class ImageFileHistoryInfoModel extends EpoxyModelWithHolder<ImageFileHistoryInfoModel.Holder> {

    @EpoxyAttribute
    String thumbnailURL;
    @EpoxyAttribute
    String uploadTimestamp;
    @EpoxyAttribute
    String uploadedBy;
    @EpoxyAttribute
    String imageDimensions;
    @EpoxyAttribute
    String comment;

    @Override
    public void bind(@NonNull Holder holder) {
        // A new movement method on every bind, which also detects bare web addresses, emails,
        // phone numbers and map addresses with Linkify.ALL.
        BetterLinkMovementMethod linkMethod = BetterLinkMovementMethod.linkify(Linkify.ALL);

        holder.uploadDateTextView.setText(uploadTimestamp);
        holder.imageSizeTextView.setText(imageDimensions);
        holder.uploadedByTextView.setText(uploadedBy);
        // COMPACT mode separates block elements with single line breaks rather than blank lines.
        holder.commentTextView.setText(HtmlCompat.fromHtml(comment, HtmlCompat.FROM_HTML_MODE_COMPACT));

        new GlideImageLoader(holder.thumbnailImageView).load(thumbnailURL, null);

        // Without a movement method, links in the rendered comment would not respond to touches.
        holder.commentTextView.setMovementMethod(linkMethod);

        // Returning true marks the click as handled, so App.openLink is the only action taken.
        linkMethod.setOnLinkClickListener((textView, url) -> {
            App.openLink(url);
            return true;
        });
        // A long press on a link passes its URL to App.createContextMenu instead of opening it.
        linkMethod.setOnLinkLongClickListener((textView, url) -> {
            App.createContextMenu(url);
            return true;
        });
    }

    /**
     * Holds the five views that bind fills on each bind.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.image_thumbnail)
        ImageView thumbnailImageView;
        @BindView(R.id.text_uploadDate)
        TextView uploadDateTextView;
        @BindView(R.id.text_dimensions)
        TextView imageSizeTextView;
        @BindView(R.id.text_uploadedBy)
        TextView uploadedByTextView;
        @BindView(R.id.text_comment)
        TextView commentTextView;
    }

}
