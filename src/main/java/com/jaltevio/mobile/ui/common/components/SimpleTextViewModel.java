package com.jaltevio.mobile.ui.common.components;

import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public abstract class SimpleTextViewModel extends EpoxyModelWithHolder<SimpleTextViewModel.Holder> {

    String setText;

    Boolean isBulletItem;

    boolean isFileUsage;

    @Override
    public void bind(Holder holder) {
        String setTextTemp = setText;

        // isFileUsage takes precedence over isBulletItem, and a null isBulletItem counts as false;
        // for setText "Foo" the link target is the base URL plus "wiki/Foo", with the title Foo.
        if (isFileUsage)
            setTextTemp = "\u25c6  <a href=\"URLHERE\">TITLEHERE</a>".replace("TITLEHERE", setText)
                    .replace("URLHERE", App.getBaseURL() + "wiki/" + setText);
        else if (isBulletItem != null && isBulletItem)
            setTextTemp = "\u25c6   " + setText;

        holder.textView.setText(HtmlCompat.fromHtml(setTextTemp, HtmlCompat.FROM_HTML_MODE_COMPACT));

        BetterLinkMovementMethod method = BetterLinkMovementMethod.linkify(Linkify.ALL);
        holder.textView.setMovementMethod(method);
        // Returning true marks the tap as handled, so no default link handling runs as well.
        method.setOnLinkClickListener((textView, url) -> {
            App.openLink(url);
            return true;
        });
        method.setOnLinkLongClickListener((textView, url) -> {
            App.createContextMenu(url);
            return true;
        });
    }

    /**
     * The Epoxy view holder for SimpleTextViewModel.
     */
    static class Holder extends BaseEpoxyHolder {
        /**
         * Set from the view with id text_bodyText by SimpleTextViewModel$Holder_ViewBinding, and
         * cleared again when that binding is unbound.
         */
        @BindView(R.id.text_bodyText)
        TextView textView;
    }
}
