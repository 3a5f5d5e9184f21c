/*
 * Syncs promoted apps from the Realtime Database path appsales/promotedapps into local
 * AppSalesMaster storage, one run per start. onStartCommand goes foreground on API 26 and later,
 * then starts a BackgroundThread. The thread's single pass prunes expired deals, then calls
 * completeAction. completeAction throttles by a stored timestamp and builds a query ordered by
 * orderid that starts just past the stored cursor and takes at most 30 records, then registers a
 * listener. That listener applies each record, saves the new cursor and posts notifications.
 * Instance fields carry the cursor and notification text from the thread to the listener callback.
 */
package com.draletro.paidappssales.services;

import android.app.Notification;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.AddEventCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;
import com.google.firebase.database.SingleValueEventListener;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PathIndex;
import com.google.firebase.database.snapshot.PriorityIndex;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.google.firebase.database.snapshot.StringNode;

import com.google.android.gms.common.internal.Preconditions;
import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.backend.FreeApps;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.utilities.DateHelper;
import com.draletro.paidappssales.utilities.Helper;
import com.draletro.paidappssales.utilities.Notify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Foreground service that fetches promoted apps with an orderid past the last stored one. It
 * stores new ones locally and posts a summary notification. One pass runs on a background thread,
 * then the service stops itself, after the fetched data has arrived when a fetch was made.
 */
public class newSalecheckservice extends Service {

    /**
     * Counts only the apps actually added in this pass; it picks the singular or plural title and
     * decides whether any notification is posted.
     */
    private int countDeal = 0;
    /**
     * strDetail gathers one "name - category" line per added app and becomes the body of the
     * summary notification.
     */
    private String strTitle = "", strDetail = "", strAppName = "";

    private boolean _newRecordFound = false;
    private String strAppOfTheMonthDesc = "", strAppOfTheWeekDesc = "";
    private String strGameOfTheMonthDesc = "", strGameOfTheWeekDesc = "";

    /**
     * Together with KEY_CHILD_NODE it names the queried path, appsales/promotedapps.
     */
    public static final String KEY_ROOT_NODE = "appsales";
    public static final String KEY_CHILD_NODE = "promotedapps";

    /**
     * Preference keys for the last processed orderid (the query cursor) and for the wall-clock
     * time in milliseconds of the last fetch attempt.
     */
    public static final String KEY_LAST_RECORD_ORDERID = "lastrecordorderid";
    public static final String KEY_LAST_EXECUTIONTIME_MILIO = "lastExecutionTimeInMili";

    /**
     * A record whose messagetext equals this, ignoring case, marks the stored app with the same
     * uid as expired and is not added.
     */
    public static final String KEY_FLAG_ALL_CLAIMED = "allclaimed";

    /**
     * Starts each run from preferences, then takes the orderid of each record the listener reads;
     * it is written back once the loop ends.
     */
    private int _lastRecordOrderId = 0;

    private DatabaseReference _bhanuappsRef;
    private FirebaseDatabase _database;
    private boolean serviceRunning = true;
    // Set once a fetch's listener is registered; the listener then stops the service.
    private boolean awaitingData = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag keeps the background loop from starting a pass after the service is
        // gone.
        serviceRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        // A foreground service on API 26+ needs a notification; this one has an empty title and
        // text, and 12000 is its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(this, "com.draletro.paidappssales.channelid").setContentTitle("").setContentText("").build();
            startForeground(12000, notification);
        }

        // Reset here so a later start after onDestroy runs a pass again.
        serviceRunning = true;
        (new Thread(new BackgroundThread(intent))).start();

        // START_NOT_STICKY: if the system kills the service, it is not recreated just to resume
        // this run.
        return START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }


    /**
     * Does nothing unless the key_is_delete_expired preference is true (default false).
     */
    private void deleteExpiredDeals(Context context){
        if (!mainApp.preferences.getBoolean(getString(R.string.key_is_delete_expired), false))
            return;
        for(AppSalesMaster appExpired: AppSalesMaster.getAllApps(context)){
            // Removes each stored app for which DateHelper.getDaysDifference of its offer-till
            // value is below zero.
            if(DateHelper.getDaysDifference(appExpired.getAppOfferTill())<0)
                AppSalesMaster.deleteAppById(appExpired.getAppid(), context);
        }
    }

    /**
     * Carries the start intent to the worker thread; run performs one pass and decides who stops
     * the service.
     */
    public class BackgroundThread implements Runnable{

        public Intent _intent;

        public BackgroundThread(Intent intent){
            _intent = intent;
        }

        public void completeAction(final Context mContext, Intent intent){
            // With no network, it returns before the timestamp is written, so the next start tries
            // again without waiting out the throttle.
            if(!Helper.NetworkAvailable(mContext))
                return;


            _lastRecordOrderId = mainApp.preferences.getInt(KEY_LAST_RECORD_ORDERID, 0);

            long lasttime = mainApp.preferences.getLong(KEY_LAST_EXECUTIONTIME_MILIO,0);
            // 300000 ms is five minutes. With the last run at T and now at T+120000, it skips if
            // any app is stored; an empty local store always fetches.
            if((lasttime+300000) > System.currentTimeMillis() && AppSalesMaster.getTotalCountApps(getApplicationContext())>0){
                return;
            }

            // Written before the fetch, so a fetch that fails or is cancelled still counts toward
            // the five-minute throttle.
            mainApp.preferences.edit().putLong(KEY_LAST_EXECUTIONTIME_MILIO,System.currentTimeMillis()).commit();

            // resolve the database URL of the default Firebase app
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            String databaseUrl = firebaseApp.options.databaseUrl;
            if (databaseUrl == null) {
                firebaseApp.checkNotDeleted();
                if (firebaseApp.options.projectId == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                StringBuilder urlBuilder = new StringBuilder().append("https://");
                firebaseApp.checkNotDeleted();
                databaseUrl = urlBuilder.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
            }
            FirebaseDatabase database;
            // Locked on the FirebaseDatabase class so the component hands out one instance per
            // repo info across threads.
            synchronized (FirebaseDatabase.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
                firebaseApp.checkNotDeleted();
                FirebaseDatabaseComponent databaseComponent = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
                Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                if (!parsedUrl.path.isEmpty()) {
                    String message = "Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.path.toString();
                    throw new DatabaseException(message);
                }
                database = databaseComponent.get(parsedUrl.repoInfo);
            }
            _database = database;

            FirebaseDatabase db = _database;
            // Checked and created under the lock so concurrent callers create db.repo only once.
            synchronized (db) {
                // The repo is created lazily on first use and then reused by every query built on
                // this database.
                if (db.repo == null) {
                    Objects.requireNonNull(db.repoInfo);
                    db.repo = RepoManager.createRepo(db.app, db.repoInfo, db);
                }
            }

            // reference to appsales/promotedapps
            Validation.validateRootPathString(KEY_ROOT_NODE);
            Path rootPath = new Path(KEY_ROOT_NODE);
            Repo repo = db.repo;
            if (rootPath.isEmpty()) {
                Validation.validateRootPathString(KEY_CHILD_NODE);
            } else {
                Validation.validatePathString(KEY_CHILD_NODE);
            }
            // Appending the child path yields appsales/promotedapps; the reference binds that path
            // to the repo created above.
            Path childPath = rootPath.child(new Path(KEY_CHILD_NODE));
            _bhanuappsRef = new DatabaseReference(repo, childPath);

            // order by "orderid"
            Query baseQuery = _bhanuappsRef;
            Objects.requireNonNull(baseQuery);
            Validation.validatePathString("orderid");
            // The fresh reference has no ordering yet, so this only guards against a second
            // orderBy.
            if (baseQuery.orderByCalled) {
                throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
            }
            Path orderPath = new Path("orderid");
            if (orderPath.size() == 0) {
                throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
            }
            // A PathIndex sorts children by the value of their own "orderid" child.
            PathIndex childIndex = new PathIndex(orderPath);
            Repo queryRepo = baseQuery.repo;
            Path queryPath = baseQuery.path;
            // The params are copied, so the reference's own params stay unchanged while the
            // ordered query is built.
            QueryParams orderedParams = baseQuery.params.copy();
            orderedParams.index = childIndex;
            Utilities.hardAssert(orderedParams.isValid(), "Validation of queries failed.");

            // start after the last stored order id
            double startValue = _lastRecordOrderId + 1;
            // The start bound is inclusive: a stored cursor of 41 gives 42.0, so records with
            // orderid 42 or more are returned.
            DoubleNode startNode = new DoubleNode(startValue, EmptyNode.EMPTY);
            if (orderedParams.hasStart()) {
                throw new IllegalArgumentException("Can't call startAt(), startAfte(), or equalTo() multiple times");
            }
            Utilities.hardAssert(true, "");
            Utilities.hardAssert(!((Object) startNode instanceof LongNode), "");
            QueryParams startParams = orderedParams.copy();
            startParams.indexStartValue = startNode;
            // A null start name sets no key tie-break, so the bound rests on the orderid value
            // alone.
            startParams.indexStartName = null;
            // Throws only when start, end and limit are all set together; here only a start
            // exists, so this passes.
            if (startParams.hasStart() && startParams.hasEnd() && startParams.hasLimit() && !(startParams.hasLimit() && startParams.viewFrom != 0)) {
                throw new IllegalArgumentException("Can't combine startAt(), startAfter(), endAt(), endBefore(), and limit(). Use limitToFirst() or limitToLast() instead");
            }
            // The index is a PathIndex, not the key or priority index, so neither branch's
            // value-type checks apply to the numeric start.
            if (startParams.index.equals(KeyIndex.INSTANCE)) {
                if (startParams.hasStart()) {
                    Node keyNode = startParams.getIndexStartValue();
                    if (!com.google.android.gms.common.internal.Objects.equal(startParams.getIndexStartName(), ChildKey.MIN_KEY) || !(keyNode instanceof StringNode)) {
                        throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
                    }
                }
                if (startParams.hasEnd()) {
                    Node keyNode = startParams.getIndexEndValue();
                    if (!startParams.getIndexEndName().equals(ChildKey.MAX_KEY) || !(keyNode instanceof StringNode)) {
                        throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
                    }
                }
            } else if (startParams.index.equals(PriorityIndex.INSTANCE) && (startParams.hasStart() && !PriorityUtilities.isValidPriority(startParams.getIndexStartValue()) || startParams.hasEnd() && !PriorityUtilities.isValidPriority(startParams.getIndexEndValue()))) {
                throw new IllegalArgumentException("When using orderByPriority(), values provided to startAt(), startAfter(), endAt(), endBefore(), or equalTo() must be valid priorities.");
            }
            Utilities.hardAssert(startParams.isValid(), "");
            Utilities.hardAssert(startParams.isValid(), "Validation of queries failed.");

            // limit to the first 30 records
            if (startParams.hasLimit()) {
                throw new IllegalArgumentException("Can't call limitToFirst on query with previously set limit!");
            }
            // At most 30 records arrive per run, the oldest first. Later runs resume past the
            // highest orderid recorded below.
            QueryParams limitParams = startParams.copy();
            // Each step copies the params, so the ordered, start and limit settings build up in
            // order and each earlier object is left unchanged.
            limitParams.limit = 30;
            limitParams.viewFrom = 1;
            Query limitedQuery = new Query(queryRepo, queryPath, limitParams, true);

            // Runs once the fetched data arrives, after completeAction has returned on the worker
            // thread.
            ValueEventListener listener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    Iterator<NamedNode> nodeIterator = dataSnapshot.node.iterator();
                    // Walks the snapshot's children one record at a time through the DataSnapshot
                    // child iterator.
                    DataSnapshot.Children children = new DataSnapshot.Children(dataSnapshot, nodeIterator);
                    DataSnapshot.ChildIterator childIterator = new DataSnapshot.ChildIterator(children);
                    while (childIterator.hasNext()) {
                        // CustomClassMapper fills the FreeApps fields from the child's raw value.
                        FreeApps bhanuapps = CustomClassMapper.convertToCustomClass(childIterator.next().node.node.getValue(), FreeApps.class);

                        // Set before any skip, so filtered records still move the cursor. Children
                        // 42, 43, 47 leave 47, and the next run starts at 48.
                        _lastRecordOrderId = bhanuapps.orderid;
                        // App-update records are skipped without storing anything; the cursor has
                        // already moved past them.
                        if(bhanuapps.apphighlight.equalsIgnoreCase(getString(R.string.trans_appupdate)))
                            continue;


                        //resolving flag - marks as isexpired = true
                        if(bhanuapps.messagetext.equalsIgnoreCase(KEY_FLAG_ALL_CLAIMED)){
                            ContentValues cv = new ContentValues();
                            cv.put("appIsExpired","true");
                            // appuid must parse as a decimal integer; Integer.valueOf throws on
                            // any other text.
                            AppSalesMaster.updateAppByUid(cv, Integer.valueOf(bhanuapps.appuid), mContext);
                            continue;
                        }


                        //a deal flagged with isdeleteit=true is removed from the device db

                        if(bhanuapps.isdeleteit.equalsIgnoreCase("true")){
                            // Deletes by uid and adds nothing; the cursor has already passed this
                            // record.
                            AppSalesMaster.deleteAppByUId(Integer.valueOf(bhanuapps.appuid), mContext);
                            continue;
                        }

                        //skip the app if it is already available in storage
                        if(AppSalesMaster.getAppByUId(Integer.valueOf(bhanuapps.appuid), getApplicationContext())!=null){
                            continue;
                        }

                        try {
                            strAppName = bhanuapps.appname;
                        }
                        catch(Exception ex){
                            ex.printStackTrace();
                        }



                        //special highlight section
                        if(bhanuapps.apphighlight.equalsIgnoreCase(getString(R.string.trans_appofthemonth)))
                            strAppOfTheMonthDesc = strAppName;


                        if(bhanuapps.apphighlight.equalsIgnoreCase(getString(R.string.trans_appoftheweek)))
                            strAppOfTheWeekDesc = strAppName;


                        //Adding to local database (APP)
                        AppSalesMaster newApp = new AppSalesMaster();
                        // Copies each record field to the local row; likes, stars and uid are
                        // parsed as integers, and every new row starts with expired set to
                        // "false".
                        newApp.setAppCreatedOn(bhanuapps.createdon);
                        newApp.setAppdescription(bhanuapps.appdescription);
                        newApp.setAppdomain(bhanuapps.appdomain);
                        newApp.setAppHighlight(bhanuapps.apphighlight);
                        newApp.setAppHighlightText(bhanuapps.apphighlighttext);
                        newApp.setAppCategory(bhanuapps.appcategory);
                        newApp.setAppIconUrl(bhanuapps.appiconurl);
                        newApp.setAppImage1(bhanuapps.appimage1);
                        newApp.setAppImage2(bhanuapps.appimage2);
                        newApp.setAppImage3(bhanuapps.appimage3);
                        newApp.setAppImage4(bhanuapps.appimage4);
                        newApp.setAppImage5(bhanuapps.appimage5);
                        newApp.setAppIsDeleteIt(bhanuapps.isdeleteit);
                        newApp.setAppIsExpired("false");
                        newApp.setAppIsLive(bhanuapps.islive);
                        newApp.setAppIsPromocodeApp(bhanuapps.ispromocodeapp);
                        newApp.setAppIsPublished(bhanuapps.ispublished);
                        newApp.setAppMessageText(bhanuapps.messagetext);
                        newApp.setAppname(bhanuapps.appname);
                        newApp.setAppOrderid(bhanuapps.orderid);
                        newApp.setAppOfferTill(bhanuapps.offertill);
                        newApp.setAppLikesCount(Integer.valueOf(bhanuapps.applikecount));
                        newApp.setAppStarCount(Integer.valueOf(bhanuapps.appstarcount));
                        newApp.setAppType(bhanuapps.apptype);
                        newApp.setAppuid(Integer.valueOf(bhanuapps.appuid));

                        AppSalesMaster.addApp(newApp, mContext);


                        // For example, appname "Foo" in category "Games" appends "Foo - Games\n".
                        strDetail += strAppName +
                                " - " + bhanuapps.appcategory + "\n";
                        countDeal++;

                        _newRecordFound = true;
                    }
                    // Saved even when no app was added, so records that were only expired, deleted
                    // or skipped are not fetched again.
                    mainApp.preferences.edit().putInt(KEY_LAST_RECORD_ORDERID,_lastRecordOrderId).commit();
                    // stopSelf only requests the stop; the notification code below still runs
                    // within this callback.
                    stopSelf();
                    if (countDeal == 0)
                        return;

                    // 1 gives "1 new sale"; 3 gives "3 new sales".
                    if (countDeal == 1)
                        strTitle = countDeal + " new sale";
                    else
                        strTitle = countDeal + " new sales";

                    // Notifications are on by default; the "prefIsShowNotification" preference can
                    // turn them off.
                    boolean isShowNoti = mainApp.preferences.getBoolean("prefIsShowNotification", true);
                    if(isShowNoti) {
                        // The fixed ids 33001, 38200 and 65900 mean each new post replaces the
                        // previous notification of the same kind.
                        Notify.getNotifManager(mContext).notify(33001, Notify.notifyOnTime(strTitle, strDetail, 33001, mContext).build());

                        //special highlight
                        if (strAppOfTheMonthDesc.length() > 0)
                            Notify.getNotifManager(mContext).notify(38200, Notify.getAppOfTheMonthNotification("APP OF THE MONTH", strAppOfTheMonthDesc, 38200, mContext).build());

                        if (strAppOfTheWeekDesc.length() > 0)
                            Notify.getNotifManager(mContext).notify(65900, Notify.getAppOfTheWeekNotification("APP OF THE DAY", strAppOfTheWeekDesc, 65900, mContext).build());


                    }
                }


                // Nothing is stored, and the execution timestamp stays set.
                @Override
                public void onCancelled(DatabaseError arg1) {
                    // The listener must stop the service here too, because run's finally skips
                    // stopSelf once awaitingData is set.
                    stopSelf();
                }
            };

            // register the listener for a single value event
            SingleValueEventListener eventRegistration = new SingleValueEventListener(limitedQuery, listener);
            // The spec pairs the query path with the final limited params, so the registration is
            // keyed to exactly this query.
            QuerySpec querySpec = new QuerySpec(queryPath, limitParams);
            ValueEventRegistration valueListener = new ValueEventRegistration(queryRepo, eventRegistration, querySpec);
            ZombieEventManager registrationManager = ZombieEventManager.defaultInstance;
            // The shared registration map is locked so other threads cannot change it while this
            // registration is filed.
            synchronized (registrationManager.globalEventRegistrations) {
                List<EventRegistration> registrations = registrationManager.globalEventRegistrations.get(valueListener);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    registrationManager.globalEventRegistrations.put(valueListener, registrations);
                }
                registrations.add(valueListener);
                // When the spec does not load all data, the registration is also filed under the
                // default query for the same path.
                if (!valueListener.spec.loadsAllData()) {
                    QuerySpec defaultSpec = QuerySpec.defaultQueryAtPath(valueListener.spec.path);
                    Repo listenerRepo = valueListener.repo;
                    ValueEventListener innerListener = valueListener.eventListener;
                    ValueEventRegistration defaultListener = new ValueEventRegistration(listenerRepo, innerListener, defaultSpec);
                    List<EventRegistration> defaultRegistrations = registrationManager.globalEventRegistrations.get(defaultListener);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        registrationManager.globalEventRegistrations.put(defaultListener, defaultRegistrations);
                    }
                    defaultRegistrations.add(valueListener);
                }
                valueListener.isUserInitiated = true;
                // The registration must be live and not yet attached to a listener; the manager
                // then becomes its listener.
                Utilities.hardAssert(!valueListener.isZombied(), "");
                Utilities.hardAssert(valueListener.listener == null, "");
                valueListener.listener = registrationManager;
            }
            // Set before scheduling, so run's finally leaves the stop to the listener.
            awaitingData = true;
            // scheduleNow queues the add on the repo's own thread; completeAction returns and the
            // data arrives later through onDataChange.
            queryRepo.scheduleNow(new AddEventCallback(limitedQuery, valueListener));
        }

        @Override
        public void run() {
            try {
                // The body runs at most once: it clears serviceRunning after one pass, and an
                // earlier onDestroy prevents the pass entirely.
                while (serviceRunning) {
                    deleteExpiredDeals(getApplicationContext());
                    completeAction(getApplicationContext(), _intent);
                    serviceRunning = false;

                }
            } catch(Exception ex){
                ex.printStackTrace();
            }
            finally {
                // Covers every path that registered no listener: no network, the throttle, or an
                // exception during setup.
                if (!awaitingData)
                    stopSelf();  //stops service
            }
        }
    }
}
