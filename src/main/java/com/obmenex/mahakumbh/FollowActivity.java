/*
 * Lists the keys found in the Firebase realtime database at "User Data"/UID/TITLE, where UID and
 * TITLE come from the launching intent. onCreate applies the stored theme, titles the toolbar,
 * builds the database reference and wires a vertical RecyclerView with a UserAdapter before it
 * starts the loader on a new thread. The loader's callback appends each child key to userIds and
 * then notifies the adapter. userDataRef and adapter must be assigned before the thread starts,
 * because the runnable reads both.
 */
package com.obmenex.mahakumbh;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DataCallback;
import app.comments.UserAdapter;
import app.data.DataLoader;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FollowActivity extends AppCompatActivity {
   /**
    * The same list instance is handed to UserAdapter in onCreate and filled by the load callback.
    */
   public ArrayList<String> userIds = new ArrayList<>();
   public RecyclerView recyclerView;
   public DatabaseReference userDataRef;
   public FirebaseDatabase database;
   public UserAdapter adapter;
   public RecyclerView.LayoutManager layoutManager;
   // Collects the child keys stored under the user's entry for the given title.
   public final Thread loadThread = new Thread((Runnable)(new Runnable() {
      @Override
      public final void run() {
         final DataLoader dataloader = new DataLoader((DataCallback)(new DataCallback() {
            @Override
            public void onResult(int code, DataSnapshot snapshot) {
               // The result code is not read; every child of the returned snapshot is visited in
               // order.
               Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();

               while(iterator.hasNext()) {
                  DataSnapshot child = iterator.next();

                  try {
                     ArrayList<String> ids = FollowActivity.this.userIds;
                     String key = child.getKey();
                     // A null key throws NullPointerException, which the catch below logs at
                     // ASSERT level; that child is skipped and the loop continues.
                     if (key == null) {
                        Intrinsics.throwJavaNpe();
                     }

                     ids.add(key);
                  } catch (Exception e) {
                     String tag = "Exception";
                     StringBuilder prefix = (new StringBuilder()).append("");
                     StringBuilder message = prefix.append(e);
                     Log.println(Log.ASSERT, tag, message.toString());
                  }
               }

               RecyclerView.Adapter<?> currentAdapter = FollowActivity.this.adapter;
               if (currentAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }

               // Called once after the loop with position 0, even when no key was added.
               currentAdapter.notifyItemInserted(0);
            }
         }));
         // Set in onCreate before the thread starts; if it were still null this throws
         // UninitializedPropertyAccessException.
         DatabaseReference ref = FollowActivity.this.userDataRef;
         if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRef");
            throw null;
         }

         // Both extras are required, and a missing one throws NullPointerException on the loader
         // thread. For example, UID "u1" and TITLE "Followers" give the path User
         // Data/u1/Followers.
         String extra = FollowActivity.this.getIntent().getStringExtra("UID");
         if (extra == null) {
            Intrinsics.throwJavaNpe();
            throw null;
         }

         ref = ref.child(extra);
         extra = FollowActivity.this.getIntent().getStringExtra("TITLE");
         if (extra == null) {
            Intrinsics.throwJavaNpe();
            throw null;
         }

         DatabaseReference titleRef = ref.child(extra);
         Intrinsics.checkNotNullExpressionValue(titleRef, "myRef.child(intent.getSt\u2026etStringExtra(\"TITLE\")!!)");
         // The callback defined above receives whatever this load returns for titleRef.
         dataloader.load(titleRef);
      }
   }));

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The theme is chosen before super.onCreate so it applies to the whole layout.
      if (this.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("THEME", false)) {
         this.setTheme(R.style.AppThemeDark);
      }

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_follow);
      Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      toolbar.setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FollowActivity.this.finish();
         }
      }));
      Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
      // The toolbar takes TITLE as is, so a null extra leaves an empty title here.
      toolbar.setTitle((CharSequence)this.getIntent().getStringExtra("TITLE"));
      FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
      Intrinsics.checkNotNullExpressionValue(firebaseDatabase, "FirebaseDatabase.getInstance()");
      this.database = firebaseDatabase;
      DatabaseReference reference = firebaseDatabase.getReference("User Data");
      Intrinsics.checkNotNullExpressionValue(reference, "database.getReference(\"User Data\")");
      this.userDataRef = reference;
      View followRecycler = this.findViewById(R.id.follow_recycler);
      Intrinsics.checkNotNullExpressionValue(followRecycler, "findViewById(R.id.follow_recycler)");
      this.recyclerView = (RecyclerView)followRecycler;
      LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      this.layoutManager = manager;
      RecyclerView list = this.recyclerView;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }

      list.setLayoutManager(manager);
      // The adapter is built and attached before the load starts, so the callback always finds it
      // set.
      UserAdapter userAdapter = new UserAdapter((Context)this, this.userIds);
      this.adapter = userAdapter;
      RecyclerView target = this.recyclerView;
      if (target == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }

      target.setAdapter(userAdapter);
      // loadThread is passed to a new Thread as a plain Runnable, so its run method executes on
      // that new thread.
      Thread thread = this.loadThread;
      (new Thread(thread)).start();
   }
}
