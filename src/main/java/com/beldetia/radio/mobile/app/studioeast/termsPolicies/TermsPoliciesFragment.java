/*
 * Shows a screen of four buttons, each opening a different web page in a WebviewFragment under its
 * own title. The language code is read once while the view is built and captured by every click
 * handler, so each URL comes from ServiceGenerator for that code. The remaining overrides satisfy
 * BaseFragment, and two of them are left empty.
 */
package com.beldetia.radio.mobile.app.studioeast.termsPolicies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentTermsPoliciesBinding;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

public class TermsPoliciesFragment extends BaseFragment {
    @Override
    public String getFragmentTitle(Context context) {
        // Uses the fragment's own getString rather than the passed context, so it works only while
        // the fragment is attached.
        return getString(R.string.terms_of_services);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        FragmentTermsPoliciesBinding binding = FragmentTermsPoliciesBinding.inflate(inflater, container, false);
        // Captured at view creation, so a language change made later reaches these buttons only
        // once the view is rebuilt.
        String locale = LanguageHelper.getCode(getContext());

        // Each of the four listeners follows the same pattern, a locale-specific URL plus a title
        // string, pushed through the hosting activity's startFragment.
        binding.btnTermServices.setOnClickListener(view -> getBaseActivity().startFragment(WebviewFragment.newInstance(ServiceGenerator.getTermServiceUrl(locale), getString(R.string.terms_of_services))));
        binding.btnPrivacyPolicy.setOnClickListener(view -> getBaseActivity().startFragment(WebviewFragment.newInstance(ServiceGenerator.getPrivacyPolicyUrl(locale), getString(R.string.privacy_policy))));
        binding.btnCommunityGuide.setOnClickListener(view -> getBaseActivity().startFragment(WebviewFragment.newInstance(ServiceGenerator.getCommunityGuideUrl(locale), getString(R.string.community_guidelines))));
        binding.btnUserGeneratedContent.setOnClickListener(view -> getBaseActivity().startFragment(WebviewFragment.newInstance(ServiceGenerator.getUserGeneratedContentUrl(locale), getString(R.string.user_generated_content))));
        return binding.getRoot();
    }

    @Override
    public void deleteSelected(int pos) {

    }

    @Override
    protected void initOpenPage() {
        // Sets the inherited openPage field to the label used for this screen.
        this.openPage = new OpenPage("terms and policies");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }
}
