/*
 * Shows a feedback form whose title, intro and mail subject come from three overridable methods,
 * which HelpAndFeedbackActivity replaces. Pressing send checks the text, then hands it to a mail
 * app through an ACTION_SEND chooser; the up arrow just finishes the screen.
 */
package com.example.myapplication.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tarih.R;

/**
 * Suggestion screen: the typed text is handed to the system's mail app, as the wrong-question
 * report does. A blank text is refused.
 */
public class SuggestionActivity extends AppCompatActivity {

    /**
     * The one recipient put into EXTRA_EMAIL of every message sent from this form or its
     * subclasses.
     */
    static final String FEEDBACK_ADDRESS = "feedback@mail.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(screenTitle());
        ((TextView) findViewById(R.id.tvFeedbackIntro)).setText(introText());
        EditText etFeedback = findViewById(R.id.etFeedback);
        findViewById(R.id.btnSend).setOnClickListener(view -> {
            String text = etFeedback.getText().toString();
            // Text of only spaces counts as blank; the untrimmed text is what gets sent.
            if (text.trim().isEmpty()) {
                Toast.makeText(this, "Lütfen gerekli alanları doldurunuz!", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_ADDRESS});
            email.putExtra(Intent.EXTRA_SUBJECT, mailSubject());
            email.putExtra(Intent.EXTRA_TEXT, text);
            // The message/rfc822 type narrows the chooser toward mail apps.
            email.setType("message/rfc822");
            startActivity(Intent.createChooser(email, "Send mail..."));
            // The field is cleared once the chooser starts, whether or not the mail is then sent.
            etFeedback.setText("");
        });
    }

    /**
     * This and the next two methods are overridden by subclasses such as HelpAndFeedbackActivity;
     * onCreate reads each once.
     */
    String screenTitle() {
        return "Öneri Gönder";
    }

    String introText() {
        return "Uygulamada görmek istediğiniz konu, soru ya da özellik için önerinizi yazınız.";
    }

    String mailSubject() {
        return "Tarih Öneri";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
