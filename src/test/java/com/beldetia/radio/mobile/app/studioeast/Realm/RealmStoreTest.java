/*
 * Checks two stores through their own helper calls, letting each asynchronous write settle with
 * short idles before reading. The last-play state is saved twice and must come back as the second
 * save, in a single row. Search terms are saved with a repeat, then must read newest first without
 * duplicates and disappear once deleted. Reads arrive through callbacks, so the results are caught
 * in local holders.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Realm.model.LastPlayData;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.search.model.SearchHistoryModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

/**
 * The app's local store as the player and the search screens use it: what one call saves, another
 * finds, and saving again by the same key keeps one row.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    @Test
    public void lastPlayIsRestoredAsLastSaved() {
        Gson gson = new Gson();
        Music first = gson.fromJson("{\"id\":\"m1\",\"name\":\"Hujan di Bandung\"}", Music.class);
        Music second = gson.fromJson("{\"id\":\"m2\",\"name\":\"Jalan Pulang\"}", Music.class);
        // As SvaraMediaPlayer.saveCurrentState saves it: the queue, its ids, its order, index, position.
        RealmHelper.init().saveLastPlay(gson.toJson(Arrays.asList(first)), gson.toJson(Arrays.asList("m1")),
                gson.toJson(Arrays.asList("m1")), 0, 100);
        // The second save sets index 1 and position 4200 with order m2, m1; every assertion below
        // expects these values and not those of the first save.
        RealmHelper.init().saveLastPlay(gson.toJson(Arrays.asList(first, second)), gson.toJson(Arrays.asList("m1", "m2")),
                gson.toJson(Arrays.asList("m2", "m1")), 1, 4200);
        // The idle lets the queued writes finish before the read.
        AppHost.idleFor(100);

        // A lambda may only capture effectively final locals, so the array holds the callback's
        // results: slot 0 the map, 1 the queue, 2 the index, 3 the position. The idList argument
        // is left unchecked.
        Object[] restored = new Object[4];
        RealmHelper.init().getSavedState((HashMap<String, PlayableModel> musicMap, List<String> idList,
                                          List<String> idQueue, int playIndex, long position) -> {
            restored[0] = musicMap;
            restored[1] = idQueue;
            restored[2] = playIndex;
            restored[3] = position;
        });
        // The callback may run later, so the test waits until the map slot is set.
        AppHost.idleUntil("the saved state", 5000, () -> restored[0] != null);
        HashMap<?, ?> musics = (HashMap<?, ?>) restored[0];
        assertEquals("Jalan Pulang", ((Music) musics.get("m2")).getName());
        assertEquals(Arrays.asList("m2", "m1"), restored[1]);
        // The int and long arrive boxed as Integer and Long, which is why the position is compared
        // with 4200L.
        assertEquals(1, restored[2]);
        assertEquals(4200L, restored[3]);
        // One row after two saves shows the second replaced the first instead of adding to it.
        assertEquals(1, Realm.getDefaultInstance().where(LastPlayData.class).count());
    }

    @Test
    public void searchHistoryIsNewestFirstWithOneRowATermAndDeletes() {
        // Saved by the search screen, read and deleted by the history list's adapter.
        for (String term : new String[]{"jazz fm", "senja", "jazz fm"}) {
            RealmSearchHistory.init().save(term);
            // Idling between saves lets each write land before the next, so the order is settled.
            AppHost.idleFor(50);
        }
        List<String> terms = histories();
        // After saving "jazz fm", "senja", "jazz fm", the repeated term comes first. Only the
        // first two entries are checked, so any other rows don't matter.
        assertEquals(Arrays.asList("jazz fm", "senja"), terms.subList(0, 2));
        // Equal first and last indexes mean the term is stored once.
        assertEquals(terms.indexOf("jazz fm"), terms.lastIndexOf("jazz fm"));

        RealmSearchHistory.init().delete(new SearchHistoryModel("jazz fm", null));
        AppHost.idleFor(50);
        assertTrue(!histories().contains("jazz fm"));
    }

    /**
     * The list is returned right after getHistories, so callers see rows only if the callback runs
     * before that call returns.
     */
    private static List<String> histories() {
        List<String> terms = new ArrayList<>();
        RealmSearchHistory.init().getHistories(list -> {
            for (SearchHistoryModel history : list) {
                terms.add(history.getHistory());
            }
        });
        return terms;
    }
}
