package com.obtevia.xilnex.minventory.sync;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.profile.sync.ProfileItemSync;
import app.profile.sync.ProfileLocationSync;
import app.profile.sync.ProfileSync;
import app.stock.sync.CellSyncTask;
import app.sync.AlternateUniqueItemSyncTask;
import app.sync.BarcodeLookupSyncTask;
import app.sync.BatchItemSyncTask;
import app.sync.ItemClientGroupPriceSync;
import app.sync.ItemClientPriceSync;
import app.sync.ItemGraphSync;
import app.sync.ItemLocationPriceSync;
import app.sync.ItemSync;
import app.sync.ItemVendorSync;
import app.sync.PackageItemSync;
import app.sync.ProductMatrixSync;
import app.sync.PurchasePriceScheduleSync;
import app.sync.StockGlobalSync;
import app.sync.StockSync;
import app.sync.TaxCodeSync;
import app.sync.UniqueItemSync;

import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncService;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's sync service: queues the scopes it is started with and runs the task of each scope
 * (SyncScopes names them). Failed scopes are saved by the core service and retried later.
 */
public class XilnexSyncService extends SyncService {

    private static final String EXTRA_SCOPES = "extra.sync.scopes";
    private static final String CHANNEL_ID = "sync";
    private static final int NOTIFICATION_ID = 3001;
    private static final long RETRY_DELAY = 15 * 60 * 1000L;

    /**
     * Queues every scope of the current account.
     */
    public static void start(Context context) {

        Account account = SessionManager.getInstance().getCurrentAccount();

        if (account != null) {
            queueSync(context, true, SyncScopes.allScopes(account.getUsername()));
        }
    }

    /**
     * @param retryFailed also queue the scopes that failed before and were saved for a retry.
     */
    public static void queueSync(Context context, boolean retryFailed, ArrayList<SyncScope> scopes) {

        Intent intent = new Intent(context, XilnexSyncService.class);
        intent.putExtra("flag.rs.rt.sc", retryFailed);
        intent.putParcelableArrayListExtra(EXTRA_SCOPES, scopes);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        ArrayList<SyncScope> scopes = null != intent ? intent.<SyncScope>getParcelableArrayListExtra(EXTRA_SCOPES) : null;

        if (null != scopes) {
            enqueueScopes(scopes);
        }

        executeNextScope();

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    protected void initSyncTasks() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.sync_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    protected List<SyncTask> createSyncTasks(SyncScope scope) {

        SyncTask task;

        switch (scope.getScopeId()) {
            case "sync.scope.item": task = new ItemSync(scope); break;
            case "sync.scope.uniqueItem": task = new UniqueItemSync(scope); break;
            case "sync.scope.alternateUniqueItem": task = new AlternateUniqueItemSyncTask(scope); break;
            case "sync.scope.barcodeLookup": task = new BarcodeLookupSyncTask(scope); break;
            case "sync.scope.matrixItem": task = new ProductMatrixSync(scope); break;
            case "sync.scope.packageItem": task = new PackageItemSync(scope); break;
            case "sync.scope.batchItem": task = new BatchItemSyncTask(scope); break;
            case "sync.scope.stock.global": task = new StockGlobalSync(scope); break;
            case "sync.scope.stock": task = new StockSync(scope); break;
            case "sync.scope.itemVendor": task = new ItemVendorSync(scope); break;
            case "sync.scope.purchase.price.schedule": task = new PurchasePriceScheduleSync(scope); break;
            case "sync.scope.cell": task = new CellSyncTask(scope); break;
            case "item.graphBuilder": task = new ItemGraphSync(scope); break;
            case "sync.scope.taxesCode": task = new TaxCodeSync(scope); break;
            case "sync.scope.itemLocationPrice": task = new ItemLocationPriceSync(scope); break;
            case "sync.scope.itemClientPrice": task = new ItemClientPriceSync(scope); break;
            case "sync.scope.itemClientGroupPrice": task = new ItemClientGroupPriceSync(scope); break;
            case "sync.scope.profile": task = new ProfileSync(scope); break;
            case "sync.scope.profileItem": task = new ProfileItemSync(scope); break;
            case "sync.scope.profileLocation": task = new ProfileLocationSync(scope); break;
            default: return new ArrayList<>();
        }

        return new ArrayList<>(Collections.singletonList(task));
    }

    /**
     * Starts the service again later with the saved retry scopes.
     */
    @Override
    protected void onSyncFinished() {

        Intent intent = new Intent(this, XilnexSyncService.class).putExtra("flag.rs.rt.sc", true);
        PendingIntent pending = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + RETRY_DELAY, pending);
    }

    @Override
    protected void showProgress(String progressText) {

        android.app.Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new android.app.Notification.Builder(this, CHANNEL_ID)
                : new android.app.Notification.Builder(this);
        builder.setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getString(R.string.sync_notification_title))
                .setContentText(progressText)
                .setOngoing(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }
}
