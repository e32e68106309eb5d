/*
 * Prepares HomeEditController's two auto-model fields before each build: a header model with id -1
 * and a loading model with id -2. resetAutoModels first checks that the fields still hold the
 * instances saved at the last reset and that their ids are unchanged. It then puts in new models
 * and saves those. If other code assigns these fields or changes their ids, the next build throws
 * instead of diffing against the wrong models.
 */
package com.jaltevio.mobile.ui.screens.home.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;

/**
 * Manages the auto-model fields of HomeEditController. Before each build it fills them with fresh
 * models and checks that nothing else has touched them.
 */
public class HomeEditController_EpoxyHelper extends ControllerHelper<HomeEditController> {
  /**
   * The instance put in controller.headerModel at the last reset; null before the first reset.
   */
  private EpoxyModel headerModel;

  /**
   * The instance put in controller.loadingModel at the last reset; null before the first reset.
   */
  private EpoxyModel loadingModel;

  /**
   * The helper writes this controller's fields directly, so those fields must be visible from this
   * class.
   */
  private final HomeEditController controller;

  public HomeEditController_EpoxyHelper(HomeEditController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the reset: it compares the fields with the instances saved after
    // the last reset.
    validateModelsHaveNotChanged();

    // Each auto model gets a fixed id, from -1 to -2, so diffing matches the same model on every
    // build.
    controller.headerModel = new CardHeaderModel_();
    controller.headerModel.id(-1L);

    controller.loadingModel = new LoadingModel_();
    controller.loadingModel.id(-2L);

    saveModelsForNextValidation();
  }

  /**
   * Throws IllegalStateException if a field was reassigned or its id changed since the last reset,
   * or if a model's hash code changed after it was added.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(headerModel, controller.headerModel, "headerModel", -1);
    validateSameModel(loadingModel, controller.loadingModel, "loadingModel", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel expectedObject,
      EpoxyModel actualObject, String fieldName, int id) {
    // Compared by reference, so even an equal new model fails: assigning controller.headerModel =
    // new CardHeaderModel_() between builds throws here.
    if (expectedObject != actualObject) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // Before the first reset both are null, and there is no id to check.
    if (actualObject != null && actualObject.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  /**
   * Saved after the ids are set, so the next check expects exactly these objects, with ids -1 and
   * -2.
   */
  private void saveModelsForNextValidation() {
    headerModel = controller.headerModel;
    loadingModel = controller.loadingModel;
  }
}
