/*
 * Lists every entry of the maps array in a GridView, with each cell showing a drawable and a title
 * taken from the two pipe-separated parts of the entry. A tap opens a dialog showing the same
 * drawable at a larger size. Both the cell binder and the tap handler get the drawable through
 * mapId, so a position shows the same map in the grid and in the dialog.
 */
package com.example.myapplication.Atlas.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.tarih.R;

/**
 * The hub's "117 Tarih Haritası": the maps of R.array.atlas_maps ("drawableName|title") in a grid
 * of square cells (atlas_cell, an Atlas.helper.SquareLayout); a tapped map is shown large.
 */
public class AtlasActivity extends AppCompatActivity {

    private String[] maps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas);

        maps = getResources().getStringArray(R.array.atlas_maps);
        GridView gridAtlas = findViewById(R.id.gridAtlas);
        gridAtlas.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return maps.length;
            }

            @Override
            public Object getItem(int position) {
                return maps[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell arriving as convertView is reused, and both its image and title
                // are set again on every call, so a reused cell never keeps an earlier map.
                View cell = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.atlas_cell, parent, false);
                ((ImageView) cell.findViewById(R.id.ivAtlasMap)).setImageResource(mapId(position));
                ((TextView) cell.findViewById(R.id.tvAtlasTitle)).setText(maps[position].split("\\|")[1]);
                return cell;
            }
        });
        gridAtlas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inflated with a null parent because the view is handed to the dialog rather than
                // attached to a layout here; each tap makes a new view.
                ImageView large = (ImageView) getLayoutInflater().inflate(R.layout.atlas_large, null);
                large.setImageResource(mapId(position));
                new AlertDialog.Builder(AtlasActivity.this)
                        .setTitle(maps[position].split("\\|")[1])
                        .setView(large)
                        .show();
            }
        });
    }

    /**
     * Looks up, in this app's package, the drawable named by the text before the pipe.
     */
    private int mapId(int position) {
        return getResources().getIdentifier(maps[position].split("\\|")[0], "drawable", getPackageName());
    }
}
