package com.draletro.paidappssales.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.draletro.paidappssales.R;
import com.draletro.paidappssales.utilities.Helper;
import com.draletro.paidappssales.utilities.HouseAdsManager;

import java.util.List;

/**
 * Ad popup with a rotating slideshow at top + all random ads list below.
 */
public class AdPopupActivity extends BaseActivity {

    private LinearLayout containerAppList;
    private List<HouseAdsManager.AdItem> allAds;

    /* Slideshow */
    private CardView cardSlideshow;
    private ImageView imgSlideshowIcon;
    private TextView txtSlideshowTitle, txtSlideshowDesc;
    private View viewSlideshowAd;
    private int slideshowIndex = 0;
    private Runnable slideshowRunnable;
    private final Handler slideshowHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_ad_popup);

        // 94% screen width, wrap height
        if (getWindow() != null) {
            // Make system window background transparent
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            int w = (int)(getResources().getDisplayMetrics().widthPixels * 0.94f);

            getWindow().setLayout(w,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /* Slideshow - views */
        cardSlideshow   = findViewById(R.id.cardSlideshow);
        imgSlideshowIcon = findViewById(R.id.imgSlideshowIcon);
        txtSlideshowTitle = findViewById(R.id.txtSlideshowTitle);
        txtSlideshowDesc  = findViewById(R.id.txtSlideshowDesc);
        viewSlideshowAd   = findViewById(R.id.viewSlideshowAd);

        containerAppList = findViewById(R.id.containerAppList);

        /* Close buttons */
        View btnCloseTop = findViewById(R.id.btnCloseTopRight);
        if (btnCloseTop != null) {
            btnCloseTop.setOnClickListener(v -> finishFromTopRight(v));
        }

        TextView btnClose = findViewById(R.id.btnClosePopup);
        if (btnClose != null) {
            btnClose.setOnClickListener(v -> finishFromPopup(v));
        }

        /* Fetch random ads */
        allAds = HouseAdsManager.getRandomAds(this, 10);
        if (allAds == null || allAds.isEmpty()) {
            finish();
            return;
        }

        /* Initialise slideshow + populate list */
        setupSlideshow();
        populateRandomAppsList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (slideshowHandler != null && slideshowRunnable != null)
            slideshowHandler.removeCallbacks(slideshowRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (slideshowHandler != null && slideshowRunnable != null) {
            slideshowHandler.removeCallbacks(slideshowRunnable);
            slideshowHandler.postDelayed(slideshowRunnable, 5000L);
        }
    }

    private void finishFromTopRight(View v) {
        finish();
    }

    private void finishFromPopup(View v) {
        finish();
    }

    private void openSlideshowAd(HouseAdsManager.AdItem ad, View v) {
        Helper.openPlaystoreAppPage(v.getTag() != null ? v.getTag().toString() : ad.domain, this);
    }

    private void openListAd(HouseAdsManager.AdItem ad, View v) {
        Helper.openPlaystoreAppPage(v.getTag() != null ? v.getTag().toString() : ad.domain, this);
    }

    /* ================================================================
       Slideshow - cycles through allAds every 5 seconds
       via a Handler-posted Runnable. Resumes/pauses with activity
       lifecycle so it never ticks in the background.
       ================================================================ */
    private void setupSlideshow() {
        if (allAds == null || allAds.isEmpty()) return;

        updateSlideshowItem(0, false);

        slideshowRunnable = new Runnable() {
            @Override
            public void run() {
                if (allAds == null || allAds.isEmpty()) return;
                AdPopupActivity.this.slideshowIndex =
                        (AdPopupActivity.this.slideshowIndex + 1) % allAds.size();
                updateSlideshowItem(AdPopupActivity.this.slideshowIndex, true);
                slideshowHandler.postDelayed(this, 5000L);
            }
        };
    }

    private void updateSlideshowItem(int idx, boolean animate) {
        if (allAds == null || idx < 0 || idx >= allAds.size()) return;
        final HouseAdsManager.AdItem ad = allAds.get(idx);

        if (txtSlideshowTitle != null) txtSlideshowTitle.setText(ad.title);
        if (txtSlideshowDesc  != null) txtSlideshowDesc.setText(ad.description);

        if (imgSlideshowIcon != null) {
            try {
                Drawable d = getResources().getDrawable(ad.iconResId, null);

                if (d != null) imgSlideshowIcon.setImageDrawable(d);
            } catch (Exception e) {
                imgSlideshowIcon.setImageResource(ad.iconResId);
            }
        }

        if (viewSlideshowAd != null) {
            viewSlideshowAd.setTag(ad.domain);
            viewSlideshowAd.setOnClickListener(v -> openSlideshowAd(ad, v));
        }

        /* Fade animation between items, not on first show */
        if (animate && cardSlideshow != null) {
            android.view.animation.Animation slideIn =
                    AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            slideIn.setDuration(400);
            cardSlideshow.startAnimation(slideIn);
        }
    }

    /* ================================================================
       FULL APP LIST - shows ALL ads with icon, title and description.
       ================================================================ */
    private void populateRandomAppsList() {
        if (containerAppList == null || allAds == null) return;

        containerAppList.removeAllViews();
        LayoutInflater inf = getLayoutInflater();

        for (int i = 0; i < allAds.size(); i++) {
            final HouseAdsManager.AdItem ad = allAds.get(i);
            View row = inf.inflate(R.layout.item_ad_row, containerAppList, false);

            ImageView img = row.findViewById(R.id.imgAdRowIcon);
            TextView  ttl = row.findViewById(R.id.txtAdRowTitle);
            TextView  dsc = row.findViewById(R.id.txtAdRowDesc);

            if (ttl != null) ttl.setText(ad.title);
            if (dsc != null) dsc.setText(ad.description);

            if (img != null) {
                try {
                    Drawable d = getResources().getDrawable(ad.iconResId, null);

                    if (d != null) img.setImageDrawable(d);
                } catch (Exception e2) {
                    img.setImageResource(ad.iconResId);
                }
            }

            row.setTag(ad.domain);
            row.setOnClickListener(v -> openListAd(ad, v));
            containerAppList.addView(row);
        }
    }
}
