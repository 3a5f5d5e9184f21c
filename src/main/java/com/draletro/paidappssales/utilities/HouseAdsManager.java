/*
 * Builds cross-promotion entries from four parallel constant arrays, picks a random subset of them
 * with getRandomAds, and binds one entry into an inflated row with populateAdRow. populateAdRow
 * writes the entry's package name into the tag of every view it makes clickable. openAdPage reads
 * that tag back from the clicked view, so the tag and the item normally name the same package. All
 * methods are static and the class keeps no mutable state.
 */
package com.draletro.paidappssales.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletro.paidappssales.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HouseAdsManager {
    /**
     * APP_NAMES, APP_DESCS, APP_ICONS and APP_DOMAINS are read with the same index i, so index 0
     * of each array gives the name, text, icon and package of one app. All four hold 20 entries
     * and must keep the same length and order. Otherwise getRandomAds pairs the wrong fields or
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] APP_NAMES = new String[]{"Apps Giveaway", "One Swipe Notes", "Touch Locker", "Edge Side bar", "Battery Charging Slideshow", "Dark screen filter", "Battery Indicator", "App Organizer", "Contact Organizer", "Auto Wallpaper Changer", "Voice Recorder - Audio Record", "Smart QR and Barcode Scanner", "Device Info", "Internet Traffic Indicator", "Shake and Twist", "Split Apps - Dual Screen Apps", "Stylist Text Generator", "Unit and Currency Converter", "Video Reverser", "WiFi Speed Test and Tools"};
    private static final String[] APP_DESCS = new String[]{"Discover app sales and discounts", "Quick notes- just one swipe", "Lock the accidental screen touch", "Access your apps from edge side bar", "Slideshow your photos while charging", "Prevent eye strains", "Battery level indicators and animations", "Complete 4 in 1 App: App Organizer", "Organizer your contacts with folders", "Auto change wallpaper from gallery ", "Background Voice Recorder", "Barcode Scanner and Generator", "Hardware and System info for phone", "Monitor upload and download traffic", "Shake and twist to perform actions", "Launch two apps together", "Create fancy text,repeat text and tools", "Convert units,currencies and 33 more", "Reverse and merger videos", "Test WiFi speed and signal strength"};
    private static final int[] APP_ICONS = new int[]{R.drawable.ad_icon_redemer, R.drawable.ad_icon_f_notes, R.drawable.ad_icon_touchlock, R.drawable.ad_icon_sidebar, R.drawable.ad_icon_charging_slideshow, R.drawable.ad_icon_dark_screen, R.drawable.ad_icon_battery_indicator, R.drawable.ad_iconapp_organizer_icon, R.drawable.ad_icon_contact_org, R.drawable.ad_autowall, R.drawable.ad_voicerecorder, R.drawable.ad_barcode, R.drawable.ad_devicemngr, R.drawable.ad_internetindicator, R.drawable.ad_shakeaction, R.drawable.ad_splitapps, R.drawable.ad_textgenerator, R.drawable.ad_unitconverter, R.drawable.ad_videoreverse, R.drawable.ad_wifispeed};
    private static final String[] APP_DOMAINS = new String[]{"com.example.redeemerfree", "com.example.oneswipenotesfree", "com.example.touchlockfree", "com.example.sidebarfree", "com.example.batterychargingslideshowfree", "com.example.simplescreenfilter", "com.example.batteryindicatorfree", "com.example.appsorganizer", "com.example.contactorganizerpro", "com.autowallpaper.changer", "com.example.androidvoicerecorder", "com.example.barcodescanner", "com.example.devicesystemmonitor", "com.example.datatrafficmonitor", "com.shaketoaction.utility", "com.example.splitapps", "com.example.stylisttextgenerator", "com.example.unitconverter", "com.example.videoreverser", "com.example.wifimanager"};

    /**
     * Plain holder for one ad with public, mutable fields; domain is the package that is passed on
     * to the store page.
     */
    public static class AdItem {
        public int iconResId;
        public String title;
        public String description;
        public String domain;

        public AdItem(String title, String description, int iconResId, String domain) {
            this.title = title;
            this.description = description;
            this.iconResId = iconResId;
            this.domain = domain;
        }
    }

    /**
     * A non-empty tag on the clicked view wins over item.domain. With a null or empty tag the
     * item's own package is used, so the method also works for views that populateAdRow did not
     * tag.
     */
    public static void openAdPage(AdItem item, Activity activity, View view) {
        String domainName = item.domain;
        if (view.getTag() != null && !view.getTag().toString().isEmpty()) {
            domainName = view.getTag().toString();
        }
        Helper.openPlaystoreAppPage(domainName, activity);
    }

    /**
     * Returns up to count distinct ads in random order and leaves out the running app's own
     * listing.
     */
    public static List<AdItem> getRandomAds(Context context, int count) {
        List<AdItem> allAds = new ArrayList<>();
        // With a null context the package is empty and matches no entry, so all 20 ads are
        // candidates.
        String currentPackageName = context != null ? context.getPackageName() : "";
        
        for (int i = 0; i < APP_DOMAINS.length; i++) {
            // The comparison ignores case.
            if (!currentPackageName.equalsIgnoreCase(APP_DOMAINS[i])) {
                allAds.add(new AdItem(APP_NAMES[i], APP_DESCS[i], APP_ICONS[i], APP_DOMAINS[i]));
            }
        }

        List<AdItem> result = new ArrayList<>();
        Random random = new Random();
        // Each pick is removed from the pool, so no ad repeats, and the loop stops at count or
        // when the pool is empty. Example: count 3 with 19 candidates yields 3 ads, count 25
        // yields all 19, and count 0 or less yields an empty list.
        while (result.size() < count && !allAds.isEmpty()) {
            int randIndex = random.nextInt(allAds.size());
            result.add(allAds.remove(randIndex));
        }
        return result;
    }

    /**
     * Fills whichever of two layouts rootView holds: the ad-row ids are tried first and the
     * home-ad ids are the fallback. A view missing under both ids is left untouched, and any null
     * argument makes the call a no-op.
     */
    public static void populateAdRow(View rootView, AdItem adItem, Activity activity) {
        if (rootView == null || adItem == null || activity == null) {
            return;
        }

        ImageView iconView = rootView.findViewById(R.id.imgAdRowIcon);
        if (iconView == null) {
            iconView = rootView.findViewById(R.id.imgHomeAdIcon);
        }

        TextView titleView = rootView.findViewById(R.id.txtAdRowTitle);
        if (titleView == null) {
            titleView = rootView.findViewById(R.id.txtHomeAdTitle);
        }

        TextView descView = rootView.findViewById(R.id.txtAdRowDesc);
        if (descView == null) {
            descView = rootView.findViewById(R.id.txtHomeAdDesc);
        }

        if (titleView != null) {
            titleView.setText(adItem.title);
        }
        if (descView != null) {
            descView.setText(adItem.description);
        }
        if (iconView != null) {
            // If loading the drawable with a null theme throws, the icon is set directly from the
            // resource id instead.
            try {
                Drawable d = activity.getResources().getDrawable(adItem.iconResId, null);
                if (d != null) {
                    iconView.setImageDrawable(d);
                }
            } catch (Exception e) {
                iconView.setImageResource(adItem.iconResId);
            }
        }

        // One listener serves every clickable view. Because openAdPage reads the clicked view's
        // tag, each view gets the domain tag before the listener is attached.
        View.OnClickListener adClickListener = v -> openAdPage(adItem, activity, v);

        rootView.setTag(adItem.domain);
        rootView.setOnClickListener(adClickListener);

        View homeAdSection = rootView.findViewById(R.id.viewHomeAd);
        if (homeAdSection != null) {
            homeAdSection.setTag(adItem.domain);
            homeAdSection.setOnClickListener(adClickListener);
        }

        View actionBtn = rootView.findViewById(R.id.btnHomeAdAction);
        if (actionBtn != null) {
            actionBtn.setTag(adItem.domain);
            actionBtn.setOnClickListener(adClickListener);
        }

        View getBtn = rootView.findViewById(R.id.btnAdRowGet);
        if (getBtn != null) {
            getBtn.setTag(adItem.domain);
            getBtn.setOnClickListener(adClickListener);
        }
    }
}
