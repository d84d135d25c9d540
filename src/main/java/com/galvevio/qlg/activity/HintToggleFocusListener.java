/*
 * Hides an EditText's hint while the field has focus and restores it when focus is lost, using the
 * view's tag to hold the hint text in between.
 */
package com.galvevio.qlg.activity;

import android.view.View;
import android.widget.EditText;

class HintToggleFocusListener implements View.OnFocusChangeListener {
    final FeedBackActivity activity;

    HintToggleFocusListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        if (!hasFocus) {
            // This depends on the tag saved when focus was gained, so gaining focus has to happen
            // first. The view must also be an EditText for the cast above.
            editText.setHint(editText.getTag().toString());
            return;
        }
        editText.setTag(editText.getHint().toString());
        editText.setHint("");
    }
}
