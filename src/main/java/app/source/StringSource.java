/*
 * A named string source that loads its value as a Task and takes a Listener, which declares no
 * methods.
 */
package app.source;

import com.google.android.gms.tasks.Task;

public interface StringSource {

    String getName();

    Task<String> load();

    void setListener(Listener l);

    interface Listener {

    }
}
