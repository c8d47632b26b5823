/*
 * Builds a curation page by loading its sections one at a time. smoothItem fills a queue and shows
 * a loading placeholder. getNextCurationItem polls the next section, and getData either adds it
 * directly (search type) or requests its contents, appends it when non-empty and moves on. When
 * the queue runs dry, the placeholder is dropped and, if ad settings allow, a native ad entry is
 * inserted at position 1. Callbacks compare their captured queue with the current field, so
 * results from a replaced load are ignored.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter;

import android.view.ViewGroup;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CurationService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.CurationHolderNew;
import com.beldetia.radio.mobile.app.studioeast.models.AdsCurationPage;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

import java.util.LinkedList;
import java.util.List;

public class CurationAdapter extends ListAdapter<CurationPagesMetadata, CurationHolderNew> {

    private BaseActivity baseActivity;
    /**
     * Sections still to be fetched; smoothItem swaps in a new instance, and pending callbacks
     * compare against that identity.
     */
    private LinkedList<CurationPagesMetadata> curationPagesMetadataQueue = new LinkedList<>();
    private CurationService curationService;

    public CurationAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        this.curationService = ServiceGenerator.createCurationService(baseActivity);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the loading placeholder, 3 the ad entry and 1 every other section;
        // onCreateViewHolder uses the same numbers.
        if (get(position).isLoadingItem())
            return 0;
        else if (get(position) instanceof AdsCurationPage)
            return 3;
        return 1;
    }

    @Override
    public CurationHolderNew onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0)
            return CurationHolderNew.Loading(viewGroup);
        else if (viewType == 3)
            return CurationHolderNew.Ads(viewGroup);
        return new CurationHolderNew(viewGroup, listener);
    }

    @Override
    public void onBindViewHolder(CurationHolderNew curationHolderNew, int i) {
        // Placeholder rows are bound with no data.
        if (get(i).isLoadingItem())
            return;
        if (getItemViewType(i) == 3) {
            CurationPagesMetadata curationPagesMetadata = get(i);
            TemplateView template = (TemplateView) curationHolderNew.itemView;
            // A new ad request is built and sent each time the ad row is bound.
            AdLoader adLoader = new AdLoader.Builder(baseActivity, baseActivity.getString(R.string.ad_mob_unit_curation))
                    .forNativeAd(nativeAd -> {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // On failure the ad entry is removed through the listener, which
                            // matches entries by id.
                            listener.onRemoveData(curationPagesMetadata);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
            return;
        } else if (i == getItemCount() - 1) {
            curationHolderNew.setupLastContent();
        }
        curationHolderNew.bindViewHolder(get(i));
    }

    private CurationListener listener = new CurationListener() {
        @Override
        public void onRemoveData(CurationPagesMetadata curationPagesMetadata) {
            // Removes each entry whose id is non-null and equal to the given one; entries without
            // an id are never matched.
            for (int index = 0; index < getItemCount(); index++)
                if (get(index) != null && get(index).getId() != null &&
                        curationPagesMetadata.getId() != null &&
                        get(index).getId().equals(curationPagesMetadata.getId()))
                    remove(index);

        }

        @Override
        public void injectData(CurationPagesMetadata curationPagesMetadata, List<? extends BaseModel> modelsWithAction) {
            // getRealPosition returns -1 when the section is no longer in the list, for example
            // after it was removed, and then the data is dropped.
            if (getRealPosition(curationPagesMetadata) < 0 ||
                    getRealPosition(curationPagesMetadata) >= getItemCount())
                return;

            get(getRealPosition(curationPagesMetadata)).setData(modelsWithAction);
        }

        @Override
        public BaseActivity getBaseActivity() {
            return baseActivity;
        }
    };

    private int getRealPosition(CurationPagesMetadata curationPagesMetadata) {
        // Uses indexOf, so matching follows CurationPagesMetadata.equals.
        return getAll().indexOf(curationPagesMetadata);
    }

    public void smoothItem(List<CurationPagesMetadata> pagesDatas) {
        // Clearing the list also replaces the queue, so sections queued or loading from an earlier
        // call are dropped and only the new ones are loaded.
        curationPagesMetadataQueue = new LinkedList<>();
        this.clearAll();
        if (pagesDatas == null || pagesDatas.size() < 1) return;

        curationPagesMetadataQueue.addAll(pagesDatas);

        // A loading placeholder fills position 0 until the first section arrives; removal checks
        // ensure a lone placeholder is not removed while sections are still loading.
        CurationPagesMetadata loadingItem = new CurationPagesMetadata();
        loadingItem.setLoadingItem(true);
        add(loadingItem);

        // Starts the chain: each response triggers the next request, so sections are fetched
        // sequentially and appear in queue order, minus empty and failed ones.
        getNextCurationItem();
    }

    public interface CurationListener {
        void onRemoveData(CurationPagesMetadata curationPagesMetadata);

        void injectData(CurationPagesMetadata curationPagesMetadata, List<? extends BaseModel> list);

        BaseActivity getBaseActivity();
    }

    private void getNextCurationItem() {
        CurationPagesMetadata curationPagesMetadata = curationPagesMetadataQueue.poll();

        if (curationPagesMetadata == null) {
            // Here the check is count > 0, so the placeholder is removed even when no section was
            // added, for example when every request failed or came back empty.
            if (getItemCount() > 0 && get(0).isLoadingItem()) remove(0);
            // The ad entry is added only when at least one item remains, AdMob is not disabled for
            // the user, global access allows banner ads, and app settings do not disable the
            // curation unit.
            if (getItemCount() > 0
                    && !AuthenticationUtils.isAdMobDisable(SvaraApplication.getAppContext().getApplicationContext())
                    && AuthenticationUtils.getAccessibility(SvaraApplication.getAppContext().getApplicationContext())
                    .getGlobalAccess().isHasBannerAds()
                    && !SettingUtil.getAppSettings().getFeatures().getDisableAdMobByUnit().isUnitCuration()){
                add(new AdsCurationPage("ads"), 1);
            }
            return;
        }
        getData(curationPagesMetadata);
    }

    private void getData(final CurationPagesMetadata curationPagesMetadata) {

        // The data type is compared after lowercasing, so SEARCH or Search also takes this branch.
        if (curationPagesMetadata.getDataFilter().getDataType().toLowerCase().equals("search")) {
            /*
             * This is created to handle search page in curation page.
             * show search page (interest) by curation.
             * */
            if (getItemCount() > 1 && get(0).isLoadingItem()) remove(0);
            // Search sections need no request; they are added straight away before moving on.
            add(curationPagesMetadata);
            getNextCurationItem();

        } else { /*page curation*/
            // Captures the current queue so the callbacks below can tell whether smoothItem has
            // since started a new load.
            final LinkedList<CurationPagesMetadata> queue = curationPagesMetadataQueue;
            curationService.getCurationPagesContents(curationPagesMetadata.getDataFilter())
                    .enqueue(new ResponseHelper<DataListModel>() {

                        @Override
                        public void onSuccess(DataListModel body) {
                            // A replaced queue means this response belongs to an earlier
                            // smoothItem call; returning here also ends that old chain.
                            if (queue != curationPagesMetadataQueue) return;

                            // With only the placeholder present the count is 1, so the placeholder
                            // stays and the first section is added after it. When the second
                            // section arrives, the count is 2 and the placeholder at 0 is removed.
                            if (getItemCount() > 1 && get(0).isLoadingItem()) remove(0);
                            List list = body.getDataList();

                            // Sections whose content list is empty are not shown, but loading
                            // still continues.
                            if (!list.isEmpty()) {
                                curationPagesMetadata.setData(list);
                                add(curationPagesMetadata);
                            }

                            getNextCurationItem();
                        }

                        @Override
                        public void onError(String message) {
                            if (queue != curationPagesMetadataQueue) return;
                            // A failed section is skipped so the rest of the queue still loads.
                            getNextCurationItem();
                        }
                    });
        }
    }
}
