/*
 * Combines Room reads and writes with JSON POST calls to the server. Reads return Room's LiveData
 * directly. Writes and network calls are queued on one shared background thread through call. The
 * call method sends the body, runs the success handler when the reply has success true, and
 * otherwise posts the reply's message or the failure text to the caller's MutableLiveData. Login
 * and register save the returned account, and withdraw adjusts the stored won value, so observers
 * of the LiveData reads see the changes.
 */
package com.dravozo.ucboost.database;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The local data (Room) and the server's calls that the view models share. Work runs off the main
 * thread; results reach the callers through LiveData.
 */
public class AppRepository {

    /**
     * Static and single-threaded, so all repository instances share one queue: saves and network
     * calls run one at a time in submission order, and a slow request delays later saves.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final AppDao dao;
    private final String serverUrl;

    public AppRepository(Application application) {
        dao = AppDatabase.getInstance(application).appDao();
        // Each request path is appended to this string as is, with no separator added.
        serverUrl = application.getString(R.string.server_url);
    }

    public LiveData<SpinnersEntity> getSpinnerData() {
        return dao.getSpinnerData();
    }

    public LiveData<LoginEntity> getLoginData() {
        return dao.getLoginData();
    }

    public void saveSpinnerData(SpinnersEntity spinnersEntity) {
        executor.execute(() -> dao.saveSpinnerData(spinnersEntity));
    }

    /**
     * On success the account is stored, so getLoginData() emits it; otherwise the server's message
     * goes to message.
     */
    public void signOn(String email, String password, MutableLiveData<String> message) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        // On success only the account is saved; no message is posted, so callers learn of success
        // through getLoginData.
        call("login", body, message, this::saveAccount);
    }

    public void register(String name, String email, String phone, String password, String deviceID,
                         MutableLiveData<String> message) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("email", email);
        body.put("phone", phone);
        body.put("password", password);
        body.put("deviceID", deviceID);
        call("register", body, message, this::saveAccount);
    }

    /**
     * Sends the won values of the account; the server's message goes to message, if given.
     */
    public void updatePoints(int userID, SpinnersEntity spinnersEntity, MutableLiveData<String> message) {
        Map<String, Object> body = new HashMap<>();
        body.put("userID", userID);
        body.put("wonValueUC", spinnersEntity.getWonValueUC());
        body.put("wonValueBC", spinnersEntity.getWonValueBC());
        call("points", body, message, answer -> post(message, answer.optString("message")));
    }

    /**
     * Sends a withdrawal request; on success the points are taken off the stored won value of
     * that kind. The server's message goes to message.
     */
    public void withdraw(LoginEntity loginEntity, String rewardType, int points, MutableLiveData<String> message) {
        Map<String, Object> body = new HashMap<>();
        body.put("userID", loginEntity.getUserID());
        body.put("rewardType", rewardType);
        body.put("points", points);
        // Runs on the executor thread, so the blocking Room read and save are allowed here.
        call("withdraw", body, message, answer -> {
            SpinnersEntity spinnersEntity = dao.loadSpinnerData();
            if (spinnersEntity == null) {
                spinnersEntity = new SpinnersEntity();
            }
            // Any type other than exactly UC is taken off the BC value. Example: wonValueUC 500
            // and points 200 store 300. With no row yet, a fresh entity starts at 0, so the result
            // is minus the points.
            if ("UC".equals(rewardType)) {
                spinnersEntity.setWonValueUC(spinnersEntity.getWonValueUC() - points);
            } else {
                spinnersEntity.setWonValueBC(spinnersEntity.getWonValueBC() - points);
            }
            dao.saveSpinnerData(spinnersEntity);
            post(message, answer.optString("message"));
        });
    }

    private void saveAccount(JSONObject answer) {
        LoginEntity loginEntity = new LoginEntity();
        // optInt and optString return 0 and an empty string for missing keys, so a reply without
        // email stores an empty email, which LiteSpinnerActivity's observer ignores.
        loginEntity.setUserID(answer.optInt("userID"));
        loginEntity.setName(answer.optString("name"));
        loginEntity.setEmail(answer.optString("email"));
        loginEntity.setPhone(answer.optString("phone"));
        dao.saveLoginData(loginEntity);
    }

    private void call(String path, Map<String, Object> body, MutableLiveData<String> message,
                      Consumer<JSONObject> onSuccess) {
        executor.execute(() -> {
            try {
                JSONObject answer = send(path, new JSONObject(body));
                // A missing success key counts as false, so the reply's message, or an empty
                // string, is posted.
                if (answer.optBoolean("success")) {
                    onSuccess.accept(answer);
                } else {
                    post(message, answer.optString("message"));
                }
            } catch (IOException | JSONException e) {
                // Network failures and replies that are not JSON both end here with a readable
                // text instead of an exception.
                post(message, "Could not reach the server: " + e.getMessage());
            }
        });
    }

    private static void post(MutableLiveData<String> message, String text) {
        if (message != null) {
            // postValue is used because this runs on the executor thread; a null message means the
            // caller wants no feedback.
            message.postValue(text);
        }
    }

    private JSONObject send(String path, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        try {
            // Connecting and reading may each take up to 10 seconds before an IOException is
            // thrown.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Status codes of 400 and above are read from the error stream so the server's JSON
            // error message can still be parsed.
            try (InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
                // The whole body is buffered before parsing, so a partial or non-JSON body fails
                // as a JSONException.
                return new JSONObject(answer.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            // Disconnects on every path, including exceptions thrown while writing or reading.
            connection.disconnect();
        }
    }
}
