/*
 * Persists app data as JSON strings in private internal-storage files, and reads the campus map
 * JSON from assets. Every file holds a single Java-serialized String. It is written by
 * `writeObject` and read back by `readObject`, which strips "/" from the name; most names carry a
 * ".bin" suffix. Typed methods convert with Gson: space registrations, surveys and config are each
 * kept in their own file, and a read failure yields an empty result rather than an exception. The
 * singleton must be created with `setInstanceWithContext` before `getInstance` returns anything
 * but null.
 */
package com.velsazo.mijnstucommapp.models.storage;

import android.content.Context;
import android.content.res.Resources;

import app.util.CrashReporter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import android.text.TextUtils;

public class FileLocalStorage {

    /**
     * Set once by `setInstanceWithContext`; later calls keep the first context.
     */
    private static FileLocalStorage instance;
    private final Context context;
    private final Resources resources;
    /**
     * Added to every stored key. Delete, store and read paths must all add it, or they address
     * different files.
     */
    private static final String EXTENSION = ".bin";

    /**
     * Prefix for every crash-log message from this class.
     */
    private final String tag = getClass().getSimpleName();
    private static final String CHECK_IN_NOTIFICATIONS = "check_in_notifications";
    private static final String CONFIG = "config";

    private FileLocalStorage(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * Builds the same name that `writeObject` produces for `fileName + EXTENSION`, because the
     * stripped name plus the suffix equals the stripped full name.
     */
    private void deleteFileWithFileName(String fileName) {
        String justANormalName = fileName.replace("/", "");
        context.deleteFile(justANormalName + EXTENSION);
    }

    public static FileLocalStorage getInstance() {
        return instance;
    }

    /**
     * Used to transform a JSON string to a {@link List} of {@link SpaceRegistration}
     * <p>
     * Uses a {@link JSONTokener} on the string
     * in order to determine how to handle the parsing
     * // Object vs Array
     *
     * @param jsonString The jsonString
     * @return a {@link List} of space registrations
     */
    private List<SpaceRegistration> getSpaceRegistrationFromJSON(String jsonString) {
        Gson gson = new GsonBuilder().create();
        Reader jsonReader = new StringReader(jsonString);

        // Stays null for an empty string or text the tokener rejects. Neither instanceof check
        // then matches, and an empty list is returned.
        Object checkObj = null;

        try {
            if (!TextUtils.isEmpty(jsonString)) {
                // Only the first JSON value is inspected, to choose between list parsing and
                // single-object parsing. The reader, still at its start, is then handed to Gson.
                checkObj = new JSONTokener(jsonString).nextValue();
            }
        } catch (JSONException e) {
            CrashReporter.logError(tag + "_getSpaceRegistrationFromJSON() - something went wrong : " + e.getMessage(), new Exception(e));
        }

        if (checkObj instanceof JSONArray) {
            try {
                Type type = new TypeToken<List<SpaceRegistration>>() {
                }.getType();

                return gson.fromJson(jsonReader, type);
            } catch (JsonSyntaxException e) {
                CrashReporter.logError(tag + "_getSpaceRegistrationFromJSON: Wrong call / different format \n" + jsonString, new JsonSyntaxException(e));
            }
        } else if (checkObj instanceof JSONObject) {
            try {
                List<SpaceRegistration> spaceRegistrationResults = new ArrayList<>();
                SpaceRegistration spaceRegistration = gson.fromJson(jsonReader, SpaceRegistration.class);
                // A lone object is wrapped in a one-element list, so callers always get a list.
                spaceRegistrationResults.add(spaceRegistration);
                return spaceRegistrationResults;
            } catch (JsonSyntaxException e) {
                CrashReporter.logError(tag + "_getSpaceRegistrationFromJSON: Wrong call / different format \n" + jsonString, new JsonSyntaxException(e));
            }
        }
        return new ArrayList<>();
    }

    /**
     * Used to transform a JSON string to a {@link List} of {@link Survey} objects
     * <p>
     * Checks the first character of the string
     * in order to determine how to handle the parsing
     * // Object vs Array
     *
     * @param jsonString The jsonString
     * @return a {@link List} of surveys
     */
    private ArrayList<Survey> getSurveyFromJSON(String jsonString) {
        Gson gson = new GsonBuilder().create();
        Reader jsonReader = new StringReader(jsonString);

        // Decides by the first character alone. Input with leading whitespace, or an empty string,
        // matches neither branch and yields an empty list.
        if (jsonString.startsWith("[")) {
            try {
                Type type = new TypeToken<List<Survey>>() {
                }.getType();

                return gson.fromJson(jsonReader, type);
            } catch (JsonSyntaxException e) {
                CrashReporter.logError(tag + "_getSurveyFromJSON: Wrong call / different format \n" + jsonString, new JsonSyntaxException(e));
            }
        } else if (jsonString.startsWith("{")) {
            try {
                List<Survey> surveyResults = new ArrayList<>();
                Survey survey = gson.fromJson(jsonReader, Survey.class);
                surveyResults.add(survey);
                return (ArrayList<Survey>) surveyResults;
            } catch (JsonSyntaxException e) {
                CrashReporter.logError(tag + "_getSurveyFromJSON: Wrong call / different format \n" + jsonString, new JsonSyntaxException(e));
            }

        }
        return new ArrayList<>();
    }

    private String readObject(String fileName) {
        String justANormalName = fileName.replace("/", "");
        try (FileInputStream fis = context.openFileInput(justANormalName);
             ObjectInputStream is = new ObjectInputStream(fis)) {
            // Expects the file to contain exactly one serialized String, as written by
            // `writeObject`.
            return (String) is.readObject();
        } catch (Exception e) {
            // Missing files are normal before anything is stored, and on the first run. Other
            // failures are logged. Every failure returns "", which the JSON parsers turn into
            // empty results.
            if (!SharedPreferencesLocalStorage.getInstance().isFirstRun() && !(e instanceof FileNotFoundException)) {
                CrashReporter.logError(tag + "_readObject: Could not read filename: " + justANormalName + ", returning empty", new Throwable(e));
            }
            return "";
        }
    }

    public static FileLocalStorage setInstanceWithContext(Context context) {
        if (instance == null) {
            instance = new FileLocalStorage(context);
        }
        return instance;
    }

    /**
     * Pairs with `getData`: both add EXTENSION to the key, so `storeData(x, "config")` is read
     * back by `getData("config")`.
     */
    private void storeData(String data, String key) {
        writeObject(data, key + EXTENSION);
    }

    private void writeObject(String object, String fileName) {
        String justANormalName = fileName.replace("/", "");
        // Opening with MODE_PRIVATE replaces the whole file, so each write overwrites the previous
        // contents.
        try (FileOutputStream fos = context.openFileOutput(justANormalName, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(object);
        } catch (Exception e) {
            CrashReporter.logError(tag + "_writeObject: Could not write filename: " + justANormalName, new Throwable(e));
        }
    }

    /**
     * Removes only the surveys file; space registrations and config are kept.
     */
    public void flush() {
        deleteFileWithFileName(resources.getString(R.string.terra_resource_surveys));
    }

    /**
     * Use to get a string version of the campus map json file from  assets
     *
     * @return string with JSON, null on failure
     */
    public String getCampusMapStringFromAssets() {
        try (InputStream is = context.getAssets().open(resources.getString(R.string.campus_map_asset_json_file_name))) {
            // The buffer is sized from `available()` and filled with a single `read`, then decoded
            // as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            CrashReporter.logError(tag + "_getCampusMapStringFromAssets() something went wrong", new Throwable(ex));
            return null;
        }
    }

    /**
     * Use to get a stored data element
     *
     * @param key the key used to store the data
     * @return a json string
     */
    public String getData(String key) {
        // Returns "" rather than null when the file is missing or unreadable.
        return readObject(key + EXTENSION);
    }

    public Config getNewConfig() {
        String jsonConfig = getData(CONFIG);

        // With no stored config, an empty-map Config is returned instead of parsing.
        if (jsonConfig == null || jsonConfig.isEmpty()) {
            return new Config(new HashMap<>());
        }

        Gson gson = new Gson();
        return gson.fromJson(jsonConfig, Config.class);
    }

    public List<SpaceRegistration> getSpaceRegistrations() {
        String jsonString = readObject(CHECK_IN_NOTIFICATIONS + EXTENSION);
        return getSpaceRegistrationFromJSON(jsonString);
    }

    public List<Survey> getSurveys() {
        // Uses the same resource name that `replaceSurveys` writes and `flush` deletes.
        String jsonString = readObject(resources.getString(R.string.terra_resource_surveys) + EXTENSION);
        return getSurveyFromJSON(jsonString);
    }

    public void replaceSpaceRegistrationList(List<SpaceRegistration> spaceRegistrations) {
        Gson gson = new GsonBuilder().create();
        String jsonString = gson.toJson(spaceRegistrations);
        writeObject(jsonString, CHECK_IN_NOTIFICATIONS + EXTENSION);
    }

    public void replaceSurveys(List<Survey> surveys) {
        // Dates are written in this pattern. `getSurveyFromJSON` reads with a plain Gson, so
        // reading relies on Gson's default date handling.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        String jsonString = gson.toJson(surveys);
        writeObject(jsonString, resources.getString(R.string.terra_resource_surveys) + EXTENSION);
    }

    public void storeNewConfig(Config newConfig) {
        Gson gson = new Gson();
        String newConfigAsJson = gson.toJson(newConfig);
        // Stored under the "config" key that `getNewConfig` reads.
        storeData(newConfigAsJson, CONFIG);
    }
}
