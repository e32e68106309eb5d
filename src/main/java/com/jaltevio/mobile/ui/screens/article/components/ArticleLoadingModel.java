/*
 * Declares the abstract Epoxy model for the article loading row and ties it to its layout through
 * the class annotation; ArticleLoadingModel_ extends it to create holders and carry listeners.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * Placeholder text lines shown under the article title while the article loads. The placeholders
 * come from the layout, so there is nothing to bind.
 */
@EpoxyModelClass(layout = R.layout.article_text_placeholder_incl)
public abstract class ArticleLoadingModel extends EpoxyModelWithHolder<ArticleLoadingModel.Holder> {

    /**
     * Holds no view fields of its own, because the row shows only what its layout draws.
     */
    static class Holder extends BaseEpoxyHolder {
    }
}
