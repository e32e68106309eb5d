/*
 * Keeps ArticleController's four auto-model fields in step with fresh model instances.
 * resetAutoModels first checks that the fields still hold the instances it last stored and that
 * their ids and hash codes are unchanged, then creates new models with fixed ids and stores them
 * for the next check. The private fields are that stored copy, and the controller fields are what
 * the controller reads while building.
 */
package com.jaltevio.mobile.ui.screens.article.controller;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.common.components.SimpleTextViewModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleLoadingModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleTitleModel_;

/**
 * Manages the auto-model fields of ArticleController. Before each build it fills them with fresh
 * models and checks that nothing else has touched them.
 */
public class ArticleController_EpoxyHelper extends ControllerHelper<ArticleController> {
  /**
   * Instances stored after the last reset, compared by identity on the next one; all null until
   * the first reset.
   */
  private EpoxyModel articleTitleModel;

  private EpoxyModel articleBodyTextModel;

  private EpoxyModel articleLoadingModel;

  private EpoxyModel errorInfoModel;

  /**
   * Controller whose auto-model fields are read and reassigned on each reset.
   */
  private final ArticleController controller;

  public ArticleController_EpoxyHelper(ArticleController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the reset: it compares the fields with the instances saved after
    // the last reset.
    validateModelsHaveNotChanged();

    // Each auto model gets a fixed id, from -1 to -4, so diffing matches the same model on every
    // build.
    controller.articleTitleModel = new ArticleTitleModel_();
    controller.articleTitleModel.id(-1L);

    controller.articleBodyTextModel = new SimpleTextViewModel_();
    controller.articleBodyTextModel.id(-2L);

    controller.articleLoadingModel = new ArticleLoadingModel_();
    controller.articleLoadingModel.id(-3L);

    controller.errorInfoModel = new ErrorInfoModel_();
    controller.errorInfoModel.id(-4L);

    saveModelsForNextValidation();
  }

  /**
   * Throws IllegalStateException if a field was reassigned or its id changed since the last reset,
   * or if a model's hash code changed after it was added.
   */
  private void validateModelsHaveNotChanged() {
    // Checks run in field order, so the first reassigned field is the one named in the exception.
    validateSameModel(articleTitleModel, controller.articleTitleModel, "articleTitleModel", -1);
    validateSameModel(articleBodyTextModel, controller.articleBodyTextModel, "articleBodyTextModel", -2);
    validateSameModel(articleLoadingModel, controller.articleLoadingModel, "articleLoadingModel", -3);
    validateSameModel(errorInfoModel, controller.errorInfoModel, "errorInfoModel", -4);
    // Also throws when a model that was added to the controller has been changed since.
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * expectedObject is the stored instance and actualObject the controller's current one. If code
   * assigns a new ArticleLoadingModel_ to articleLoadingModel, the instances differ and the
   * exception ends with "(ArticleController#articleLoadingModel)".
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
   * Stores the new instances so the next reset can tell whether any field was replaced.
   */
  private void saveModelsForNextValidation() {
    articleTitleModel = controller.articleTitleModel;
    articleBodyTextModel = controller.articleBodyTextModel;
    articleLoadingModel = controller.articleLoadingModel;
    errorInfoModel = controller.errorInfoModel;
  }
}
