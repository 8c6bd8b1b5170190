// Stand-in for AndroidX's AppCompatActivity under its obf name g.b.k.j_2: a thin subclass of androidx.appcompat.app.AppCompatActivity.
package g.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
