/*
 * Runs the main screen of the app: a list of app deals read from DBAppsContentProvider through one
 * CursorLoader, whose selection is rebuilt from the search text, the "~"-joined type filter saved
 * in preferences and the drawer item chosen. onCreate wires the toolbar, drawer and list, opens
 * the billing connection, schedules background checks and starts newSalecheckservice when its last
 * run is more than an hour old. When billing setup reports code 0, owned purchases are read back
 * into the "proAllowed" preference and product details are cached for the unlock dialog's buttons.
 * Interstitial ads are initialized and shown only while Helper.isProFeaturesAllowed() returns
 * false, each after a three-second progress dialog.
 */
package com.draletro.paidappssales.activities;

import android.app.AlarmManager;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.a.a.a0;
import b.a.a.a.b_2;
import b.a.a.a.f;
import b.a.a.a.g;
import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.p;
import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.a.s;
import b.a.a.a.t;
import b.a.a.a.v;
import b.a.a.a.x;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.material.navigation.NavigationView;
import com.draletro.paidappssales.R;
import com.draletro.paidappssales.backend.AppSalesMaster;
import com.draletro.paidappssales.backend.DatabaseManager;
import com.draletro.paidappssales.contentproviders.DBAppsContentProvider;
import com.draletro.paidappssales.dataadapters.FreeAppsAdapter;
import com.draletro.paidappssales.mainApp;
import com.draletro.paidappssales.services.newSalecheckservice;
import com.draletro.paidappssales.utilities.AlarmHelper;
import com.draletro.paidappssales.utilities.Helper;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own loader callback and navigation listener, so every restartLoader call and
 * every drawer tap here come back to methods of this class.
 */
public class HomeActivity extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<Cursor>,
        NavigationView.OnNavigationItemSelectedListener{
    /**
     * Preference key for the chosen app types, stored as one string with each type followed by
     * "~", e.g. "A~B~"; read by onCreateLoader and showFilterDialog, written by the filter
     * dialog's OK button.
     */
    public static final String KEY_FILTER_TYPES = "filtertypes";
    // Cursor Parameters for data binding
    private static final int INTERNAL_CURSOR_ID = 0;
    /**
     * Bundle key carrying the drawer menu id to onCreateLoader; a bundle without it yields 0,
     * which adds no highlight condition.
     */
    private final String _filterMenu="filterMenu";
    /**
     * Type names from R.array.array_types; their order is the order of the filter dialog's
     * checkboxes and of the default filter built by getAllFilters.
     */
    private String[] _appTypes;
    // empty view and listview
    private LinearLayout emptyView;
    private ListView mListView;
    private TextView txtTitle,txtSubTitle;

    // List and Database variables
    private Cursor mInternalCursor;
    private FreeAppsAdapter mAdapter;
    private SearchView mFilter;


    /**
     * Built once in onCreate and reused, so repeated back presses show the same toast.
     */
    private Toast toastForBackPress;
    private long lastBackPressInMilis;
    /**
     * Window in milliseconds within which a second back press leaves the screen.
     */
    private static final long backPressTimeSpentInMilli = 4000;
    private boolean isBackPressedOnce = false;
    /**
     * Set in onResume and cleared in onPause; DisplayInterstitialAd shows an ad only while it is
     * true.
     */
    private boolean isActivityVisible = false;

    /**
     * Set to true by every ad display in this class; DisplayInterstitialAd does nothing once it is
     * true, while the drawer and filter-dialog paths do not check it.
     */
    public boolean isAdShownOnce = false;

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    private String adInterstitialId="Android_Interstitial";
    /**
     * Added to UnityAds in onCreate for non-pro users and removed in onDestroy.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();



    /*Inapppurchase*/
    public static final String SKU_UNLOCK = "com.draletro.paidappssales.unlock";
    public static final String SKU_TIP = "com.draletro.paidappssales.tip";
    /**
     * Created in setUpInAppPurchase before any other billing method runs; the billing helpers cast
     * it to b.a.a.a.d_2 to read its fields.
     */
    private b.a.a.a.c_2 billClient = null;
    /**
     * Filled only by a successful, non-empty product-details response; while it is null the
     * purchase buttons in unlockDialog just close the dialog.
     */
    private List<SkuDetails> skuDetails = null;


    /**
     * Passed to the billing client in setUpInAppPurchase and receives its purchase updates.
     */
    private i purchasesUpdatedListener =
            new i() {
                @Override
                public void onPurchasesUpdated(g billingResult,
                                               List<Purchase> purchases) {
                    int responseCode = billingResult.a;
                    // 0 = OK, 7 = item already owned
                    if (responseCode == 0 && purchases != null) {
                        // The thanks dialog writes proAllowed true first and handlePurchase runs
                        // after it, so for a pending purchase the preference is written back to
                        // false.
                        showThanksOnPurchsed(responseCode);
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else if (responseCode == 7) {
                        // Code 7 shows the dialog without handling any purchase, so nothing is
                        // acknowledged on this path.
                        showThanksOnPurchsed(responseCode);
                    }
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the views are
        // inflated with the default theme.
        if(mainApp.preferences.getBoolean("key_dark_theme",false))
            setTheme(R.style.DarkTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        // fill our Android Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // fill our nice Navigation (Side) Menu
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // The toggle is added straight to the drawer's listener list, creating the list when the
        // drawer has none yet, so drawer slides move the toggle icon.
        if (drawer.mListeners == null) {
            drawer.mListeners = new ArrayList<>();
        }
        drawer.mListeners.add(toggle);
        // sync the toggle icon with the current drawer state
        View startDrawer = toggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        // The arrow is set fully open (1.0) or closed (0.0) from the current state of the start
        // drawer, so a drawer restored open starts with a matching icon.
        if (startDrawer != null && toggle.mDrawerLayout.isDrawerOpen(startDrawer)) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        DrawerArrowDrawable toggleIcon = toggle.mSlider;
        View openDrawer = toggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
        // The content description must match that same state: the close text when the drawer is
        // open, the open text otherwise.
        int toggleDescription = (openDrawer != null && toggle.mDrawerLayout.isDrawerOpen(openDrawer)) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        // Warns at most once per toggle when the navigation icon is hidden, since the toggle icon
        // would then not be visible.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        toggle.mActivityImpl.setActionBarUpIndicator(toggleIcon, toggleDescription);

        // The default title is hidden because the toolbar's own toolbar_title view shows it in the
        // custom typeface below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // replace the actionbar font with the "Insomnia" font
        TextView titleTxtView = toolbar.findViewById(R.id.toolbar_title);
        // The same typeface is reused further down for the drawer header title txtTitle.
        Typeface myTypeface  = Typeface.createFromAsset(getAssets(),"fonts/insomnia.ttf");
        titleTxtView.setTypeface(myTypeface);

        // Opens the billing connection; if setup finishes within this call, queryPurchases and
        // queryAvailableProducts may run here, before the list is set up.
        setUpInAppPurchase();


        NavigationView navigationView = findViewById(R.id.nav_view);
        txtTitle=findViewById(R.id.txtTitle);
        txtSubTitle=findViewById(R.id.txtSubTitle);
        txtTitle.setText(getString(R.string.app_name));
        txtSubTitle.setText(getString(R.string.app_subname));
        LinearLayout lyAbout= findViewById(R.id.linearViewFooter);
        lyAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store page opens only while the header title still equals the app name,
                // which is set just above.
                if(txtTitle.getText().toString().equalsIgnoreCase(getString(R.string.app_name))){
                    Helper.openPlaystoreAppPage(getPackageName(),HomeActivity.this);
                }
            }
        });


        txtTitle.setTypeface(myTypeface);
        navigationView.setNavigationItemSelectedListener(this);

        toastForBackPress = Toast.makeText(
                getApplicationContext(),
                R.string.trans_exit_msg,
                Toast.LENGTH_SHORT);


        // setting up our app types that is used on the store (used both for filtering and storing the info)
        _appTypes = getResources().getStringArray(R.array.array_types);

        // setup our list and its loader
        emptyView = findViewById(R.id.emptyView);
        // Create an empty adapter we will use to display the loaded data.
        mAdapter = new FreeAppsAdapter(this, null, true);
        // _appTypes was loaded above before this first load on purpose: onCreateLoader falls back
        // to getAllFilters, which iterates it. The adapter starts with no cursor and
        // onLoadFinished swaps the loaded one in.
        setListAdapter(mAdapter);
        getListView().setItemsCanFocus(true);
        // Prepare the loader.
        mInternalCursor = null;
        Bundle args = new Bundle();
        args.putInt(_filterMenu, R.id.left_menu_all);
        // The first load uses the "all" menu id, which matches no switch case in onCreateLoader,
        // so only the type and not-deleted conditions apply.
        getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);





        // start the service that collect new free apps from api (if in the last hour was nothing started)
        AlarmHelper.AlarmDefault(getApplicationContext());
        AlarmHelper.ScheduleJob(getApplicationContext());
        // A missing timestamp reads as 0, so the first launch always starts the service; after a
        // run at time T it starts again only once now exceeds T + 3,600,000 ms, i.e. from T +
        // 3,600,001.
        long lastExecution = mainApp.preferences.getLong("lastExecutionTimeInMili", 0);
        if( (lastExecution+AlarmManager.INTERVAL_HOUR) < System.currentTimeMillis()) {
            Intent intent = new Intent(this, newSalecheckservice.class);
            intent.setAction("com.draletro.paidappssales.bdreceivers.ServiceReceiver.SERVICEACTION");
            // From API 26 the service is started as a foreground service, on older versions with
            // startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                this.startForegroundService(intent);
            } else {
                this.startService(intent);
            }
        }

        Helper.RatingInit(this);

        // The listener added here later calls DisplayInterstitialAd when the interstitial
        // placement becomes ready.
        if(!Helper.isProFeaturesAllowed()) {
            UnityAds.addListener(unityAdsListener);
            UnityAds.initialize(this, unityGameID, testMode);
        }

    }

    // creates the loader that fills the list with contents (free apps)
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Returns a CursorLoader over DBAppsContentProvider sorted by appOrderid descending; a
        // non-empty "filter" string makes it a name search only, otherwise the saved type filter,
        // the not-deleted condition and an optional highlight condition are joined with AND.
        String query = null;
        if (args != null) {
            query = args.getString("filter");
        }

        // getInt returns 0 when the key is absent, as in the bundle from refreshListView, and a
        // null bundle from the filter dialog also leaves 0, so no highlight condition is added
        // then.
        int filterMenu=0;
        if(args!=null){
            filterMenu=args.getInt(_filterMenu);
        }

        ArrayList<String> selection_values=new ArrayList<String>();
        // constructing our search parameter for the sql query
        String selection = "";
        String[] projection = DatabaseManager.Cls_FreeApps;
        Uri uri = DBAppsContentProvider.CONTENT_URI;

        // Search mode wraps the text in % for a contains match, e.g. "chess" becomes "%chess%",
        // and ignores the type, deleted and menu filters.
        if ((query != null) && (query.length() > 0)) {
            // simple search query
            query = "%" + query + "%";
            selection = "(((appname LIKE ?) ))";
            selection_values.add(query);
        }else{
            // we get and construct the filtering options string out of our app settings
            String strFilter=mainApp.preferences.getString(KEY_FILTER_TYPES, getAllFilters());
            // Trace for "A~B~": split drops the trailing empty string, giving ["A","B"]; "A" at
            // index 0 yields "( (appType = ?)", "B" appends " OR (appType = ?)", the closing ")"
            // follows, and the values are ["A","B"] before "false" is added.
            String[] allFilters = strFilter.split("~");
            int i = 0;
            for (String f : allFilters) {
                if (f.length() > 0) {
                    // Once selection holds more than three characters a condition exists, so later
                    // types are joined with OR; the opening parenthesis is written only at index
                    // 0.
                    if (selection.length() > 3)
                        selection += " OR (appType = ?)";
                    else {
                        if (i == 0)
                            selection += "(";
                        selection += " (appType = ?)";
                    }
                    selection_values.add(f);
                }
                i++;
            }
            // The type group is closed only when at least one type condition was written.
            if (selection.length() > 3)
                selection += ")";
            /*
            We should show only those apps that are not deleted from the phone.
             */
            selection+=" and appIsDeleteIt = ?";
            selection_values.add("false");


            /**
             * Select only highlighted menu apps.
             */
            if(filterMenu>0) {
                // Each case appends one more AND clause and its value; left_menu_all has no case
                // and adds nothing. The sale-free case keeps rows that carry neither the discount
                // highlight nor the promo-code flag.
                switch (filterMenu){
                    case R.id.left_menu_salefree:                        selection+=" and appHighlight != ?";
                                                selection_values.add(getString(R.string.trans_discountapp));
                                                selection+=" and appIsPromocodeApp != ?";
                                                selection_values.add("true");
                        break;
                    case R.id.left_menu_salediscount:                        selection+=" and appHighlight = ?";
                                                    selection_values.add(getString(R.string.trans_discountapp));
                        break;
                    case R.id.left_menu_appofthemonth:                        selection+=" and appHighlight = ?";
                                                selection_values.add(getString(R.string.trans_appofthemonth));
                        break;
                    case R.id.left_menu_appoftheweek:                        selection+=" and appHighlight = ?";
                                                selection_values.add(getString(R.string.trans_appoftheweek));
                        break;
                }
            }
        }

        // The values were added in the same order as the "?" placeholders, which is what binds
        // each value to its place in the selection.
        String[] selectionValuesStr=new String[selection_values.size()];
        selectionValuesStr=selection_values.toArray(selectionValuesStr);
        return new CursorLoader(this, uri, projection, selection, selectionValuesStr, "appOrderid desc");
    }

    //region BillingManager flow




    private void handlePurchase(Purchase purchase) {
        // 1 = purchased, 2 = pending (a purchase state of 4 marks a pending purchase)
        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        // A missing purchaseState reads as 1 and counts as purchased; only 4 becomes pending.
        // Purchased sets proAllowed true and acknowledges when needed, pending sets proAllowed
        // false.
        if (purchaseState == 1) {
            mainApp.preferences.edit().putBoolean("proAllowed", true).commit();

            // Acknowledge the purchase if it hasn't already been acknowledged.
            boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
            // A missing "acknowledged" field defaults to true, so such purchases are not
            // acknowledged here.
            if (!isAcknowledged) {
                JSONObject mJsonObject=purchase.c;
                // The "token" field is preferred and "purchaseToken" is used when it is absent; an
                // empty token is caught by the isEmpty check below.
                String purchaseToken=mJsonObject.optString("token", mJsonObject.optString("purchaseToken"));
                if(purchaseToken==null){
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                b.a.a.a.a_2 acknowledgePurchaseParams2 = new b.a.a.a.a_2();
                acknowledgePurchaseParams2.a = purchaseToken;
                b_2 listener= new b_2() {
                    @Override
                    public void onAcknowledgePurchaseResponse(g billingResult) {
                        // nothing to do once the purchase is acknowledged
                    }
                };
                // Each guard below hands a fixed result to the listener and returns without
                // sending anything; the listener ignores every result, so the outcome of the
                // acknowledgement is not acted on here.
                b.a.a.a.d_2 mBul=(b.a.a.a.d_2) billClient;

                if (!mBul.b()) {
                    listener.onAcknowledgePurchaseResponse(o.l);
                    return;
                }
                if (TextUtils.isEmpty(acknowledgePurchaseParams2.a)) {
                    zza.zzk("BillingClient", "Please provide a valid purchase token.");
                    listener.onAcknowledgePurchaseResponse(o.i);
                    return;
                }
                if (!mBul.k) {
                    listener.onAcknowledgePurchaseResponse(o.b);
                    return;
                }
                // The t task goes to f together with the value 30000L and an s wrapper around the
                // listener; when f returns null the listener receives e() instead.
                Future<?> runCompletableFuture = mBul.f(
                        new t(mBul,
                                acknowledgePurchaseParams2,
                                listener),
                        30000L,
                        new s(listener),
                        mBul.c());
                if (runCompletableFuture == null) {
                    listener.onAcknowledgePurchaseResponse(mBul.e());
                }
            }

        } /* Purchase pending. */else {
            mainApp.preferences.edit().putBoolean("proAllowed", false).commit();
        }
    }

    private void setUpInAppPurchase(){
        // The listener is checked before the client is built with this activity and that listener;
        // billClient has to exist before startConnection reads it.
        i purchasesUpdatedListener = this.purchasesUpdatedListener;
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException(
                    "Please provide a valid listener for purchases updates.");
        }
        this.billClient = new b.a.a.a.d_2(null, true, this, purchasesUpdatedListener);
        startConnection();
    }

    private void startConnection() {

        b.a.a.a.c_2 bil=this.billClient;
        // Only result code 0 leads on to queryPurchases and then queryAvailableProducts; a
        // disconnection leaves the client and all state as they are.
        b.a.a.a.e setupListener=new b.a.a.a.e() {
            @Override
            public void onBillingSetupFinished(g billingResult) {
                if(billingResult.a==0){
                    queryPurchases();
                    queryAvailableProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        };
        // Four outcomes come from the client's own state: b() true reports o.k at once, a == 1 and
        // a == 3 report o.d and o.l with the logged reasons, and any other state tries to bind the
        // billing service.
        b.a.a.a.d_2 client =(b.a.a.a.d_2)bil;
        if (client.b()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.onBillingSetupFinished(o.k );
        } else if (client.a == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            setupListener.onBillingSetupFinished(o.d);
        } else if (client.a == 3) {
            zza.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupListener.onBillingSetupFinished(o.l);
        } else {
            // The state is set to 1 before binding, so a second call during the bind takes the
            // "already in the process of connecting" branch.
            client.a = 1;
            r broadcastManager = client.d;
            q updatesReceiver = broadcastManager.b;
            Context receiverContext = broadcastManager.a;
            IntentFilter updatesFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The receiver for the PURCHASES_UPDATED broadcast is registered once per receiver
            // object; its flag keeps repeated setups from registering it twice.
            if (!updatesReceiver.b) {
                receiverContext.registerReceiver(updatesReceiver.c.b, updatesFilter);
                updatesReceiver.b = true;
            }

            zza.zzj("BillingClient", "Starting in-app billing setup.");
            // The connection object stored in client.g holds setupListener; on a successful bind
            // this method returns without calling setupListener itself.
            client.g = new n(client, setupListener);
            Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            bindIntent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and it is bound only when it belongs
            // to com.android.vending and has a name; client.b_4 goes along as the library-version
            // extra.
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(bindIntent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName component = new ComponentName(packageName, serviceName);
                        Intent serviceIntent = new Intent(bindIntent);
                        serviceIntent.setComponent(component);
                        serviceIntent.putExtra("playBillingLibraryVersion", client.b_4);
                        if (client.e.bindService(serviceIntent, client.g, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }

                        zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }

            // Every failure path (no service, wrong package, refused bind) falls through here: the
            // state returns to 0, so a later call takes the binding branch again, and
            // setupListener receives o.c.
            client.a = 0;
            zza.zzj("BillingClient", "Billing service unavailable on device.");
            setupListener.onBillingSetupFinished(o.c);
        }

    }

    private void queryPurchases() {
        // Reads owned "inapp" purchases and blocks the calling thread up to 5000 ms on the Future;
        // a timeout or cancellation gives o.m, any other exception o.j, both without a purchase
        // list.
        b.a.a.a.c_2 client = billClient;

        b.a.a.a.d_2 billingClient =(b.a.a.a.d_2)client;
        Purchase.a_2 purchasesResult;
        if (!billingClient.b()) {
            purchasesResult = new Purchase.a_2(o.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please provide a valid SKU type.");
            purchasesResult = new Purchase.a_2(o.f, null);
        } else {
            Callable purchasesQuery = new a0(billingClient, "inapp");
            Future purchasesFuture = billingClient.f(purchasesQuery, 5000L, null, billingClient.c);
            try {
                purchasesResult = (Purchase.a_2) purchasesFuture.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                purchasesResult = new Purchase.a_2(o.m, null);
            } catch (Exception e) {
                purchasesResult = new Purchase.a_2(o.j, null);
            }
        }


        // A null purchase list, from any of the paths above, leaves proAllowed unchanged.
        if (purchasesResult.a != null) {
            for (Purchase purchase : purchasesResult.a) {
                Purchase retrievedPurchase = purchase;
                ArrayList<String> skus = new ArrayList();
                // Product ids come from the "productIds" array when present, otherwise from the
                // single "productId" field; a purchase with neither yields no ids and is skipped.
                if (retrievedPurchase.c.has("productIds")) {
                    JSONArray productIds = retrievedPurchase.c.optJSONArray("productIds");
                    if (productIds != null) {
                        for(int i = 0;
                            i < productIds.length();
                            ++i) {
                            skus.add(productIds.optString(i));
                        }
                    }
                } else if (retrievedPurchase.c.has("productId")) {
                    skus.add(retrievedPurchase.c.optString("productId"));
                }
                // Each matching id sets proAllowed and calls handlePurchase, so a purchase listing
                // both SKUs is handled twice; a pending one still ends with proAllowed false
                // because handlePurchase writes last.
                for (String sku : skus) {
                    if (sku.equals(SKU_TIP) || sku.equals(SKU_UNLOCK)) {
                        mainApp.preferences.edit().putBoolean("proAllowed", true).commit();
                        handlePurchase(purchase);
                    }
                }
            }
        }
    }

    private void queryAvailableProducts() {

        // Details are requested for both SKUs in the order unlock, tip; the order of the returned
        // list is not set here, while unlockDialog picks entries by index 1 and 0.
        ArrayList<String> skuList = new ArrayList<> ();
        skuList.add(SKU_UNLOCK);
        skuList.add(SKU_TIP);
        List<String> mSkuList=new ArrayList<String>(skuList);

        b.a.a.a.c_2 client = this.billClient;
        j skuDetailsListener = new j() {
            @Override
            public void onSkuDetailsResponse(g billingResult,
                                             List<SkuDetails> skuDetailsList) {
                // Process the result
                int responseCode = billingResult.a;
                // A failed or empty response leaves any earlier skuDetails in place.
                if (responseCode == 0 &&
                        skuDetailsList!=null && !skuDetailsList.isEmpty()) {
                    skuDetails = skuDetailsList;
                }
            }
        };
        b.a.a.a.d_2 billingClient =(b.a.a.a.d_2)client;
        if (!billingClient.b()) {
            skuDetailsListener.onSkuDetailsResponse(o.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuDetailsListener.onSkuDetailsResponse(o.f, null);
        } else {

            ArrayList skuParams = new ArrayList();
            Iterator skuIterator = mSkuList.iterator();

            while(skuIterator.hasNext()) {
                String sku = (String)skuIterator.next();
                // An empty SKU id throws instead of being sent; both ids here are non-empty
                // constants.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new p(sku));
            }
            String notNullOrType="inapp";
            Callable skuQuery = new v(billingClient,notNullOrType, skuParams, skuDetailsListener);
            // The v task goes to f with the value 30000L and an x wrapper; when f returns null the
            // listener receives e() and no details.
            Future skuFuture = billingClient.f(skuQuery, 30000L, new x(skuDetailsListener), billingClient.c());
            if (skuFuture == null) {
                skuDetailsListener.onSkuDetailsResponse(billingClient.e(), null);
            }
        }
    }

    private void showThanksOnPurchsed(int responseCode) {
        // Writes proAllowed true for both code 0 and code 7 before showing the dialog; Restart
        // calls Helper.restartFirstActivity and Ok only closes it.
        mainApp.preferences.edit().putBoolean("proAllowed", true).commit();
        AlertDialog.Builder mBuild = new AlertDialog.Builder(this);
        AlertController.AlertParams params = mBuild.P;
        params.mTitle = "Thank you for the purchase";
        params.mMessage = "App unlocked successfully, Please restart the app.";
        params.mIconId = R.mipmap.ic_launcher;
        params.mPositiveButtonText = "Restart";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Helper.restartFirstActivity(HomeActivity.this);
            }
        };
        params.mNegativeButtonText = "Ok";
        params.mNegativeButtonListener = null;
        mBuild.show();
    }

    //endregion


    private void showConfirmForRestartApp() {
        // Yes restarts through Helper.restartFirstActivity; No leaves the app running and shows a
        // long toast asking for a restart.
        AlertDialog.Builder mBuild = new AlertDialog.Builder(this);
        AlertController.AlertParams params = mBuild.P;
        params.mTitle = getString(R.string.app_name);
        params.mMessage = "You are rewarded, ads are removed, please restart the app ?";
        params.mIconId = R.mipmap.ic_launcher;
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Helper.restartFirstActivity(HomeActivity.this);
            }
        };
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(HomeActivity.this, "Please restart the app to see the changes.", Toast.LENGTH_LONG).show();
            }
        };
        mBuild.show();
    }

    // resets the list and reloads all apps
    private void deleteExpiredDeals() {
        // The empty view is shown and a fresh adapter replaces the old one before the reload;
        // onLoadFinished hides the empty view again once rows arrive.
        emptyView.setVisibility(View.VISIBLE);
        mAdapter = new FreeAppsAdapter(this, null, true);
        setListAdapter(mAdapter);
        getListView().setItemsCanFocus(true);
        mInternalCursor = null;
        Bundle args = new Bundle();
        args.putInt(_filterMenu, R.id.left_menu_all);
        getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);
    }


    private void drawerSelection(int menuId) {
        // List items restart the single loader under INTERNAL_CURSOR_ID with their own menu id,
        // replacing the previous query; unlock opens unlockDialog and settings opens
        // SettingsActivity without touching the list.
        Bundle args = new Bundle();
        if (menuId == R.id.left_menu_salefree) {
            mInternalCursor = null;
            args.putInt(_filterMenu, R.id.left_menu_salefree);
            getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);
        } else if (menuId == R.id.left_menu_salediscount) {
            mInternalCursor = null;
            args.putInt(_filterMenu, R.id.left_menu_salediscount);
            getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);
        } else if (menuId == R.id.left_menu_appoftheweek) {
            mInternalCursor = null;
            args.putInt(_filterMenu, R.id.left_menu_appoftheweek);
            getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);

            // For non-pro users a ready interstitial follows after a three-second progress dialog;
            // this path does not check isAdShownOnce.
            if(!Helper.isProFeaturesAllowed()) {
                if (UnityAds.isReady(adInterstitialId)) {
                    final ProgressDialog dialog = ProgressDialog.show(HomeActivity.this, "Loading Ad", "Loading Advertisement, Please Wait....", true);
                    dialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the activity is gone, so it returns
                            // early then and no ad is shown on a destroyed screen.
                            if (isDestroyed())
                                return;
                            UnityAds.show(HomeActivity.this, adInterstitialId);
                            isAdShownOnce = true;
                            dialog.dismiss();
                        }
                    }, 3000); // show the ad after 3 seconds
                }
            }
        } else if (menuId == R.id.left_menu_appofthemonth) {
            mInternalCursor = null;
            args.putInt(_filterMenu, R.id.left_menu_appofthemonth);
            getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);
        } else if (menuId == R.id.left_menu_all) {
            mInternalCursor = null;
            args.putInt(_filterMenu, R.id.left_menu_all);
            getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, this);
        } else if (menuId == R.id.left_menu_unlock) {
            unlockDialog();
        } else if (menuId == R.id.left_menu_setting) {
            startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
        }


    }


    private void askToWatchVideoAdToUnlock() {
    }


    private void createDummyDealsForTestingExpiredDelete() {

        // Loads every app once, then makes six passes over that same list calling addApp for each
        // app: the first with appOfferTill set to the current time, the other five with the
        // current time minus 8640000L * 84.
        List<AppSalesMaster> mList = AppSalesMaster.getAllApps(HomeActivity.this);

        for (int i = 0; i < mList.size(); i++) {
            AppSalesMaster mA = mList.get(i);
            mA.setAppOfferTill(System.currentTimeMillis());
            AppSalesMaster.addApp(mA, HomeActivity.this);
        }
        for (int i = 0; i < mList.size(); i++) {
            AppSalesMaster mA = mList.get(i);
            mA.setAppOfferTill(System.currentTimeMillis() - (8640000L * 84));
            AppSalesMaster.addApp(mA, HomeActivity.this);
        }
        for (int i = 0; i < mList.size(); i++) {
            AppSalesMaster mA = mList.get(i);
            mA.setAppOfferTill(System.currentTimeMillis() - (8640000L * 84));
            AppSalesMaster.addApp(mA, HomeActivity.this);
        }
        for (int i = 0; i < mList.size(); i++) {
            AppSalesMaster mA = mList.get(i);
            mA.setAppOfferTill(System.currentTimeMillis() - (8640000L * 84));
            AppSalesMaster.addApp(mA, HomeActivity.this);
        }
        for (int i = 0; i < mList.size(); i++) {
            AppSalesMaster mA = mList.get(i);
            mA.setAppOfferTill(System.currentTimeMillis() - (8640000L * 84));
            AppSalesMaster.addApp(mA, HomeActivity.this);
        }
        for (int i = 0; i < mList.size(); i++) {
            AppSalesMaster mA = mList.get(i);
            mA.setAppOfferTill(System.currentTimeMillis() - (8640000L * 84));
            AppSalesMaster.addApp(mA, HomeActivity.this);
        }

    }

    public ListView getListView() {
        // The list view is looked up on first use, so setListAdapter works even before any other
        // lookup.
        if (mListView == null)
            initListView();
        return mListView;
    }

    // sets up the search box that filters the list by app name
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every submit and every text change restarts the loader with the current query; clearing
        // the text gives an empty query, which sends onCreateLoader back to the filter branch.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search_filter);
        mFilter = (SearchView) item.getActionView();
        if (mFilter != null) {
            mFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    refreshListView();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    refreshListView();
                    return true;
                }
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown ids return false so the default menu handling applies.
        int id = item.getItemId();
        if (id != R.id.action_about) {
            if (id != R.id.action_filter) {
                switch (id) {
                    case R.id.action_moreapps:
                        Helper.openMoreApps(HomeActivity.this);

                        return true;
                    case R.id.action_privacy:
                        Helper.showPrivacyPolicy(HomeActivity.this);

                        return true;
                    case R.id.action_rateus:
                        Helper.openPlaystore(HomeActivity.this);
                        return true;
                    default:
                        return false;
                }
            } else {
                showFilterDialog();
                return true;
            }
        } else {
            Helper.showAboutDialog(HomeActivity.this);
            return true;
        }
    }

    private void initListView() {
        mListView = findViewById(R.id.entryList);
    }

    // this build the filter, that contains which kind of app is showing in the list
    private String getAllFilters() {
        // Joins every type with a trailing "~", e.g. types A and B give "A~B~"; used as the
        // default when no filter was saved, so all types are shown.
        String ret="";
        for(String fil:_appTypes){
            ret= ret + fil + "~";
        }
        return ret;
    }

    // here we load the free apps from our internal database into our data adapter/listview
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The cursor is kept and swapped into the adapter before the emptiness check.
        mInternalCursor = data;
        mAdapter.swapCursor(data);
        // With no rows the empty view is shown only when the table holds no apps at all; if the
        // filter alone empties the list, the empty view keeps its current visibility.
        if (data == null || data.getCount() == 0) {
            if (AppSalesMaster.getTotalCountApps(HomeActivity.this) == 0)
                emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }




    // some function to display/hide the filter menu with the right answers from user
    private void refreshListView() {
        // The bundle carries only the search text, so the loader gets menu id 0 and the drawer
        // choice no longer applies; mFilter is set in onCreateOptionsMenu before its listener can
        // call here.
        mInternalCursor = null;
        Bundle args = new Bundle();
        args.putString("filter", mFilter.getQuery().toString());
        getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, args, HomeActivity.this);
    }

    private void showFilterDialog() {

        // Uses the same all-types default as onCreateLoader when nothing was saved.
        final String strFilter = mainApp.preferences.getString(KEY_FILTER_TYPES, getAllFilters());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] storeTypes = _appTypes;
        // A type starts checked when its name appears anywhere in the saved string, a substring
        // test rather than an exact match on the "~" parts.
        final boolean[] checkedTypes = new boolean[4];
        for (int i = 0; i < storeTypes.length; i++) {
            if (strFilter.contains(storeTypes[i]))
                checkedTypes[i] = true;
            else checkedTypes[i] = false;
        }
        AlertController.AlertParams params = builder.P;
        params.mItems = storeTypes;
        params.mOnCheckboxClickListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Each checkbox toggle is written straight into the array, which the OK handler
                // reads.
                checkedTypes[which] = isChecked;
            }
        };
        params.mCheckedItems = checkedTypes;
        params.mIsMultiChoice = true;
        params.mCancelable = false;
        params.mTitle = "Filter Apps";
        params.mPositiveButtonText = "OK";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK joins the checked types with "~"; with none checked it stores the first type
                // alone, e.g. "A" without a separator, which split still reads as one type. The
                // loader then restarts with null args, so menu id 0 applies and any drawer choice
                // is dropped.
                boolean find = false;
                String selected_filters = "";
                for (int i = 0; i < checkedTypes.length; i++) {
                    if (checkedTypes[i]) {
                        find = true;
                        selected_filters = selected_filters + _appTypes[i] + "~";
                    }
                }
                if (!find)
                    selected_filters = _appTypes[0];
                mainApp.preferences.edit().putString(KEY_FILTER_TYPES, selected_filters).commit();
                getLoaderManager().restartLoader(INTERNAL_CURSOR_ID, null, HomeActivity.this);

                // After saving, non-pro users see a ready interstitial after three seconds, as in
                // drawerSelection.
                if(!Helper.isProFeaturesAllowed() && UnityAds.isReady(adInterstitialId)) {
                    final ProgressDialog dialog2 = ProgressDialog.show(HomeActivity.this, "Loading Ad", "Loading Advertisement, Please Wait....", true);
                    dialog2.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed())
                                return;
                            UnityAds.show(HomeActivity.this, adInterstitialId);
                            isAdShownOnce=true;
                            dialog2.dismiss();
                        }
                    }, 3000); // show the ad after 3 seconds
                }
            }
        };

        params.mNegativeButtonText = "Cancel";
        params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel keeps the saved filter but still shows a ready interstitial to non-pro
                // users.
                if(!Helper.isProFeaturesAllowed()) {
                    if (UnityAds.isReady(adInterstitialId)) {
                        final ProgressDialog dialog2 = ProgressDialog.show(HomeActivity.this, "Loading Ad", "Loading Advertisement, Please Wait....", true);
                        dialog2.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed())
                                    return;
                                UnityAds.show(HomeActivity.this, adInterstitialId);
                                isAdShownOnce = true;
                                dialog2.dismiss();
                            }
                        }, 3000); // show the ad after 3 seconds
                    }
                }
            }
        };
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here whether or not onCreate added it.
        UnityAds.removeListener(unityAdsListener);
    }

    // The first back press shows the exit toast; a second one within 4 seconds leaves the screen.
    @Override
    public void onBackPressed() {
        // Presses at 0 and 3,000 ms leave the screen; presses at 0 and 5,000 ms show the toast
        // again and restart the window from 5,000. The flag stays true after the first press.
        if (isBackPressedOnce && System.currentTimeMillis() - lastBackPressInMilis < backPressTimeSpentInMilli) {
            super.onBackPressed();
            return;
        }
        isBackPressedOnce = true;
        lastBackPressInMilis = System.currentTimeMillis();
        toastForBackPress.show();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the options menu displayed.
        super.onPrepareOptionsMenu(menu);
        return true;
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed.  We need to make sure we are no
        // longer using it.
        mAdapter.swapCursor(null);
    }

    public void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning true marks the tapped item as selected; the drawer closes after the selection
        // work has run.
        drawerSelection(menuItem.getItemId());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public void DisplayInterstitialAd() {
        // Reached from onUnityAdsReady; shows the ad only while the screen is visible, the
        // placement is ready and isAdShownOnce is false, after a three-second progress dialog.
        if (isActivityVisible && UnityAds.isReady(adInterstitialId)) {
            if(!isAdShownOnce) {
                final ProgressDialog dialog = ProgressDialog.show(this, "Loading Ad", "Loading Advertisement, Please Wait....", true);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed())
                            return;
                        UnityAds.show(HomeActivity.this, adInterstitialId);
                        isAdShownOnce = true;
                        dialog.dismiss();
                    }
                }, 3000); // show the ad after 3 seconds
            }
        }
    }

    public void unlockDialog() {



        // The title feature is removed before the dialog is shown, leaving the inflated buy_dialog
        // layout as its body.
        final AlertDialog dialog=new AlertDialog.Builder(this).create();
        final LayoutInflater inflater = LayoutInflater.from(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.buy_dialog, null);
        TextView txtClose = view
        .findViewById(R.id.txtClose);
        TextView txtTip = view
                .findViewById(R.id.txtBuyProApp);
        txtTip.setPaintFlags(txtTip.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        txtTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page of the separate package named here and closes the dialog.
                Helper.openPlaystoreAppPage("com.draletro.paidappssalespro",HomeActivity.this);
                dialog.dismiss();
            }
        });
        TextView txtUnlock = view
                .findViewById(R.id.txtUnlock);
        txtUnlock.setPaintFlags(txtUnlock.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        txtUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buys the second cached product, so at least two entries are needed; otherwise
                // the tap only closes the dialog. The result comes back through
                // purchasesUpdatedListener, which the client was built with.
                if (skuDetails != null && skuDetails.size() > 1) {
                    f.a_2 flowParamsBulilder = new f.a_2();
                    ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                    selectedSkus.add(skuDetails.get(1));
                    flowParamsBulilder.a = selectedSkus;
                    f flowParams = flowParamsBulilder.a();
                    billClient.a(HomeActivity.this, flowParams);
                }

                dialog.dismiss();
            }
        });
        TextView txtBuyPro = view
                .findViewById(R.id.txtTip);
        txtBuyPro.setPaintFlags(txtBuyPro.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        txtBuyPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buys the first cached product and needs only one entry.
                if (skuDetails != null && !skuDetails.isEmpty()) {
                    f.a_2 flowParamsBulilder = new f.a_2();
                    ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                    selectedSkus.add(skuDetails.get(0));
                    flowParamsBulilder.a = selectedSkus;
                    f flowParams = flowParamsBulilder.a();
                    billClient.a(HomeActivity.this, flowParams);
                }
                dialog.dismiss();
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The inflated view is set on the dialog's controller with no layout id and no extra
        // spacing before show, so the controller uses this view.
        dialog.mAlertController.mView =view;
        dialog.mAlertController.mViewLayoutResId =0;
        dialog.mAlertController.mViewSpacingSpecified =false;
        dialog.show();
    }

    /*
    Shows the interstitial ad once it is ready
    and loads it again after it has finished.
     */

    public class UnityAdsListener implements IUnityAdsListener {

        /**
         * The constructor is private; in this class the only instance is the unityAdsListener
         * field.
         */
        private UnityAdsListener() {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            // After the interstitial finishes the same placement is loaded again, so a later
            // readiness check can succeed.
            if (placementId.equalsIgnoreCase(adInterstitialId)) {
                // load the ad again for the next time
                        UnityAds.load(adInterstitialId);
            }
        }

        @Override
        public void onUnityAdsReady(String placementId) {

            // Only the interstitial placement triggers DisplayInterstitialAd; ready events for
            // other placements are ignored.
            if (placementId.equalsIgnoreCase(adInterstitialId)) {
                DisplayInterstitialAd();
            }
        }
    }

}
