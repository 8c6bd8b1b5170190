/*
 * Callback that receives a Firebase snapshot tagged with an integer id.
 */
package app.callback;

import com.google.firebase.database.DataSnapshot;

public interface DataCallback {
   void onResult(int id, DataSnapshot data);
}
