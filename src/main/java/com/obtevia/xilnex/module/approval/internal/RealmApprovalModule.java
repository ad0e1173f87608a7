/*
 * Declares a library Realm module covering only ApprovalEntity and ApprovalDetail, which
 * RealmApprovalConfig opens.
 */
package com.obtevia.xilnex.module.approval.internal;

import app.approval.data.ApprovalDetail;
import app.approval.data.ApprovalEntity;

import io.realm.annotations.RealmModule;

@RealmModule(library = true,
        classes = {ApprovalEntity.class, ApprovalDetail.class })
public class RealmApprovalModule {
}
