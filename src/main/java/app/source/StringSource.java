package app.source;

import f5.l_2;

public interface StringSource {

    String getName();

    /**
     * Loads the source's content as a single string value.
     */
    l_2<String> load();

    void setListener(Listener l);

    interface Listener {

    }
}
