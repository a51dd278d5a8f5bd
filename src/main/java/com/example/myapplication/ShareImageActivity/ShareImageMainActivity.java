/*
 * Shows the quote left in RegistrationActivity.shareTodaysQuest on a card; the share button
 * captures only that card view as a bitmap, stores it through ScreenshotUtils and sends it as a
 * JPEG content URI through a chooser.
 */
package com.example.myapplication.ShareImageActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.myapplication.Library.Home.RegistrationActivity;
import com.example.myapplication.Library.Objects.ScreenshotUtils;
import com.example.tarih.R;

import java.io.File;

/**
 * Opened by Quotes (no extras): shows the quote it left in RegistrationActivity.shareTodaysQuest
 * on a card and shares that card as a picture.
 */
public class ShareImageMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        final View card = findViewById(R.id.shareCard);
        ((TextView) findViewById(R.id.tvShareQuote)).setText(RegistrationActivity.shareTodaysQuest);
        findViewById(R.id.btnShareImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card is captured, not the whole window as in PlayDrag's screenshot, so
                // the image holds the quote alone.
                Bitmap bitmap = ScreenshotUtils.getScreenShot(card);
                File file = ScreenshotUtils.store(bitmap, "Tarih-soz.jpg", ScreenshotUtils.getMainDirectoryName(ShareImageMainActivity.this));
                // The file is exposed through the FileProvider authority, and
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                Uri uri = FileProvider.getUriForFile(ShareImageMainActivity.this, "com.tarih.myapplication.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
            }
        });
    }
}
