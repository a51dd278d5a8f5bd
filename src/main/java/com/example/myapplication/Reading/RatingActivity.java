package com.example.myapplication.Reading;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.Library.Objects.Item;
import com.example.myapplication.Playing.PlayDone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A module's end, opened when the reader turns past its last page: it takes the questions of the
 * finished module (ReadingActivity.modül) from assets/tests.json into questionDone and starts the
 * module quiz, PlayDone, which reads them from there.
 */
public class RatingActivity extends AppCompatActivity {

    public static List<Item> questionDone = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionDone = loadQuestions(ReadingActivity.modül);
        startActivity(new Intent(this, PlayDone.class));
        finish();
    }

    private List<Item> loadQuestions(String module) {
        List<Item> items = new ArrayList<>();
        try (InputStream in = getAssets().open("tests.json")) {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            JSONArray array = new JSONObject(new String(buffer, "UTF-8")).getJSONArray(module);
            for (int i = 0; i < array.length(); i++) {
                JSONObject q = array.getJSONObject(i);
                items.add(new Item(q.getString("question"), q.getString("answer1"), q.getString("answer2"),
                        q.getString("answer3"), q.getString("answer4"), q.getString("answer5"),
                        q.getString("correct"), q.getString("date"), q.getString("resolve")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
