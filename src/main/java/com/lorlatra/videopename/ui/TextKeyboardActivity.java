/*
 * The keyboard is forced open for the text field. Only the done item sets a result, and leaving
 * any other way returns none, so the editor keeps the old text.
 */
package com.lorlatra.videopename.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlatra.videopename.R;

/**
 * Types a sticker's new text with the soft keyboard. Done returns it to the editor as the "text"
 * extra.
 */
public class TextKeyboardActivity extends AppCompatActivity {

    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textkeyboard);
        // The keyboard shows without a tap on the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText = findViewById(R.id.keyboardText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            // The text is returned as a plain String, so any styling is dropped.
            setResult(RESULT_OK, new Intent().putExtra("text", editText.getText().toString()));
            finish();
        }
        // Every item counts as handled, including ones other than done.
        return true;
    }
}
