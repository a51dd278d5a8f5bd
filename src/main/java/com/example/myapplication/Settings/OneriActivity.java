package com.example.myapplication.Settings;

/** The suggestion screen under the name the dictionary and search open it by. */
public class OneriActivity extends SuggestionActivity {
}
