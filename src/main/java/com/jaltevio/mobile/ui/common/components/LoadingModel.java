package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * Loading spinner row, shown while a list's data has not arrived. The spinner animates by itself,
 * so there is nothing to bind.
 */
@EpoxyModelClass(layout = R.layout.general_loading_spinner_model)
public abstract class LoadingModel extends EpoxyModelWithHolder<LoadingModel.Holder> {

    static class Holder extends BaseEpoxyHolder {
    }
}
