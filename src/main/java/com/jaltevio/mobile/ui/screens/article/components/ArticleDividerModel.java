/*
 * Epoxy model for an article divider row. Its Holder declares no views and its bind does nothing,
 * so the row shows its layout exactly as inflated.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class ArticleDividerModel extends EpoxyModelWithHolder<ArticleDividerModel.Holder> {

    static class Holder extends BaseEpoxyHolder {


    }

    @Override
    public void bind(@NonNull Holder holder) {
    }
}
