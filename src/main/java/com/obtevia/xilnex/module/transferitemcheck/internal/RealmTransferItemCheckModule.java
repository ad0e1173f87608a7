/*
 * Declares a Realm library module that limits a realm to the two transfer item check data classes.
 */
package com.obtevia.xilnex.module.transferitemcheck.internal;

import app.transfercheck.data.TransferItemCheckSession;
import app.transfercheck.data.TransferItemCheckItem;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
    TransferItemCheckSession.class,
    TransferItemCheckItem.class
}, library = true)
public class RealmTransferItemCheckModule
{
}
