/*
 * Applies the sound chosen in the list, held in Const, as the phone ringtone, alarm or
 * notification sound through Utils. Each of these confirms with a toast and then shows an
 * interstitial if one has loaded. onCreate initialises StartApp, starts the banner logic, creates
 * the interstitial and begins loading it, then wires all four buttons to the shared onClick. The
 * StartApp banner is shown first, and it is swapped for AdMob only when the device is online and
 * an AdMob banner actually loads.
 */
package com.brarelix.ghostsoundringtone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.banner3d.Banner3D;

public class SetRingtoneActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnSetRingtone;
    private Button btnSetAlarm;
    private Button btnSetNotification;
    private Button btnClose;

    // Ads
    AdView admobView;
    Banner3D startappBanner;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ringtone);

        // Initialised before loadAds so the StartApp banner call there runs after the SDK is set
        // up.
        StartAppSDK.init(this, getString(R.string.startapp_id), true);

        admobView = findViewById(R.id.adView);
        startappBanner = findViewById(R.id.startapp_banner);
        loadAds();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Loading starts here so an ad may be ready by the time a button is pressed; no further
        // load is requested in this activity, so the same ad object is reused.
        requestNewInterstitial();

        btnSetRingtone = findViewById(R.id.btn_setringtone);
        btnSetAlarm = findViewById(R.id.btn_setalarm);
        btnSetNotification = findViewById(R.id.btn_setnotification);
        btnClose = findViewById(R.id.btn_close);

        btnSetRingtone.setOnClickListener(this);
        btnSetAlarm.setOnClickListener(this);
        btnSetNotification.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void showInterstitialAds() {
        // Does nothing when the ad has not finished loading, so setting a sound never waits on an
        // ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setringtone:
                // Acts on whatever Const.selectedSong holds, which the list adapter sets when a
                // thumbnail is tapped or long-pressed.
                Utils.setAsRingtone(Const.selectedSong, this);
                Toast.makeText(this, "Ringtone " + Const.selectedRingtoneName + " is set", Toast.LENGTH_LONG).show();

                showInterstitialAds();
                break;
            case R.id.btn_setalarm:
                Utils.setAsAlarm(Const.selectedSong, this);
                Toast.makeText(this, "Alarm ringtone " + Const.selectedRingtoneName + " is set", Toast.LENGTH_LONG).show();
                showInterstitialAds();
                break;
            case R.id.btn_setnotification:
                Utils.setAsNotification(Const.selectedSong, this);
                Toast.makeText(this, "Notification ringtone " + Const.selectedRingtoneName + " is set", Toast.LENGTH_LONG).show();
                showInterstitialAds();
                break;
            case R.id.btn_close:
                // Close returns as if Back were pressed and shows no ad.
                super.onBackPressed();
        }
    }


    public void loadAds() {
        // load banner startapp
        startappBanner.showBanner();
        // When offline, only the StartApp banner is shown and AdMob is never requested.
        if(NetStatus.isOnline(this)) {

            // request admob banner
            AdRequest adRequest = new AdRequest.Builder().build();
            admobView.loadAd(adRequest);
            admobView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // A successful AdMob load replaces the StartApp banner.
                    admobView.setVisibility(View.VISIBLE);
                    startappBanner.hideBanner();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // When AdMob fails, the StartApp banner is shown again as the fallback.
                    startappBanner.showBanner();
                }
            });
        }
    }
}
