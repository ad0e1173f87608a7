/*
 * Empty subclass of BaseActivity for approval screens; adds no behaviour of its own.
 */
package com.obtevia.xilnex.module.approval.presentation.view.activity;

public class ApprovalBaseActivity extends BaseActivity {
}
