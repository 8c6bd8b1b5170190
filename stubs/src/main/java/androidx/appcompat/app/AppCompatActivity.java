// Stand-in for AndroidX's AppCompatActivity: a FragmentActivity on the framework's own theme and action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * No getSupportActionBar, setSupportActionBar or getDelegate here, unlike AndroidX.
 */
public class AppCompatActivity extends FragmentActivity {
}
