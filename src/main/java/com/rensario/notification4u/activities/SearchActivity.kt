/*
 * The search screen. onCreate inflates the layout, opens the notification database and focuses the
 * search field, showing the keyboard when focus is granted. It attaches two text watchers to the
 * field and wires the back and clear buttons to listeners that get the activity. The shared
 * SearchAdapter backs the result list. binding is cleared in onDestroy, and pausing or resuming
 * applies the fade transition.
 */
package com.rensario.notification4u.activities

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.mirerio.youtubestats.R
import e4.NotificationDatabaseHelper
import x3.SearchBackClickListener
import x3.SearchClearClickListener
import x3.SearchInputWatcher
import x3.SearchQueryWatcher
import y3.SearchAdapter
import z3.ActivitySearchBinding
import android.os.Bundle

class SearchActivity : AppCompatActivity() {
    /**
     * Nullable so that onDestroy can drop it; every use in onCreate asserts it with !!.
     */
    var binding: ActivitySearchBinding? = null
    var database: NotificationDatabaseHelper? = null
    var adapter: SearchAdapter = SearchAdapter( )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        database = NotificationDatabaseHelper(this)
        binding!!.backButton.setOnClickListener(SearchBackClickListener(this))
        // The soft keyboard is requested only when the field actually takes focus; SHOW_IMPLICIT
        // leaves the system free to decline.
        if (binding!!.etSearch.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding!!.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }
        binding!!.etSearch.addTextChangedListener(SearchInputWatcher(this) )
        binding!!.clearButton.setOnClickListener(SearchClearClickListener(this) )
        binding!!.rvSearch.setAdapter(adapter)
        // This is the second watcher on etSearch; both run on each text change, in the order they
        // were added.
        binding!!.etSearch.addTextChangedListener(SearchQueryWatcher(this))
    }



    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The fade animation pair is applied on both pause and resume, so leaving and returning
        // both cross-fade.
        overridePendingTransition(R.anim.fad_in, R.anim.fad_out)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.fad_in, R.anim.fad_out)
    }

    companion object{
        const val UNUSED_FLAG =0
    }
}
