/*
 * Lets the user pick a sleep timer length from a fixed list or cancel the running timer. The
 * choice is reported through SleepTimerPopupListener, and the popup closes itself after any row or
 * button.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepTimerPopup extends BaseDialog {
    /**
     * Parallel to timeValList: the row position indexes both arrays, so they must keep the same
     * length and order.
     */
    private String timeNameList[] = {"15 minutes", "20 minutes", "30 minutes", "45 minutes", "60 minutes", "90 minutes", "120 minutes"};
    /**
     * Minutes for each row; position 2 selects 30, which reaches the listener as 1,800,000 ms.
     */
    private int timeValList[] = {15, 20, 30, 45, 60, 90, 120};
    private ArrayList<HashMap<String, String>> itemList;
    private SleepTimerPopupListener sleepTimerPopupListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SleepTimerPopup.
     */
    public static SleepTimerPopup newInstance(final SleepTimerPopupListener sleepTimerPopupListener) {
        SleepTimerPopup fragment = new SleepTimerPopup();
        // The listener lives only in a field, not in arguments, so a recreated popup has none; the
        // click handlers check for null and still dismiss.
        fragment.sleepTimerPopupListener = sleepTimerPopupListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each row is a map with the single key name, which the adapter binds to R.id.textView.
        itemList = new ArrayList<>();
        for (String s : timeNameList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", s);

            itemList.add(map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.layout_sleep_timer, container, false);

        ListView listTimer = root.findViewById(R.id.listTimer);
        View btnCancelTimer = root.findViewById(R.id.btnCancelTimer);
        View btnClose = root.findViewById(R.id.btnClose);

        String from[] = {"name"};
        int to[] = {R.id.textView};

        SimpleAdapter adapter = new SimpleAdapter(getContext(), itemList, R.layout.item_text_view, from, to);
        listTimer.setAdapter(adapter);
        listTimer.setOnItemClickListener((parent, view, position, id) -> {
            if (sleepTimerPopupListener != null) {
                sleepTimerPopupListener.onSelect(getMilis(timeValList[position]));
            }
            dismiss();
        });

        btnCancelTimer.setOnClickListener((v) -> {
            if (sleepTimerPopupListener != null) {
                sleepTimerPopupListener.onStop();
            }
            dismiss();
        });

        btnClose.setOnClickListener((v) -> {
            dismiss();
        });

        return root;
    }

    /**
     * Multiplies in int and then widens to long; 120 minutes gives 7,200,000, well within int
     * range.
     */
    private long getMilis(int m) {
        return (m * 60 * 1000);
    }

    public interface SleepTimerPopupListener {
        void onSelect(long milis);

        void onStop();
    }
}
