/*
 * Holds a reference to the given post list and a position for a FragmentPagerAdapter; the
 * constructor rejects a null list and a null manager.
 */
package app.comments;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmenex.mahakumbh.Model.PostModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PostPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<PostModel> posts;
    public final int position;

    public PostPagerAdapter(FragmentManager manager, int position, ArrayList<PostModel> data) {
       // Java requires the super call first, so the manager is passed on before it is checked for
       // null below.
       super(manager);

       if (data == null) {
          Intrinsics.checkNotNullParameter(data, "data");
          throw null;
       }

       if (manager == null) {
          Intrinsics.throwJavaNpe();
          throw null;
       }

       this.posts = data;
       this.position = position;
    }
}
