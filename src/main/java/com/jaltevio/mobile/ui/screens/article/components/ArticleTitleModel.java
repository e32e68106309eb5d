/*
 * Describes a list row that shows an article title, with an icon beside it when
 * Utils.getNamespaceIconDrawable returns a nonzero drawable id for that title. The subclass
 * ArticleTitleModel_ fills setTitle and onLongClickListener; bind copies them onto the Holder's
 * views, and unbind detaches the listener.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class ArticleTitleModel extends EpoxyModelWithHolder<ArticleTitleModel.Holder> {
    String setTitle;
    View.OnLongClickListener onLongClickListener;

    @Override
    public void bind(Holder holder) {
        // This is set even when null, so a recycled title view loses a listener left by an earlier
        // row.
        holder.articleTitle.setOnLongClickListener(onLongClickListener);
        if(setTitle!=null)
        {
            holder.articleTitle.setText(setTitle);
            // Zero means there is no icon, so the view is hidden rather than showing a drawable
            // left from a reused row.
            if (Utils.getNamespaceIconDrawable(setTitle) != 0) {
                holder.namespaceIcon.setImageDrawable(holder.namespaceIcon.getContext().getDrawable(Utils.getNamespaceIconDrawable(setTitle)));
                holder.namespaceIcon.setVisibility(View.VISIBLE);
            } else
                holder.namespaceIcon.setVisibility(View.GONE);
        }
        else holder.namespaceIcon.setVisibility(View.GONE);
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        // Dropping the listener stops the detached view from holding it after the row is unbound.
        holder.articleTitle.setOnLongClickListener(null);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.image_namespaceIcon)
        ImageView namespaceIcon;
        @BindView(R.id.text_articleTitle)
        TextView articleTitle;

    }
}
