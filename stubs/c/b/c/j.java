// AppCompatActivity under its compiled name: the real androidx class; h.a() runs its default back
// handling, whatever a subclass makes of onBackPressed.
package c.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
    public interface Back {
        void a();
    }

    public final Back h = super::onBackPressed;
}
