/*
 * Every read of these properties calls findViewById again, so nothing is cached and the views must
 * belong to the current content view.
 */
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.obmenex.mahakumbh.R

// The views of layout activity_search, looked up by id as SearchActivity reads them.
val Activity.search_edit: SearchView get() = findViewById(R.id.search_edit)
val Activity.search_recycler: RecyclerView get() = findViewById(R.id.search_recycler)
