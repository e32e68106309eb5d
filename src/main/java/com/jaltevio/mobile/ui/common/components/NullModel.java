package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * Empty row for page items that have no content yet or that cannot be shown. It has no attributes
 * and binds nothing; only its id tells two null models apart.
 */
@EpoxyModelClass(layout = R.layout.article_null_model)
public abstract class NullModel extends EpoxyModelWithHolder<NullModel.Holder> {

    /**
     * Has no views to bind, so ButterKnife finds no binding for it and leaves it empty.
     */
    static class Holder extends BaseEpoxyHolder {
    }
}
