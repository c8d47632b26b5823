/*
 * Builds a popup menu with one item per language from LanguageHelper. Choosing an item saves that
 * language and, after a short delay, starts MainActivity with the action "openSetting". The launch
 * clears any activities above an existing MainActivity.
 */
package com.beldetia.radio.mobile.app.studioeast.setting.dialog.Layout;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.SvaraLanguage;

public class PopupLanguage extends PopupMenu {

    public PopupLanguage(Context context, Context baseContext, View anchor) {
        super(context, anchor);
        initMenus(baseContext);
    }

    private void initMenus(final Context baseContext) {
        for(final SvaraLanguage language : LanguageHelper.getLanguages()){
            MenuItem item = getMenu().add(language.getName());
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    LanguageHelper.saveLanguage(language);
                    // This Handler posts to the looper of the thread handling the click. The 300
                    // ms delay runs the restart only after the click handler has returned.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(baseContext, MainActivity.class);
                        // NEW_TASK lets the launch work from a context that is not an Activity.
                        // CLEAR_TOP removes any activities above an existing MainActivity
                        // instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setAction("openSetting");
                        baseContext.startActivity(intent);
                    }, 300);
                    // Returning false leaves the click unconsumed, so the menu's own item-click
                    // handling still receives it.
                    return false;
                }
            });
        }
    }
}
