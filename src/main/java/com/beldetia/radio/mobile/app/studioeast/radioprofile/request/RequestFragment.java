/*
 * Fragment for a radio's request page: it reads the radio id and name from its arguments, builds
 * an authenticated RadioService and inflates the fragment_rundown layout. The service is created
 * but not called within this class.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;

public class RequestFragment extends BaseFragment {
    private String mRadioId, mRadioName;

    private RadioService mRadioService;

    public RequestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, so create the fragment through newInstance, which
        // sets both keys. A missing key yields null for that field.
        mRadioId = getArguments().getString("radioid");
        mRadioName = getArguments().getString("radioname");

        mRadioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rundown, container, false);
    }

    /**
     * These BaseFragment overrides have empty bodies, so calls to them do nothing in this
     * fragment.
     */
    @Override
    protected void initOpenPage() {}

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int i) {

    }

    public static RequestFragment newInstance(String radioId, String radioName) {
        Bundle b = new Bundle();
        RequestFragment fragment = new RequestFragment();

        // These keys must match the ones read in onCreate.
        b.putString("radioid", radioId);
        b.putString("radioname", radioName);
        fragment.setArguments(b);

        return fragment;
    }

}
