/*
 * Membership screen with a buy button that opens MembershipPaymentFragment through the base
 * activity's fragment navigation. The open-page, deletion and load-removal hooks from BaseFragment
 * are implemented as empty methods. The title comes from a string resource, and newInstance
 * creates the fragment with an empty arguments bundle.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;

public class MembershipFragment extends BaseFragment {

    private Button mBtnBuy;

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * The title is read from the given context's resources on each call.
     */
    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_membership_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_membership,
                container, false);

        mBtnBuy = rootView.findViewById(R.id.btn_buy);
        // Each tap starts a new MembershipPaymentFragment instance from the base activity.
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity()
                        .startFragment(MembershipPaymentFragment
                                .newInstance());
            }
        });

        return rootView;
    }

    /**
     * Attaches an empty arguments bundle, so getArguments on the new fragment returns a bundle
     * with no entries.
     */
    public static MembershipFragment newInstance() {
        Bundle bundle = new Bundle();

        MembershipFragment fragment = new MembershipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
