/*
 * Owns SearchResultsController's three auto-model fields. Each resetAutoModels call first checks
 * that the fields still hold the instances it last stored. It then replaces them with new error,
 * suggestion and external header models, carrying ids -1, -2 and -3, and records those. Which id
 * belongs to which field is fixed by the pairs in resetAutoModels and
 * validateModelsHaveNotChanged, so the two must be edited together.
 */
package com.jaltevio.mobile.ui.screens.search.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.screens.search.components.SearchSuggestionModel_;

/**
 * Manages the auto-model fields of SearchResultsController. Before each build it fills them with
 * fresh models and checks that nothing else has touched them.
 */
public class SearchResultsController_EpoxyHelper extends ControllerHelper<SearchResultsController> {
  /**
   * The errorInfoModel last handed to the controller, compared with the controller's field at the
   * next reset.
   */
  private EpoxyModel errorInfoModel;

  private EpoxyModel searchSuggestionModel;

  private EpoxyModel externalCardHeaderModel;

  private final SearchResultsController controller;

  public SearchResultsController_EpoxyHelper(SearchResultsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the reset: it compares the fields with the instances saved after
    // the last reset.
    validateModelsHaveNotChanged();

    // Each auto model gets a fixed id, from -1 to -3, so diffing matches the same model on every
    // build.
    controller.errorInfoModel = new ErrorInfoModel_();
    controller.errorInfoModel.id(-1L);

    controller.searchSuggestionModel = new SearchSuggestionModel_();
    controller.searchSuggestionModel.id(-2L);

    // The model is stored in the field named externalCardHeaderModel and validated under that
    // name, so renaming the controller field means changing both places.
    controller.externalCardHeaderModel = new CardHeaderModel_();
    controller.externalCardHeaderModel.id(-3L);

    saveModelsForNextValidation();
  }

  /**
   * Throws IllegalStateException if a field was reassigned or its id changed since the last reset,
   * or if a model's hash code changed after it was added.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(errorInfoModel, controller.errorInfoModel, "errorInfoModel", -1);
    validateSameModel(searchSuggestionModel, controller.searchSuggestionModel, "searchSuggestionModel", -2);
    validateSameModel(externalCardHeaderModel, controller.externalCardHeaderModel, "externalCardHeaderModel", -3);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * For example, on the first reset all copies and fields are null, so both checks pass. On a
   * later reset, a field set by hand to a new ErrorInfoModel_ differs by reference from the saved
   * copy, and the first exception names errorInfoModel.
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
   * This runs last, so the copies match exactly what the controller now holds.
   */
  private void saveModelsForNextValidation() {
    errorInfoModel = controller.errorInfoModel;
    searchSuggestionModel = controller.searchSuggestionModel;
    externalCardHeaderModel = controller.externalCardHeaderModel;
  }
}
