/*
 * Runs the random-article card: it puts click handlers on three image views and shows a progress
 * bar while an article link is fetched. bind takes the kebab handler and the long-press handler
 * from the attributes. It gives the body and footer one shared handler: when online, that handler
 * asks a new DataRepository for a random article and opens the URL once its LiveData delivers a
 * non-null value, and when offline it shows a toast. unbind removes every handler that bind set.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.home_random_article_model)
public abstract class RandomArticleModel extends EpoxyModelWithHolder<RandomArticleModel.Holder> {
  @EpoxyAttribute
  View.OnLongClickListener cardBodyLongClickListener;

  @EpoxyAttribute
  View.OnClickListener cardBodyClickListener;

  @EpoxyAttribute
  View.OnClickListener cardFooterClickListener;

  @EpoxyAttribute
  View.OnClickListener kebabClickListener;

  @Override
  public int hashCode() {
    // Defers to EpoxyModel's own hash, and equals below does the same.
    return super.hashCode();
  }

  @Override
  public boolean equals(Object object) {
    return super.equals(object);
  }

  @Override
  public void bind(RandomArticleModel.Holder holder) {
    holder.cardKebabClickInterceptor.setOnClickListener(kebabClickListener);
    holder.cardBodyClickInterceptor.setOnLongClickListener(cardBodyLongClickListener);

    // Body and footer both fetch a random article and open it once its URL arrives
    View.OnClickListener localOnClickListener = (view) -> {
      if (App.isConnectedToInternet()) {
        // The bar stays visible until a non-null URL arrives, so a null emission leaves it
        // showing.
        holder.progressBar.setVisibility(View.VISIBLE);

        DataRepository dataRepository = new DataRepository(App.getInstance());
        dataRepository.requestRandomArticle();

        // observeForever has no lifecycle owner, so the observer keeps receiving values after this
        // click.
        dataRepository.getRandomArticleURL().observeForever((url) -> {
          if (url != null) {
            holder.progressBar.setVisibility(View.GONE);
            App.openLink(url);
          }
        });
      } else {
        App.toast(Utils.getString(R.string.error_no_internet));
      }
    };

    // The body and the footer get the same handler instance, so either one starts the same fetch.
    holder.cardFooterClickInterceptor.setOnClickListener(localOnClickListener);
    holder.cardBodyClickInterceptor.setOnClickListener(localOnClickListener);
  }

  @Override
  public void unbind(RandomArticleModel.Holder holder) {
    // Clears each listener that bind set, so a recycled holder keeps none from this card.
    holder.cardBodyClickInterceptor.setOnClickListener(null);
    holder.cardBodyClickInterceptor.setOnLongClickListener(null);
    holder.cardFooterClickInterceptor.setOnClickListener(null);
    holder.cardKebabClickInterceptor.setOnClickListener(null);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.image_cardBodyTouchInterceptor)
    ImageView cardBodyClickInterceptor;

    @BindView(R.id.image_cardFooterTouchInterceptor)
    ImageView cardFooterClickInterceptor;

    @BindView(R.id.image_kebabMenuIcon)
    ImageView cardKebabClickInterceptor;

    @BindView(R.id.progressBar)
    View progressBar;
  }
}
