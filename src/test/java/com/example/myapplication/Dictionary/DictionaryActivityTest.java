/*
 * Robolectric tests of DictionaryActivity: searching through the list filter, opening an entry's
 * meaning, the no-results suggestion link, the back button to the hub, and adding and removing a
 * favourite. setUp starts the screen fresh for each test with the hub title it expects. The
 * helpers read rows straight from the adapter and tell the favourite icon by its source resource.
 */
package com.example.myapplication.Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myapplication.Host;
import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Settings.OneriActivity;
import com.example.tarih.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    private DictionaryActivity screen;
    private ListView list;

    @Before
    public void setUp() {
        Host.prepare();
        // Sets the static title the way the hub's dictionary card does before it opens this
        // screen.
        RegistrationActivity.title = "Tarih Sözlüğü";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DictionaryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen = Robolectric.buildActivity(DictionaryActivity.class, intent).setup().get();
        // Lets posted start-up work finish before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = screen.findViewById(R.id.listView1);
    }

    /** Types into the search field; the host runs the list filter at once. */
    private void search(String text) {
        ((EditText) screen.findViewById(R.id.edittext1)).setText(text);
    }

    /**
     * Asks the adapter for a fresh row view, so the check does not depend on the ListView having
     * laid out its children.
     */
    private String row(int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tvName)).getText().toString();
    }

    /**
     * The resource id the icon drawable was created from tells which favourite icon is shown.
     */
    private int favIcon() {
        return shadowOf(((ImageView) screen.findViewById(R.id.favButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchesAndOpensAnEntryOrOffersASuggestion() {
        EditText edit = screen.findViewById(R.id.edittext1);
        assertTrue(edit.isEnabled());
        assertEquals("Ara", edit.getHint().toString());
        // The unfiltered list holds eight entries.
        assertEquals(8, list.getAdapter().getCount());

        // "MAR" matches the lowercase "mar" in "Tımar", so the filter ignores case; it is the only
        // one of the eight entries that matches.
        search("MAR");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Tımar", row(0));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Tapping the row shows the meaning panel with the entry's title and text.
        shadowOf(list).performItemClick(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.itemsMeanLL).getVisibility());
        assertEquals("Tımar", ((TextView) screen.findViewById(R.id.tvMeanTitle)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvMeaning)).getText().toString().startsWith("Osmanlı Devleti'nde bir bölgenin vergi geliri"));

        // With no match the list is hidden and the no-results view is shown instead; tapping that
        // view starts the suggestion screen.
        search("zzz");
        View noResults = screen.findViewById(R.id.noResultsLL);
        assertEquals(View.VISIBLE, noResults.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        noResults.performClick();
        assertEquals(OneriActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The back button leads to the hub, RegistrationActivity.
        screen.findViewById(R.id.backbtn).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesListShowsTheFavouritesAndEmptiesWhenRemoved() {
        // On a fresh start there are no favourites, so the empty view shows.
        screen.findViewById(R.id.delbtn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());

        // With "k" typed, the third row is "Kut", the entry made a favourite here.
        search("k");
        assertEquals("Kut", row(2));
        shadowOf(list).performItemClick(2);
        screen.findViewById(R.id.favButton).performClick();
        // favlikewhite marks the open entry as a favourite.
        assertEquals(R.drawable.favlikewhite, favIcon());

        // Showing the favourites clears the search, whose filter result for the full list arrives
        // late on a device (the host filters at once): deliver it after the favourites show.
        ListAdapter full = list.getAdapter();
        screen.findViewById(R.id.delbtn).performClick();
        ((Filterable) full).getFilter().filter("");
        // The favourites list now holds just that one entry.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Kut", row(0));

        // The fab returns to the full list, where "Kut" is the fifth of eight entries.
        screen.findViewById(R.id.fab).performClick();
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Kut", row(4));
        shadowOf(list).performItemClick(4);
        // Opened from the full list, Kut still shows as a favourite; tapping the icon again
        // removes it and switches the icon to heartb.
        assertEquals(R.drawable.favlikewhite, favIcon());
        screen.findViewById(R.id.favButton).performClick();
        assertEquals(R.drawable.heartb, favIcon());
        // With the only favourite removed, showing the favourites again gives the empty view and
        // hides the list.
        screen.findViewById(R.id.delbtn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
