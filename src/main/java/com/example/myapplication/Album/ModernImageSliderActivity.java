/*
 * Shows one picture per page of a ViewPager whose pages are built as needed from the pictures
 * array, and keeps the caption in step with the selected page. Each entry is split on the pipe:
 * the part before it names a drawable looked up at runtime, and the part after it is the caption.
 * The adapter and the page listener both read the same pictures field.
 */
package com.example.myapplication.Album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.tarih.R;

/**
 * The hub's "1300 Tarih Görseli": the pictures of R.array.album_pictures ("drawableName|caption")
 * one at a time in a ViewPager, swiped between, with the shown picture's caption below.
 */
public class ModernImageSliderActivity extends AppCompatActivity {

    private String[] pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);

        pictures = getResources().getStringArray(R.array.album_pictures);
        final TextView tvAlbumCaption = findViewById(R.id.tvAlbumCaption);
        // ViewPager starts on page 0 and calls onPageSelected only when the page changes, so the
        // first caption has to be set here by hand.
        tvAlbumCaption.setText(pictures[0].split("\\|")[1]);

        ViewPager pagerAlbum = findViewById(R.id.pagerAlbum);
        pagerAlbum.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, which instantiateItem returns
                // and destroyItem removes.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = new ImageView(ModernImageSliderActivity.this);
                picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
                picture.setImageResource(getResources().getIdentifier(pictures[position].split("\\|")[0], "drawable", getPackageName()));
                // The view is attached here and detached in destroyItem. ViewPager keeps only
                // pages near the current one, so a picture is built again when it is swiped back
                // into range.
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pagerAlbum.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvAlbumCaption.setText(pictures[position].split("\\|")[1]);
            }
        });
    }
}
