/*
 * Shows the logged-in user's activity feed as an endless-scroll list. Pages come from the
 * analytics service 10 at a time, filtered to the current app id. onLoadMore puts a loading
 * placeholder at the end before it fetches. getItemViewType gives that placeholder the code 101,
 * so it renders as ActivitiesLoadingHolder. getData hands each page to the base adapter, updates
 * the no-more-data flag and calls the optional refresh callback when the request ends.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.AnalyticsFilter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivities;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics.UserActivitiesData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AnalyticsService;

import java.util.ArrayList;

public class ActivitiesAdapter extends EndlessScrollAdapter<UserActivitiesData, BaseActivitiesHolder> {
    AnalyticsService analyticsService;
    BaseActivity baseActivity;

    public ActivitiesAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        analyticsService = ServiceGenerator.createServiceAnalytics(AnalyticsService.class, baseActivity);
        initData();
    }

    @Override
    public int getItemViewType(int position) {
        // 101 marks the loading placeholder row
        if (get(position).isLoadingItem())
            return 101;
        return super.getItemViewType(position);
    }

    @Override
    public BaseActivitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 101 must match the value getItemViewType returns for placeholder rows.
        if (viewType == 101)
            return new ActivitiesLoadingHolder(parent);
        return new ActivitiesHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseActivitiesHolder viewHolder, int position) {
        viewHolder.onBind(get(position), position, baseActivity);
    }


    /**
     * start is the offset of the first row and the page size is fixed at 10, so start 20 asks for
     * rows 20 to 29. refresh may be null, as it is for scroll-triggered loads.
     */
    public void getData(refresh refresh, int start) {
        AnalyticsFilter analyticsFilter = new AnalyticsFilter();
        analyticsFilter.addAppId(AuthenticationUtils.getLoggeInAppUserId(SvaraApplication.getAppContext()));
        analyticsService.getUserActivities(AuthenticationUtils.getLoggeInUserId(SvaraApplication.getAppContext()), start, 10, analyticsFilter).enqueue(new ResponseHelper<UserActivities>() {
            @Override
            public void onSuccess(UserActivities body) {
                // A null data list is passed on as an empty page, so onLoadFinished still runs and
                // the loading state is closed.
                if (body.getData() != null)
                    onLoadFinished(body.getData());
                else onLoadFinished(new ArrayList<>());
                // hasNext false stops further loads. Otherwise the flag is reset so a later scroll
                // can page again.
                if (!body.isHasNext())
                    onNoMoreData();
                else
                    setNoMoreData(false);
                setLoading(false);
                if (refresh != null)
                    refresh.done();
            }

            @Override
            public void onError(String msg) {
                // On failure paging stops, the first-load wait ends and a connection error is
                // reported.
                setLoading(false);
                onNoMoreData();
                notifyFirstLoadFinish();
                errorConnection();
                // Removes a trailing null or placeholder row. For example, with 21 rows where row
                // 20 is the placeholder, row 20 is removed.
                if (getItemCount() > 0) {
                    if (get(getItemCount() - 1) == null) remove(getItemCount() - 1);
                    else if (get(getItemCount() - 1).isLoadingItem()) remove(getItemCount() - 1);
                }
                if (refresh != null)
                    refresh.done();
            }
        });
    }


    private UserActivitiesData getLoadingModel() {
        UserActivitiesData data = new UserActivitiesData();
        data.setLoadingItem(true);
        return data;
    }

    @Override
    public void onLoadMore(int currentPage, int start) {
        // The placeholder is added only when rows already exist, so the first load shows none.
        if (getItemCount() > 0)
            add(getLoadingModel());
        getData(null, start);
    }

    /**
     * Lets the caller, for example a pull-to-refresh view, learn that a fetch has ended, whether
     * it succeeded or failed.
     */
    public interface refresh {
        void done();
    }
}
