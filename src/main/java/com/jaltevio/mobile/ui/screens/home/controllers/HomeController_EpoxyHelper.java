/*
 * Supports HomeController's reused single-instance models. Before each build, resetAutoModels
 * checks that the controller's model fields are still the exact objects and ids it handed out last
 * time. It then replaces each field with a new model carrying a fixed negative id from -1 to -8,
 * and records those objects for the next check. The ids stay the same across builds, so Epoxy
 * treats each new instance as the same row, and the negative values keep them apart from the ids
 * the controller sets itself.
 */
package com.jaltevio.mobile.ui.screens.home.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;
import com.jaltevio.mobile.ui.screens.home.components.DidYouKnowModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedArticleModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedImageModel_;
import com.jaltevio.mobile.ui.screens.home.components.FloatingSearchBarModel_;
import com.jaltevio.mobile.ui.screens.home.components.GameCarouselFooterModel_;
import com.jaltevio.mobile.ui.screens.home.components.RandomArticleModel_;

/**
 * Holds the models given out last time, keeping one reference per controller field.
 */
public class HomeController_EpoxyHelper extends ControllerHelper<HomeController> {
  private EpoxyModel didYouKnowCardModel;

  private EpoxyModel featuredImageModel;

  private EpoxyModel randomArticleModel;

  private EpoxyModel loadingModel;

  private EpoxyModel gameCarouselFooterModel;

  private EpoxyModel floatingSearchBarModel;

  private EpoxyModel errorInfoModel;

  private EpoxyModel featuredArticleCardModel;

  private final HomeController controller;

  public HomeController_EpoxyHelper(HomeController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // The check runs before any field is replaced. On the first call, both the saved references
    // and the controller fields are still null, so it passes.
    validateModelsHaveNotChanged();

    controller.didYouKnowCardModel = new DidYouKnowModel_();
    controller.didYouKnowCardModel.id(-1L);

    controller.featuredImageModel = new FeaturedImageModel_();
    controller.featuredImageModel.id(-2L);

    controller.randomArticleModel = new RandomArticleModel_();
    controller.randomArticleModel.id(-3L);

    controller.loadingModel = new LoadingModel_();
    controller.loadingModel.id(-4L);

    controller.gameCarouselFooterModel = new GameCarouselFooterModel_();
    controller.gameCarouselFooterModel.id(-5L);

    controller.floatingSearchBarModel = new FloatingSearchBarModel_();
    controller.floatingSearchBarModel.id(-6L);

    controller.errorInfoModel = new ErrorInfoModel_();
    controller.errorInfoModel.id(-7L);

    controller.featuredArticleCardModel = new FeaturedArticleModel_();
    controller.featuredArticleCardModel.id(-8L);

    // Must run after every field has been assigned, or the next validation would compare against
    // stale objects and throw.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(didYouKnowCardModel, controller.didYouKnowCardModel, "didYouKnowCardModel", -1);
    validateSameModel(featuredImageModel, controller.featuredImageModel, "featuredImageModel", -2);
    validateSameModel(randomArticleModel, controller.randomArticleModel, "randomArticleModel", -3);
    validateSameModel(loadingModel, controller.loadingModel, "loadingModel", -4);
    validateSameModel(gameCarouselFooterModel, controller.gameCarouselFooterModel, "gameCarouselFooterModel", -5);
    validateSameModel(floatingSearchBarModel, controller.floatingSearchBarModel, "floatingSearchBarModel", -6);
    validateSameModel(errorInfoModel, controller.errorInfoModel, "errorInfoModel", -7);
    validateSameModel(featuredArticleCardModel, controller.featuredArticleCardModel, "featuredArticleCardModel", -8);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Throws when a field no longer refers to the object saved last time, or when it refers to the
   * same object but its id no longer matches the fixed one. A null field with a null saved value
   * passes both tests.
   */
  private void validateSameModel(EpoxyModel expectedObject,
      EpoxyModel actualObject, String fieldName, int id) {
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // The id passed as an int, for example -3, is widened to long to compare with the model's id.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    didYouKnowCardModel = controller.didYouKnowCardModel;
    featuredImageModel = controller.featuredImageModel;
    randomArticleModel = controller.randomArticleModel;
    loadingModel = controller.loadingModel;
    gameCarouselFooterModel = controller.gameCarouselFooterModel;
    floatingSearchBarModel = controller.floatingSearchBarModel;
    errorInfoModel = controller.errorInfoModel;
    featuredArticleCardModel = controller.featuredArticleCardModel;
  }
}
