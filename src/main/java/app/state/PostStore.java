/*
 * Holds one process-wide, mutable list of posts, empty at class load.
 */
package app.state;

import com.obmenex.mahakumbh.Model.PostModel;

import java.util.ArrayList;

public final class PostStore {
    public static ArrayList<PostModel> posts;

    static {
        posts = new ArrayList<>();
    }
}
