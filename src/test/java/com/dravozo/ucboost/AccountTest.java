/*
 * Robolectric tests that drive the account flows end to end. They build real activities, click
 * views, wait for alerts and text, and check both the backend server in the inherited server field
 * and the Room database. Each test first seeds state: seedSpinner writes won values, and
 * serverRegister creates the account remotely. It then moves between screens with follow(), which
 * takes the intent the previous screen started and builds that activity. Checks that depend on
 * later work go through await(), which calls advance(10) before each try; database reads go
 * through db(), which runs them on another thread.
 */
package com.dravozo.ucboost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dravozo.ucboost.activity.*;
import com.dravozo.ucboost.database.*;
import com.dravozo.ucboost.database.entity.LoginEntity;
import com.dravozo.ucboost.database.entity.SpinnersEntity;
import com.dravozo.ucboost.server.BackendServer;
import com.dravozo.ucboost.viewModel.RegisterViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

/** Registering, logging in and withdrawing, against the backend stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestCase {

    /**
     * One account shared by every flow. PASSWORD has 7 characters, passing the 6-character
     * minimum, and PHONE passes Patterns.PHONE, as the form-state test confirms.
     */
    private static final String NAME = "Ann Lee", EMAIL = "ann@example.com", PASSWORD = "secret1",
            PHONE = "5551234567";

    // Job 1: Profile's register link; a wrong field sends nothing; then account, points, Profile.
    @Test
    public void registerFromProfileSendsPointsAndShowsAccount() {
        // 120 UC and 45 BC are stored before any account exists, so registering must carry them to
        // the server, as assertPointsSent(120, 45) checks.
        seedSpinner(120, 45);
        ActivityController<DashboardActivity> dashboard = openProfile();
        click(dashboard.get(), R.id.registerLink);
        dashboard.pause(); // as leaving for Register does; Profile saves logged_in then
        RegisterActivity register = follow(dashboard.get(), RegisterActivity.class, "profile");

        // "secret2" differs from PASSWORD, so pressing register should only set the mismatch error
        // on the confirm field.
        fillRegister(register, "secret2");
        click(register, R.id.registerButton);
        settle();
        assertEquals(register.getString(R.string.error_password_mismatch),
                String.valueOf(((EditText) register.findViewById(R.id.confirmPasswordEditText)).getError()));
        // Nothing reached the server: no account exists for EMAIL.
        assertNull(server.account(EMAIL));

        // The same form with matching passwords. The "Points updated" alert appears once the
        // seeded values have been sent.
        fillRegister(register, PASSWORD);
        click(register, R.id.registerButton);
        AlertDialog alert = alert("Points updated");
        assertPointsSent(120, 45);
        assertEquals(EMAIL, storedEmail());
        okCloses(alert, register);

        // Once resumed, the profile shows the account that registration stored, through the
        // loginData LiveData that FragmentProfileBindingImpl observes.
        dashboard.resume();
        awaitText(dashboard.get(), R.id.profileName, NAME);
        awaitText(dashboard.get(), R.id.profileEmail, EMAIL);
    }

    // Job 2: a wrong password keeps the screen; the right one stores the account, sends the points.
    @Test
    public void loginFromProfileRejectsWrongPasswordThenSendsPoints() throws Exception {
        // The account exists on the server but not in Room, so only a successful login stores it
        // locally.
        seedSpinner(150, 60);
        serverRegister();
        ActivityController<DashboardActivity> dashboard = openProfile();
        click(dashboard.get(), R.id.loginButton);
        LoginActivity login = follow(dashboard.get(), LoginActivity.class, "profile");

        type(login, R.id.emailEditText, EMAIL);
        type(login, R.id.passwordEditText, "wrong-password");
        click(login, R.id.loginButton);
        // The failure alert is dismissed before the retry; the screen stays open and nothing is
        // stored.
        ok(alert("Wrong email or password"));
        assertFalse(login.isFinishing());
        assertNull(storedEmail());

        // Only the password changes; the email typed earlier stays in its field.
        type(login, R.id.passwordEditText, PASSWORD);
        click(login, R.id.loginButton);
        AlertDialog alert = alert("Points updated");
        // Login also sends the seeded 150 UC and 60 BC to the now-known account.
        assertPointsSent(150, 60);
        assertEquals(EMAIL, storedEmail());
        okCloses(alert, login);
    }

    // Job 2: the Login and Register links swap screens, keeping the withdrawal extras.
    @Test
    public void loginAndRegisterLinksSwitchScreensKeepingExtras() {
        // These extras describe a 600 UC claim, which follow() checks are carried to each next
        // screen.
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("registerType", "withdrawal")
                .putExtra("rewardType", "UC").putExtra("points", 600));
        click(login, R.id.registerLink);
        RegisterActivity register = follow(login, RegisterActivity.class, "withdrawal");
        // Each link finishes the current screen instead of stacking the new one on top.
        assertTrue(login.isFinishing());

        click(register, R.id.loginLink);
        follow(register, LoginActivity.class, "withdrawal");
        assertTrue(register.isFinishing());
    }

    // Job 3: values and buttons; with no account a claim registers, then withdraws; later ones go direct.
    @Test
    public void withdrawalRegistersFirstThenSendsClaimsDirectly() {
        // BC's button must be disabled at 299 and, later, enabled at 300, while UC at 600 is
        // claimable.
        seedSpinner(600, 299);
        // Started without an intent and with no stored account, so a claim must go through
        // registration first.
        WithdrawalActivity withdrawal = start(WithdrawalActivity.class, null);
        awaitText(withdrawal, R.id.UCRewards, "600");
        awaitText(withdrawal, R.id.BCRewards, "299");
        TextView uc = withdrawal.findViewById(R.id.UCClaimRewardsButton);
        TextView bc = withdrawal.findViewById(R.id.BCClaimRewardsButton);
        assertTrue(uc.isEnabled());
        assertEquals(withdrawal.getString(R.string.withdraw), uc.getText().toString());
        assertFalse(bc.isEnabled());
        assertEquals(withdrawal.getString(R.string.reward_not_available), bc.getText().toString());

        // With no stored account, the UC claim opens Register, and follow() checks that the extras
        // are UC and 600.
        uc.performClick();
        RegisterActivity register = follow(withdrawal, RegisterActivity.class, "withdrawal");
        fillRegister(register, PASSWORD);
        click(register, R.id.registerButton);
        // Registering completes the pending claim: the alert names 600 UC, the server records
        // exactly one claim, and Room's UC won value drops to 0.
        okCloses(alert("Withdrawal request of 600 UC received"), register);
        assertEquals(List.of(claim("UC", 600)), server.withdrawals());
        assertEquals(0, db(d -> d.appDao().loadSpinnerData()).getWonValueUC());

        seedSpinner(100, 300); // the account is stored now: a claim is sent from here
        awaitText(withdrawal, R.id.BCRewards, "300");
        assertTrue(bc.isEnabled());
        bc.performClick();
        alert("Withdrawal request of 300 BC received");
        // No screen opens this time; the claim goes straight to the server.
        assertNull(shadowOf(withdrawal).getNextStartedActivity());
        assertEquals(List.of(claim("UC", 600), claim("BC", 300)), server.withdrawals());
        // Only the claimed type is zeroed: BC drops to 0, while the reseeded 100 UC stays.
        SpinnersEntity stored = db(d -> d.appDao().loadSpinnerData());
        assertEquals(0, stored.getWonValueBC());
        assertEquals(100, stored.getWonValueUC());
    }

    // Profile: a stored account with an email counts as logged in, and pausing saves that.
    @Test
    public void profileWithAStoredAccountSavesLoggedIn() {
        // A login row with only an email set is enough for the profile to count as logged in.
        LoginEntity account = new LoginEntity();
        account.setEmail(EMAIL);
        db(d -> { d.appDao().saveLoginData(account); return account; });
        ActivityController<DashboardActivity> dashboard = openProfile();
        // The flag is written on pause, so it is read only after pause().
        dashboard.pause();
        assertTrue(dashboard.get().getSharedPreferences("UCBoost", 0).getBoolean("logged_in", false));
    }

    // Withdrawal: leaving before its interstitial answers leaves no ad callback holding the screen.
    @Test
    public void leavingWithdrawalBeforeItsAdAnswersLeavesNothingPending() {
        Robolectric.buildActivity(WithdrawalActivity.class).setup().pause().stop().destroy();
        settle();
        // Duration.ZERO from getNextScheduledTaskTime means the main looper has no scheduled task
        // left.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    // Rules: is*Valid is true for a WRONG field; the form state is true only when all are valid.
    @Test
    public void formChecksFlagWrongFieldsAndFormStateNeedsAllValid() {
        // Built straight from the application, with no activity, so the checks run alone.
        RegisterViewModel vm = new RegisterViewModel(RuntimeEnvironment.getApplication());
        // Every check is false for good input. "+1 555 123 4567" shows that Patterns.PHONE accepts
        // spaces and a plus sign.
        assertFalse(vm.isEmailValid(EMAIL) || vm.isPasswordValid("123456") || vm.isNameValid(NAME)
                || vm.isPhoneValid("+1 555 123 4567") || vm.isConfirmPasswordValid(PASSWORD, PASSWORD));
        // Every check is true for its bad input: " 12345 " trims to 5 characters, below 6, and "
        // " trims to empty.
        assertTrue(vm.isEmailValid("ann@") && vm.isPasswordValid(" 12345 ") && vm.isNameValid("  ")
                && vm.isPhoneValid("call me") && vm.isConfirmPasswordValid(PASSWORD, "secret2"));

        vm.loginDataChanged(EMAIL, PASSWORD);
        assertTrue(vm.getLoginFormState().getValue());
        // A 3-character password alone turns the login form state false.
        vm.loginDataChanged(EMAIL, "123");
        assertFalse(vm.getLoginFormState().getValue());
        vm.registerDataChanged(NAME, EMAIL, PHONE, PASSWORD);
        assertTrue(vm.getRegisterFormState().getValue());
        // An email with no @ part alone turns the register form state false.
        vm.registerDataChanged(NAME, "ann", PHONE, PASSWORD);
        assertFalse(vm.getRegisterFormState().getValue());
    }

    // Errors: duplicate email, then no server, each shown in the failure alert; nothing stored.
    @Test
    public void registerFailuresShowTheReasonAndKeepTheScreen() throws Exception {
        // The account already exists on the server, so the first attempt hits the duplicate-email
        // case.
        serverRegister();
        RegisterActivity register = start(RegisterActivity.class, new Intent().putExtra("registerType", "profile"));
        fillRegister(register, PASSWORD);
        click(register, R.id.registerButton);
        ok(alert("An account with this email already exists"));

        // A server started on port 0 gets some other free port, so the app's requests fail to
        // connect.
        server.stop();
        server = BackendServer.start(0); // the app's port stays closed; @After stops this one
        // The same filled form again. The alert text goes on past this prefix with the connection
        // error, so alert() matches with startsWith.
        click(register, R.id.registerButton);
        alert("Could not reach the server: ");
        assertFalse(register.isFinishing());
        // Neither failure stored an account or closed the screen.
        assertNull(storedEmail());
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() runs create, start, resume and visible, so the returned activity is on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ActivityController<DashboardActivity> openProfile() {
        // Settles after setup and again after choosing the profile tab, so the fragment's views
        // exist before callers click them.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        settle();
        ((BottomNavigationView) dashboard.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        settle();
        return dashboard;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fills all five register fields with the shared account. Only the confirm password varies, so
     * callers can force a mismatch.
     */
    private static void fillRegister(Activity a, String confirmPassword) {
        type(a, R.id.nameEditText, NAME);
        type(a, R.id.emailEditText, EMAIL);
        type(a, R.id.phoneNumberEditText, PHONE);
        type(a, R.id.passwordEditText, PASSWORD);
        type(a, R.id.confirmPasswordEditText, confirmPassword);
    }

    // Starts what `from` started, checking target and extras (a withdrawal's: UC, 600).
    private static <A extends Activity> A follow(Activity from, Class<A> target, String registerType) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed only
        // once. If nothing was started, the null fails at getComponent().
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(registerType, intent.getStringExtra("registerType"));
        // Only withdrawal flows carry the claim extras. The default of -1 makes a missing points
        // extra fail the check.
        if (registerType.equals("withdrawal")) {
            assertEquals("UC", intent.getStringExtra("rewardType"));
            assertEquals(600, intent.getIntExtra("points", -1));
        }
        return start(target, intent);
    }

    /**
     * The expected values are boxed to Long, so they match only if the server's account map holds
     * Long values.
     */
    private void assertPointsSent(long uc, long bc) {
        assertEquals(uc, server.account(EMAIL).get("wonValueUC"));
        assertEquals(bc, server.account(EMAIL).get("wonValueBC"));
    }

    private static Map<String, Object> claim(String type, long points) {
        // userID 1 is the first account the server creates. The points are long so that Map.equals
        // sees the same boxed type as the server's entries.
        return Map.of("userID", 1L, "rewardType", type, "points", points);
    }

    private static void ok(AlertDialog alert) {
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(); // the click arrives through the main looper
    }

    // The loading dialog is gone; OK on the message alert stores the login flag and closes the screen.
    private static void okCloses(AlertDialog alert, Activity screen) {
        // Only a showing progress dialog with the loading text fails the check; other dialogs are
        // ignored.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing()
                    && screen.getString(R.string.loading).contentEquals(shadowOf((ProgressDialog) d).getMessage()));
        }
        ok(alert);
        // The logged_in flag lives in the "UCBoost" preferences, opened with mode 0, which is
        // MODE_PRIVATE.
        assertTrue(screen.getSharedPreferences("UCBoost", 0).getBoolean("logged_in", false));
        assertTrue(screen.isFinishing());
    }

    // Waits for the latest alert to show a message that starts with `message`.
    private static AlertDialog alert(String message) {
        // Re-reads the latest alert on every try, since a flow can show more than one. The prefix
        // match lets callers ignore any detail appended to the message.
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).startsWith(message);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void awaitText(Activity a, int id, String text) {
        // Null-checks the view because a fragment's views may not exist yet on early tries.
        await(() -> a.findViewById(id) != null && text.contentEquals(((TextView) a.findViewById(id)).getText()));
    }

    // waitFor that also moves the clock, so posted binding frames run.
    private static void await(BooleanSupplier condition) {
        waitFor(() -> {
            advance(10);
            return condition.getAsBoolean();
        });
    }

    private static void seedSpinner(int uc, int bc) {
        SpinnersEntity s = new SpinnersEntity();
        s.setWonValueUC(uc);
        s.setWonValueBC(bc);
        // Writing a second time replaces the earlier won values; the withdrawal test relies on
        // this when it reseeds 100 and 300.
        db(d -> { d.appDao().saveSpinnerData(s); return s; });
    }

    private static String storedEmail() {
        return db(d -> {
            // Raw SQL on the login table rather than the DAO. An empty table yields null, which
            // tests use to assert that nothing was stored.
            try (Cursor c = d.query("SELECT email FROM login", null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    // Runs a database call off the main thread, as Room requires.
    private static <T> T db(Function<AppDatabase, T> call) {
        // join() blocks the test thread until the other thread finishes and rethrows any failure
        // wrapped in a CompletionException.
        return CompletableFuture.supplyAsync(
                () -> call.apply(AppDatabase.getInstance(RuntimeEnvironment.getApplication()))).join();
    }

    // Creates the account on the server directly.
    private void serverRegister() throws Exception {
        // Talks to the server over HTTP directly rather than through the app, so the account
        // exists remotely but not in Room.
        URL url = new URL("http://127.0.0.1:" + server.getPort() + "/register");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        // With setDoOutput(true), HttpURLConnection sends this as a POST; the body is UTF-8 JSON
        // with the shared account's four fields.
        c.getOutputStream().write(new JSONObject().put("name", NAME).put("email", EMAIL)
                .put("phone", PHONE).put("password", PASSWORD).toString().getBytes("UTF-8"));
        // getResponseCode sends the request and waits for the answer; anything but 200 fails the
        // setup.
        assertEquals(200, c.getResponseCode());
    }
}
