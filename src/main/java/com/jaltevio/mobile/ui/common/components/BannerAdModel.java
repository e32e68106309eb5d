/*
 * Declares the banner ad list row for Epoxy. The annotation ties the model to its layout, and the
 * empty holder means nothing is bound in code.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * Banner ad row for users without premium. The ad view and its settings come from the
 * general_banner_ad_model layout; this model only places that layout in the list. Controllers add
 * it only while the "is_premium" preference is false.
 */
@EpoxyModelClass(layout = R.layout.general_banner_ad_model)
public abstract class BannerAdModel extends EpoxyModelWithHolder<BannerAdModel.Holder> {

    /**
     * Empty: the row has no views that change from one bind to the next.
     */
    static class Holder extends BaseEpoxyHolder {
    }
}
