/*
 * Stores response bodies as Gson-written UTF-8 JSON files in one directory, each named by a UUID
 * derived from its key. I/O and parse failures inside get and put come back as null or false
 * rather than as exceptions.
 */
package app.storage;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Response bodies as JSON files, one per cache key.
 */
public class ResponseCache {
    private final File directory;
    private final Gson gson;

    public ResponseCache(File directory, Gson gson) {
        this.directory = directory;
        this.gson = gson;
    }

    public <T> T get(String key, Type type) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public <T> boolean put(String key, T value, Type type) {
        if (value == null) {
            // A null value is never written and reports false.
            return false;
        }
        // Creates the directory on the first write; its result is ignored, and a failed create
        // surfaces as the open failing and put returning false.
        directory.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            gson.toJson(value, type, writer);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void remove(String key) {
        // The boolean result of delete is ignored, so removing a missing key is no error.
        file(key).delete();
    }

    private File file(String key) {
        // nameUUIDFromBytes gives a name-based UUID from the key's bytes, so one key always maps
        // to the same file name and any key text becomes a usable file name.
        return new File(directory, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
