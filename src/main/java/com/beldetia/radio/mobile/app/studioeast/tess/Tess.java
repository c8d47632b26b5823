/*
 * Test screen that shows a carousel of five placeholder items sized from the screen. It stores the
 * screen size in static fields that TessHolder reads, so onCreate must run before any holder is
 * built.
 */
package com.beldetia.radio.mobile.app.studioeast.tess;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.gtomato.android.ui.transformer.LinearViewTransformer;
import com.gtomato.android.ui.widget.CarouselView;
import com.beldetia.radio.mobile.app.studioeast.R;

public class Tess extends AppCompatActivity {
    /**
     * Both stay zero until onCreate has run.
     */
    public static int height;
    public static int width;
    CarouselView carouselView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tess);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        // 16:9 height for the full screen width
        double h = (double) width * 9 / 16;

        carouselView = findViewById(R.id.carousel);
        carouselView.getLayoutParams().width = displayMetrics.widthPixels;
        // For a width of 1080 pixels, h is 1080 * 9 / 16 = 607.5, which the cast truncates to 607.
        carouselView.getLayoutParams().height = (int) h;
        carouselView.requestLayout();

        TessAdapter tessAdapter = new TessAdapter();
        // The list receives the five strings "0" to "4" before the adapter is attached.
        tessAdapter.getList().add("0");
        tessAdapter.getList().add("1");
        tessAdapter.getList().add("2");
        tessAdapter.getList().add("3");
        tessAdapter.getList().add("4");

        carouselView.setTransformer(new LinearViewTransformer());
        carouselView.setAdapter(tessAdapter);
        // With clipping off, items may draw beyond the carousel's bounds; together with the extra
        // visible children set below, more neighbours stay on screen.
        carouselView.setClipChildren(false);

        carouselView.setExtraVisibleChilds(4);
        carouselView.setClickToScroll(true);
        // Fling is off, so the carousel moves only by dragging or by tapping an item.
        carouselView.setEnableFling(false);
    }
}
