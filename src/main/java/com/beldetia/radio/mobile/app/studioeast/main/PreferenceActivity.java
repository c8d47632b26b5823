/*
 * Shows a single list of preference sections filled from the server. The list is built in code and
 * added to mainFrame, and its adapter is created before the request so the reply can be added to
 * it directly. The sections are requested for the current app user id, and only a reply with a
 * body is added. The up arrow and the back key both end up in onBackPressed, which finishes the
 * activity.
 */
package com.beldetia.radio.mobile.app.studioeast.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.databinding.ActivityPreferenceBinding;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The user's preferences (activity_preference): the preference sections of the app, where the
 * user picks the radios and contents they like. Leaving it goes back to the main screen it came from.
 */
public class PreferenceActivity extends AppCompatActivity {

    private ActivityPreferenceBinding binding;
    private CurationPreferenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before inflation so the toolbar title and list come up in
        // the chosen language.
        LanguageHelper.changeLanguage(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPreferenceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // Both toolbar settings are skipped if no action bar was installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.inter_preference);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The RecyclerView is created here rather than declared in the layout, and it fills
        // mainFrame completely.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CurationPreferenceAdapter();
        recyclerView.setAdapter(adapter);
        // RelativeLayout parameters are used, matching the type of layout that mainFrame holds.
        binding.mainFrame.addView(recyclerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ServiceGenerator.createServiceWithAuth(AppService.class, this)
                .getPreferenceCurations(AuthenticationUtils.getLoggeInAppUserId(this))
                .enqueue(new BaseCallback<List<CurationPagesMetadata>>() {
                    @Override
                    public void onSuccess(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
                        // An empty body leaves the list empty without an error message; a failed
                        // request changes nothing on screen.
                        if (response.body() != null) adapter.add(response.body());
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the up arrow through the same path as the back key, so both behave the same
            // way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling, so nothing is popped
        // first.
        finish();
    }
}
