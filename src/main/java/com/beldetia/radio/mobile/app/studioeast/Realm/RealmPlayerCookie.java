/*
 * Keeps one stored playback cookie per provider (GCP and AWS) in Realm and gives the caller one
 * that is still usable. getCookie looks up the provider's row inside an asynchronous transaction
 * and hands it to cekExpires, which serves it, serves it and refreshes it, or asks getNewCookie
 * for a fresh one. getNewCookie calls the storage service, takes the expiry from the GCP cookie,
 * saves both provider rows with that expiry through saveCookie, then answers with the cookie for
 * the requested provider. Instances come from init, which binds the default Realm that every later
 * call uses.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.PlayerCookieData;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.CookieResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.StorageService;

import io.realm.Realm;

import java.util.Date;

public class RealmPlayerCookie {

    /**
     * These ids are both the stored row ids and the values a provider name is compared against
     * after upper-casing.
     */
    public static String COOKIE_ID_GCP = "GCP";
    public static String COOKIE_ID_AWS = "AWS";

    private Realm realmInstance;

    public interface PlayerCookieCallback{
        void onCookie(String cookie);
        void onError();
    }

    /**
     * Opens the default Realm on the calling thread and keeps it for the life of this object.
     */
    public static RealmPlayerCookie init(){

        RealmPlayerCookie r = new RealmPlayerCookie();
        r.realmInstance = Realm.getDefaultInstance();
        return r;

    }

    /**
     * Asynchronous write; copyToRealmOrUpdate overwrites any row with the same id, so each
     * provider keeps one cookie row.
     */
    public void saveCookie(final String id, final String expires, final String cookie){

        realmInstance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(PlayerCookieData.init(id, expires, cookie));

            }
        });

    }

    /**
     * The lookup and expiry check run inside the async transaction. The callback, and any network
     * refresh it starts, are triggered from there. If the transaction cannot be started, the code
     * falls back to fetching a new cookie.
     */
    public void getCookie(String provider, PlayerCookieCallback callback){
        try {
            realmInstance.executeTransactionAsync(realm -> {
                PlayerCookieData cookie = realm.where(PlayerCookieData.class).equalTo("id", provider).findFirst();
                cekExpires(provider, cookie, callback);
            });
        }catch (Exception e){
            cekExpires(provider, null, callback);
        }

    }

    // Serves the stored cookie while it is still valid; when it is about to expire
    // it is still served but refreshed in the background, otherwise a new one is fetched.
    private void cekExpires(String provider, PlayerCookieData cookie, PlayerCookieCallback callback){

        if (cookie == null) {
            getNewCookie(provider, callback);
            return;
        }

        try {
            long exp = Long.parseLong(cookie.getExpires());
            long now = new Date().getTime()/1000 ;
            // Both values are in seconds. With exp 1000 and now 950 the delta is 50: the cookie is
            // served and refreshed quietly. With a delta of 5 the caller waits for a new cookie.
            long deltaTime = exp - now;
            if (deltaTime > 60) {
                callback.onCookie(cookie.getCookie());
                return;
            } else if (deltaTime >= 10) {
                callback.onCookie(cookie.getCookie());
                // A null callback makes this refresh only update storage, so the caller is not
                // answered twice.
                getNewCookie(provider, null);
                return;
            }else{
                getNewCookie(provider, callback);
            }
        }catch (Exception e){
            // An expiry that cannot be parsed is treated like a missing cookie.
            getNewCookie(provider, callback);
        }
    }

    public void getNewCookie(final String provider, final PlayerCookieCallback callback){


        ServiceGenerator.createServiceWithAuth(StorageService.class, SvaraApplication.getAppContext()).getCookie()
                .enqueue(new ResponseHelper<CookieResponse>() {
            @Override
            public void onSuccess(CookieResponse response) {
                // With no GCP cookie, or one without an "Expires=" part, nothing is saved and only
                // the error is reported.
                if ((response.getCookieGCP() == null || !response.getCookieGCP().contains("Expires="))){
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                // expiry timestamp taken from the "Expires=" part of the GCP cookie
                String expires = response.getCookieGCP().split("Expires=")[1].split(":")[0];
                // For a GCP cookie containing "Expires=500:abc", expires is "500". The AWS row
                // gets that same value, so its freshness follows the GCP cookie.
                saveCookie(COOKIE_ID_GCP, expires, response.getCookieGCP());
                saveCookie(COOKIE_ID_AWS, expires, response.getCookieAWS());

                if (callback != null) {
                    // Any other provider name gets onError, even though both cookies were just
                    // saved.
                    if (provider.toUpperCase().equals(COOKIE_ID_GCP)){
                        callback.onCookie(response.getCookieGCP());
                    }else if (provider.toUpperCase().equals(COOKIE_ID_AWS)){
                        callback.onCookie(response.getCookieAWS());
                    }else {
                        callback.onError();
                    }
                }

            }

            @Override
            public void onError(String error) {
                // When there is no callback (a background refresh), a failed request goes
                // unreported.
                if (callback != null) {
                    callback.onError();
                }
            }
        });

    }

}
