/*
 * Filters on every edit. After each change, the field's full current text and the callback go to
 * SearchFilterExecutor, and the other hooks do nothing.
 */
package com.fyber.offerwall

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class SearchTextWatcher(
    private val editText: EditText,
    private val filteringExecutor: SearchFilterExecutor,
    private val callback: SearchResultCallback
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The text is read from the field rather than from s, so a null s still filters the
        // current contents.
        filteringExecutor.execute(editText.text.toString(), callback)
    }
}
