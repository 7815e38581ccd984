// Stands in for DevUtils' dev.utils.app.EditTextUtils: puts the cursor after the last character.
package dev.utils.app;

import android.widget.EditText;

public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static void setSelectionToBottom(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
