// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// called with the view inflated from a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
