/*
 * Shows a searchable list built from the "User Index" node of Firebase Realtime Database and
 * filters it as the user types. onCreate applies the saved theme, connects the RecyclerView to an
 * adapter over filteredItems, and registers a value listener that rebuilds allItems and
 * filteredItems from each snapshot. Each query change refills filteredItems from allItems, then
 * removes non-matching entries one at a time and notifies the adapter of each removal. The
 * keyboard is hidden on back navigation, on submit and in onPause, and onDestroy detaches the
 * database listener.
 */
package com.obmenex.mahakumbh

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comments.SearchAdapter
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.obmenex.mahakumbh.Model.SearchModel
import kotlinx.android.synthetic.main.activity_search.*
import java.util.Locale

class SearchActivity : AppCompatActivity() {

    lateinit var layoutManager:RecyclerView.LayoutManager
    lateinit var adapter:SearchAdapter
    var allItems:ArrayList<SearchModel> = ArrayList()
    var filteredItems:ArrayList<SearchModel> = ArrayList<SearchModel>()
    lateinit var listener:ValueEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is chosen before super.onCreate and setContentView so the inflated views use
        // it; a missing "THEME" key reads as false and keeps the default theme.
        var pref = getSharedPreferences("APP_DATA", Context.MODE_PRIVATE)
        val nightMode = pref.getBoolean("THEME",false)
        if(nightMode){
        setTheme(R.style.AppThemeDark)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        var imm:InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { view->
            imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(search_edit.windowToken,0)
            finish()
        }
        layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        search_recycler.layoutManager = layoutManager
        // filteredItems is the list given to the adapter, so every change to it below is followed
        // by a notify call.
        adapter = SearchAdapter(this,filteredItems)
        search_recycler.adapter = adapter
        // addValueEventListener returns the listener it was given, which is kept so onDestroy can
        // detach it.
        listener = FirebaseDatabase.getInstance().getReference("User Index").addValueEventListener(object: ValueEventListener{
            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }

            override fun onDataChange(data: DataSnapshot) {
                // Each change brings the whole index, so both lists are filled again from it.
                allItems.clear()
                filteredItems.clear()
                adapter.notifyDataSetChanged()
                for(itemSnapshot in data.children){
                    val newNode = SearchModel()
                    // A child with key "k1" and value "Ghat" becomes uid "k1" and name "Ghat"; a
                    // non-string value is stored through toString.
                    newNode.uid = itemSnapshot.key.toString()
                    newNode.name  = itemSnapshot.value.toString()
                    allItems.add(newNode)
                    filteredItems.add(newNode)
                    // Each new item is reported at the last index, which is where it was just
                    // appended.
                    adapter.notifyItemInserted(filteredItems.size - 1)
                }
            }

        })

        search_edit.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(search_edit.windowToken,0)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Number of items already removed, keeps indexes aligned with filteredItems
                var offset:Int = 0
                filteredItems.clear()
                filteredItems.addAll(allItems)
                // The refill reaches the adapter before the removals below, and with a null or
                // empty query it refreshes the whole view.
                adapter.notifyDataSetChanged()
                if(newText != null &&newText.length > 0){
                    // The loop walks allItems by index while filteredItems shrinks. Subtracting
                    // offset gives the item's current position: for [A,B,C] where only B matches,
                    // A is removed at 0, B is kept, and C is removed at 2-1=1, leaving [B].
                    for(i in 0..allItems.size-1) {
                        // Both sides are lowercased with the default locale, so this is a
                        // case-insensitive substring test.
                        if(!allItems.get(i).name.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))){
                            filteredItems.removeAt(i-offset)
                            adapter.notifyItemRangeRemoved(i-offset,1)
                            offset++
                        }
                    }
                }
                return true
            }

        })
        // Expands the search view when the screen opens.
        search_edit.onActionViewExpanded()
    }

    override fun onPause() {
        super.onPause()
        var imm:InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding the keyboard here keeps it from staying open after the activity leaves the
        // foreground.
        imm.hideSoftInputFromWindow(search_edit.windowToken,0)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops further snapshots from reaching the lists and
        // adapter of a destroyed activity.
        FirebaseDatabase.getInstance().getReference("User Index").removeEventListener(listener)
        super.onDestroy()
    }
}
