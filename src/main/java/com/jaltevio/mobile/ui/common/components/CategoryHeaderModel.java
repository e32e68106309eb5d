/*
 * Shows a category header by writing the title string into the holder's TextView each time the
 * model is bound. The holder's TextView field is filled through its Butter Knife binding.
 */
package com.jaltevio.mobile.ui.common.components;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * Epoxy View Model used to show category headers
 */
public abstract class CategoryHeaderModel extends EpoxyModelWithHolder<CategoryHeaderModel.Holder> {

    String title;

    @Override
    public void bind(final Holder holder) {
        holder.categoryTitleTextView.setText(title);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_categoryTitle)
        TextView categoryTitleTextView;
    }
}
