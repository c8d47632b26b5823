/*
 * Shows the rundown list for one radio, fetched from RadioService. onCreate reads the radio id and
 * builds the authenticated service and the adapter, onCreateView binds the list, loading and empty
 * views, and onViewCreated starts a single asynchronous request. Its callback either fills the
 * adapter or shows the empty state, and hides the loading view in both cases.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Rundown;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.RadioService;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RundownFragment extends Fragment {

	RecyclerView rvRundown;
	View loading, emptyState;

	private RadioService radioService;
	private RundownAdapter rundownAdapter;
	/**
	 * Defaults to an empty string, which is also used when the "id" argument is absent.
	 */
	String radioId = "";

	public static RundownFragment newInstance(String id) {
		RundownFragment fragment = new RundownFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, the service and adapter are not created.
		if ( getArguments() == null ) return;

		radioId = getArguments().getString("id", "");
		radioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
		rundownAdapter = new RundownAdapter(getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_rundown, container, false);
		emptyState = view.findViewById(R.id.emptyState);
		rvRundown = (RecyclerView) view.findViewById(R.id.rvRundown);
		loading = view.findViewById(R.id.loading);
		View btnBack = view.findViewById(R.id.btnBack);

		rvRundown.setLayoutManager(new LinearLayoutManager(getContext()));
		rvRundown.setAdapter(rundownAdapter);

		btnBack.setOnClickListener(v -> {
			if ( getActivity() == null) return;
			getActivity().onBackPressed();
		});

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request starts only after the views are bound, because its callback changes
		// emptyState and loading.
		getRundown();
	}

	private void getRundown() {
		radioService.getRundown(radioId).enqueue(new Callback<List<Rundown>>() {
			@Override
			public void onResponse(Call<List<Rundown>> call, Response<List<Rundown>> response) {

				// Only a successful response with a non-empty body fills the list; a failed
				// status, a null body or an empty list each show the empty state instead.
				if ( response.isSuccessful() && response.body() != null && !response.body().isEmpty() )
					rundownAdapter.add(response.body());
				else emptyState.setVisibility(View.VISIBLE);

				loading.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<List<Rundown>> call, Throwable t) {
				// A network or parsing failure is shown the same way as an empty result.
				emptyState.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
		});
	}
}
