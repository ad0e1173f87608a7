package com.obtevia.xilnex.module.quatelor.presentation.view.activity;

import app.bulktransfer.presenter.QuateLorPresenter;

/**
 * The host of the bulk transfer receive tabs (QuateLorBaseFragment refuses any other host).
 */
public interface QuateLorScreen {
    QuateLorPresenter getPresenter();
}
