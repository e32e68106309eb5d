/*
 * Keeps SearchController's three auto-model fields under this helper's control between builds.
 * resetAutoModels first checks the controller's fields against the copies held here. It then
 * writes new models with fixed negative ids into those fields and saves them as the copies for the
 * next check. The controller's fields and these private copies are the shared state, so
 * reassigning a field between two resets makes the next reset throw.
 */
package com.jaltevio.mobile.ui.screens.search.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.screens.search.components.SearchSuggestionModel_;

/**
 * Manages the auto-model fields of SearchController. Before each build it fills them with fresh
 * models and checks that nothing else has touched them.
 */
public class SearchController_EpoxyHelper extends ControllerHelper<SearchController> {
  /**
   * Holds the instance last written into controller.searchSuggestionModel, and is null until the
   * first reset.
   */
  private EpoxyModel searchSuggestionModel;

  private EpoxyModel cardHeaderModel;

  private EpoxyModel errorInfoModel;

  private final SearchController controller;

  public SearchController_EpoxyHelper(SearchController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the reset: it compares the fields with the instances saved after
    // the last reset.
    validateModelsHaveNotChanged();

    // Each auto model gets a fixed id, from -1 to -3, so diffing matches the same model on every
    // build.
    controller.searchSuggestionModel = new SearchSuggestionModel_();
    controller.searchSuggestionModel.id(-1L);

    controller.cardHeaderModel = new CardHeaderModel_();
    controller.cardHeaderModel.id(-2L);

    controller.errorInfoModel = new ErrorInfoModel_();
    controller.errorInfoModel.id(-3L);

    saveModelsForNextValidation();
  }

  /**
   * Throws IllegalStateException if a field was reassigned or its id changed since the last reset,
   * or if a model's hash code changed after it was added.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(searchSuggestionModel, controller.searchSuggestionModel, "searchSuggestionModel", -1);
    validateSameModel(cardHeaderModel, controller.cardHeaderModel, "cardHeaderModel", -2);
    validateSameModel(errorInfoModel, controller.errorInfoModel, "errorInfoModel", -3);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * The comparison is by reference, not equals, so even an equal model assigned by hand fails. For
   * example, after one reset the field holds the model with id -1. If its id is then set to 5, the
   * references still match, but 5 differs from -1, so the second exception is thrown.
   */
  private void validateSameModel(EpoxyModel expectedObject,
      EpoxyModel actualObject, String fieldName, int id) {
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // Before the first reset both are null, and there is no id to check.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  /**
   * This must run after the fields are set. Otherwise the next validation would compare against
   * old instances and throw.
   */
  private void saveModelsForNextValidation() {
    searchSuggestionModel = controller.searchSuggestionModel;
    cardHeaderModel = controller.cardHeaderModel;
    errorInfoModel = controller.errorInfoModel;
  }
}
