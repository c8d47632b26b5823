/*
 * Requests Google Mobile Ads for a banner AdView or a native TemplateView unless ads are off for
 * this user. Both entry points use the same gate: if AuthenticationUtils reports AdMob disabled,
 * or the global access lacks banner ads, the view is set to GONE and no request is made. Otherwise
 * each call writes the test device list into MobileAds' process-wide request configuration before
 * it starts the load, so that configuration is in place for the request.
 */
package com.beldetia.radio.mobile.app.studioeast.admob;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.accessibility.Accessibility;

import java.util.ArrayList;
import java.util.List;

public class AdmobHelper {

    /**
     * Static list shared by both methods for the life of the process; each call appends to it and
     * nothing clears it.
     */
    private static List<String> testDevices=new ArrayList<>();

    public static void getAds(AdView adView){

        Accessibility accessibility = AuthenticationUtils.getAccessibility(SvaraApplication.getAppContext().getApplicationContext());
        if( (  AuthenticationUtils.isAdMobDisable(SvaraApplication.getAppContext().getApplicationContext())  ||
                !accessibility.getGlobalAccess().isHasBannerAds() )) {
            adView.setVisibility(View.GONE);
            return;
        }

        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // The configuration is global to MobileAds, so it applies to later requests from any
        // caller, not only this view.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);

        adView.loadAd(new AdRequest.Builder().build());

    }

    public static void loadNativeAds(TemplateView template, String adUnitId){

        Accessibility accessibility = AuthenticationUtils.getAccessibility(SvaraApplication.getAppContext().getApplicationContext());
        // The native path checks the banner flag too, so one access flag turns off both kinds of
        // ad.
        if( (  AuthenticationUtils.isAdMobDisable(SvaraApplication.getAppContext().getApplicationContext())  ||
                !accessibility.getGlobalAccess().isHasBannerAds() )) {
            template.setVisibility(View.GONE);
            return;
        }

        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);

        // Built on the application context. The lambda runs only once a native ad has loaded; then
        // the template gets a default NativeTemplateStyle and the ad.
        AdLoader adLoader = new AdLoader.Builder(SvaraApplication.getAppContext().getApplicationContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    // Show the ad.
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);

                })
                .build();

        // Load the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());



    }
}
