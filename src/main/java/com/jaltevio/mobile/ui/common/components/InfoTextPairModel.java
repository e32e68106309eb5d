/*
 * Shows a title and its value side by side in one row, set from two string attributes through view
 * binding. A header flag switches both texts between bold and normal weight on every bind.
 */
package com.jaltevio.mobile.ui.common.components;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.databinding.GeneralTextInfoPairModelBinding;

/**
 * A row of two texts, a title on one side and its value on the other, as in a two-column table.
 * A table header row shows both texts in bold.
 */
@EpoxyModelClass(layout = R.layout.general_text_info_pair_model)
public abstract class InfoTextPairModel extends EpoxyModelWithHolder<InfoTextPairModel.Holder> {

    /**
     * Shown in textUploadDate; a null value shows no text.
     */
    @EpoxyAttribute
    String setTitle;

    @EpoxyAttribute
    String setInfo;

    /**
     * True only for the header row; false gives both texts normal weight.
     */
    @EpoxyAttribute
    boolean isTableHeader;

    @Override
    public void bind(@NonNull Holder holder) {
        holder.binding.textUploadDate.setText(setTitle);
        holder.binding.textInfo.setText(setInfo);

        // Set on every bind, so a recycled header row does not leave a plain row in bold.
        final int style = isTableHeader ? Typeface.BOLD : Typeface.NORMAL;
        // Typeface.create keeps the view's current typeface family and swaps only its style.
        holder.binding.textUploadDate.setTypeface(Typeface.create(holder.binding.textUploadDate.getTypeface(), style));
        holder.binding.textInfo.setTypeface(Typeface.create(holder.binding.textInfo.getTypeface(), style));
    }

    /**
     * Binds the row's views through the layout's view binding.
     */
    static class Holder extends EpoxyHolder {
        GeneralTextInfoPairModelBinding binding;

        @Override
        protected void bindView(@NonNull View itemView) {
            // Runs once for each created view, so bind reads the cached views without looking them
            // up.
            binding = GeneralTextInfoPairModelBinding.bind(itemView);
        }
    }
}
