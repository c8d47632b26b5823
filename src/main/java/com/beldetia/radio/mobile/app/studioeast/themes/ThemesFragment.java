/*
 * Lets the user pick a light or dark theme. onViewCreated marks the saved theme with a check. A
 * tap saves the new choice, shows a spinner over a dim overlay and restarts MainActivity after 1.5
 * seconds so the app is rebuilt with that theme. The views are looked up in onCreateView and then
 * used by onViewCreated and restartActivity, so that lookup must come first.
 */
package com.beldetia.radio.mobile.app.studioeast.themes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class ThemesFragment extends BaseFragment {
    View btnLight,btnDark,checkLight,checkDark,spinKit,dim;

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.change_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_themes, container, false);
        btnLight = v.findViewById(R.id.btnLight);
        btnDark = v.findViewById(R.id.btnDark);
        checkDark = v.findViewById(R.id.checkDark);
        checkLight = v.findViewById(R.id.checkLight);
        spinKit = v.findViewById(R.id.spin_kit);
        dim = v.findViewById(R.id.dim);

        // Spinner and overlay start hidden, and only restartActivity shows them.
        spinKit.setVisibility(View.GONE);
        dim.setVisibility(View.GONE);

        return v;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context the saved theme can't be read, so the checks and click handlers are
        // left unset.
        if(getContext() == null)
            return;

        String theme = SettingUtil.getTheme(getContext());

        // Any saved value other than LIGHT_THEME is shown as dark.
        if(theme.equals(CustomProject.LIGHT_THEME)){
            checkLight.setVisibility(View.VISIBLE);
            checkDark.setVisibility(View.GONE);
        }
        else{
            checkLight.setVisibility(View.GONE);
            checkDark.setVisibility(View.VISIBLE);
        }

        btnLight.setOnClickListener(view2 -> {
            // The choice is saved before the restart so the new MainActivity reads the updated
            // value.
            SettingUtil.saveTheme(getContext(),CustomProject.LIGHT_THEME);
            restartActivity();
        });

        btnDark.setOnClickListener(view2 -> {
            SettingUtil.saveTheme(getContext(),CustomProject.DARK_THEME);
            restartActivity();
        });
    }

    private void restartActivity(){
        // The spinner and overlay stay visible for the 1500 ms delay until the new activity
        // replaces this screen.
        spinKit.setVisibility(View.VISIBLE);
        dim.setVisibility(View.VISIBLE);
        // The post is tied to the dim view, and the delayed code calls getContext and
        // getBaseActivity only when it runs, so it does nothing if the fragment is detached by then.
        dim.postDelayed(() -> {
            if(getContext() == null) return;
            Intent intent= new Intent(getContext(), MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the task, and
            // NEW_TASK is combined with it for the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
            getBaseActivity().startActivity(intent);
        },1500);

    }

    @Override
    public void deleteSelected(int pos) {

    }

    @Override
    protected void initOpenPage() {
        // Sets the inherited openPage field to the label used for this screen.
        this.openPage = new OpenPage("theme");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

}
