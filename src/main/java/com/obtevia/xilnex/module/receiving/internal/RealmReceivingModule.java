/*
 * Declares a Realm library module naming the six receiving model classes, so a configuration given
 * this module holds only these classes in its schema.
 */
package com.obtevia.xilnex.module.receiving.internal;

import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingItem;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingSession;
import app.receiving.model.Basket;
import app.receiving.model.BasketLine;

import io.realm.annotations.RealmModule;

@RealmModule(
        classes = {
                ReceivingSession.class,
                ReceivingRecord.class,
                ReceivingItem.class,
                BasketItem.class
                , Basket.class, BasketLine.class}
        ,
        library = true
)
class RealmReceivingModule {
}
