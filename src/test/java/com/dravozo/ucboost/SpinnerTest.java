/*
 * Checks the two spinner screens and the wheel itself against the app's database and the drawn
 * pixels. Kind bundles, per currency, the activity, its view model, getters for won value and
 * daily count, and a Seed that writes those fields plus the last-spin timestamp; UC and BC differ
 * only in these. Tests seed a row on a background thread, open the screen, wait for the view
 * model's data, then advance the main-thread clock so the wheel stops. The result is read by
 * colour: the wheel is drawn into a bitmap and the pixel above its centre is matched to a wheel
 * item's colour.
 */
package com.dravozo.ucboost;

import static com.dravozo.ucboost.utils.AppConstants.SPINNER_GET_ITEM_ARRAY;
import static com.dravozo.ucboost.utils.AppConstants.SPINNER_SELECT_POSITION_ARRAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dravozo.ucboost.activity.LiteSpinnerActivity;
import com.dravozo.ucboost.activity.MobileSpinnerActivity;
import com.dravozo.ucboost.database.AppDatabase;
import com.dravozo.ucboost.database.AppDao;
import com.dravozo.ucboost.database.entity.SpinnersEntity;
import com.dravozo.ucboost.viewModel.LiteSpinnerViewModel;
import com.dravozo.ucboost.viewModel.MobileSpinnerViewModel;
import com.dravozo.ucboost.viewModel.SpinnerViewModel;
import com.dravozo.ucboost.wheel.SpinningWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.ToIntFunction;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinnerTest extends AppTestCase {

    interface Seed {
        /**
         * Writes one currency's won value, daily count and last-spin timestamp; the timestamp is
         * epoch milliseconds as a string, or null for a row that has never spun.
         */
        void set(SpinnersEntity e, int won, int count, String at);
    }

    static final class Kind {
        final Class<? extends AppCompatActivity> screen;
        final Class<? extends SpinnerViewModel> model;
        final ToIntFunction<SpinnersEntity> won, count;
        final Seed seed;

        Kind(Class<? extends AppCompatActivity> screen, Class<? extends SpinnerViewModel> model,
             ToIntFunction<SpinnersEntity> won, ToIntFunction<SpinnersEntity> count, Seed seed) {
            this.screen = screen;
            this.model = model;
            this.won = won;
            this.count = count;
            this.seed = seed;
        }
    }

    /**
     * UC uses the mobile spinner screen and model with the UC fields of the shared entity.
     */
    static final Kind UC = new Kind(MobileSpinnerActivity.class, MobileSpinnerViewModel.class,
            SpinnersEntity::getWonValueUC, SpinnersEntity::getDailyCountUC, (e, w, c, at) -> {
        e.setWonValueUC(w);
        e.setDailyCountUC(c);
        e.setLastSpinTimestampUC(at);
    });
    static final Kind BC = new Kind(LiteSpinnerActivity.class, LiteSpinnerViewModel.class,
            SpinnersEntity::getWonValueBC, SpinnersEntity::getDailyCountBC, (e, w, c, at) -> {
        e.setWonValueBC(w);
        e.setDailyCountBC(c);
        e.setLastSpinTimestampBC(at);
    });

    // Opening the UC screen spins once; the slice under the pointer is added, shown and stored.
    @Test
    public void ucOpeningSpinsAndKeepsThePointedSlice() {
        spinsOnOpening(UC);
    }

    // The same job on the BC screen.
    @Test
    public void bcOpeningSpinsAndKeepsThePointedSlice() {
        spinsOnOpening(BC);
    }

    // Spin spins at once without an ad; after the day's second spin the button says tomorrow, also on reopening.
    @Test
    public void secondSpinByTapThenButtonWaitsForTomorrow() {
        // A zero count on yesterday's date makes the opening spin the first of today.
        seed(UC, 0, 0, daysAgo(1));
        Activity screen = open(UC);
        advance(500);
        int won = finishSpin(screen);
        TextView spin = screen.findViewById(R.id.spinButton);
        // Waits until the first win is shown and the button is enabled again, since a tap before
        // that would hit a disabled button.
        waitForScreen(() -> String.valueOf(won).equals(text(screen, R.id.UCRewards)) && spin.isEnabled());
        spin.performClick();
        // The tap disables the button at once, with no ad in between.
        assertFalse(spin.isEnabled());
        int total = won + finishSpin(screen);
        // The stored total, a count of 2 and the tomorrow label may arrive at different moments,
        // so all three are awaited together.
        waitForScreen(() -> UC.won.applyAsInt(stored()) == total && UC.count.applyAsInt(stored()) == 2
                && text(screen, R.id.spinButton).equals(screen.getString(R.string.spin_again_tomorrow)));
        assertSpent(screen, true);
        // A fresh screen reads the stored count of 2 and must show the spent state again.
        assertSpent(open(UC), true);
    }

    // A spent count from an earlier day, also of an earlier year, is reset on opening (UC and BC).
    @Test
    public void spentCountResetsOnALaterDay() {
        Calendar lastDec31 = Calendar.getInstance();
        // Noon on December 31 of last year is an earlier day whose day of year can exceed today's,
        // so the reset must not rely on day of year alone.
        lastDec31.set(lastDec31.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31, 12, 0);
        for (Object[] c : new Object[][]{{UC, daysAgo(1)}, {UC, String.valueOf(lastDec31.getTimeInMillis())},
                {BC, daysAgo(1)}}) {
            seed((Kind) c[0], 50, 2, (String) c[1]);
            // A count of 2 from an earlier day must be reset, leaving the button enabled with the
            // spin label.
            assertSpent(open((Kind) c[0]), false);
        }
    }

    // Each target position stops its paired slice under the pointer, also when starting from a turned wheel.
    @Test
    public void wheelStopsTheTargetSliceUnderThePointer() {
        SpinningWheel wheel = new SpinningWheel(RuntimeEnvironment.getApplication());
        wheel.addWheelItems(new SpinnerViewModel(RuntimeEnvironment.getApplication()).getWheelData());
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // A standalone wheel laid out at 400 by 400 gives drawing and the pixel probe fixed
        // coordinates.
        wheel.layout(0, 0, 400, 400);
        // Targets run 1, 0, 2, 1, so each turn starts where the last stopped and target 1 is
        // reached from two different angles.
        for (int t : new int[]{1, 0, 2, 1}) {
            wheel.rotateWheelTo(SPINNER_SELECT_POSITION_ARRAY[t]);
            // SPINNER_SELECT_POSITION_ARRAY and SPINNER_GET_ITEM_ARRAY are paired by index; 3100
            // ms of main-thread clock lets the rotation end.
            advance(3100);
            assertEquals(SPINNER_GET_ITEM_ARRAY[t], sliceUnderPointer(wheel));
        }
    }

    private void spinsOnOpening(Kind k) {
        // 40 already won, no spins counted and a null timestamp.
        seed(k, 40, 0, null);
        Activity screen = open(k);
        assertTrue(screen.findViewById(R.id.spinningWheel).isShown());
        assertEquals("40", text(screen, R.id.UCRewards));
        advance(500);
        // The expected total adds the pointed slice's number to the seeded 40; a slice worth 10
        // expects 50, both stored and shown.
        int won = 40 + finishSpin(screen);
        waitForScreen(() -> k.won.applyAsInt(stored()) == won && String.valueOf(won).equals(text(screen, R.id.UCRewards)));
        assertEquals(1, k.count.applyAsInt(stored()));
        // A fresh screen must show the same total, so the value comes from the database and not
        // from the first screen's state.
        assertEquals(String.valueOf(won), text(open(k), R.id.UCRewards));
    }

    private static Activity open(Kind k) {
        AppCompatActivity screen = Robolectric.buildActivity(k.screen).setup().get();
        SpinnerViewModel model = new ViewModelProvider(screen).get(k.model);
        // waitFor idles the main thread until the view model's data is delivered from the
        // background load; the extra 50 ms then runs what that delivery posted.
        waitFor(() -> model.getSpinnerData().getValue() != null);
        advance(50);
        return screen;
    }

    private static void waitForScreen(BooleanSupplier condition) {
        // Each check first moves the clock 10 ms so animations and delayed posts progress, while
        // waitFor's real sleeps give background database work time, all within its five-second
        // limit.
        waitFor(() -> {
            advance(10);
            return condition.getAsBoolean();
        });
    }

    private static int finishSpin(Activity screen) {
        SpinningWheel wheel = screen.findViewById(R.id.spinningWheel);
        // 3100 ms covers the wheel's rotation, the same span the wheel test uses.
        advance(3100);
        int slice = sliceUnderPointer(wheel);
        // Only the three slices in SPINNER_GET_ITEM_ARRAY are accepted; an unmatched colour gives
        // -1, which fails with that value in the message.
        assertTrue("slice " + slice, slice == SPINNER_GET_ITEM_ARRAY[0] || slice == SPINNER_GET_ITEM_ARRAY[1]
                || slice == SPINNER_GET_ITEM_ARRAY[2]);
        // The slice index is also the index into the wheel items, which gives the number won.
        return wheel.getWheelItems().get(slice).getNumber();
    }

    private static int sliceUnderPointer(SpinningWheel wheel) {
        Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(bitmap));
        float c = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        // For a 400 by 400 wheel, c is 200 and the probe sits 0.45 × 175 = 78.75 px above the
        // centre, at pixel (200, 121).
        int pixel = bitmap.getPixel(wheel.getWidth() / 2, Math.round(wheel.getHeight() / 2f - 0.45f * (c - c / 8)));
        // The first item whose colour equals the pixel exactly wins; items sharing a colour map to
        // the lower index, and a blended pixel matches none.
        for (int i = 0; i < wheel.getWheelItems().size(); i++) {
            if (wheel.getWheelItems().get(i).getColor() == pixel) {
                return i;
            }
        }
        return -1;
    }

    private static void assertSpent(Activity screen, boolean spent) {
        TextView spin = screen.findViewById(R.id.spinButton);
        // Enabled state and label are checked together, and must agree with the spent flag.
        assertEquals(!spent, spin.isEnabled());
        assertEquals(screen.getString(spent ? R.string.spin_again_tomorrow : R.string.action_spin), spin.getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String daysAgo(int days) {
        Calendar at = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls across month and year ends, so one day before January 1
        // lands in the previous year.
        at.add(Calendar.DAY_OF_YEAR, -days);
        return String.valueOf(at.getTimeInMillis());
    }

    private static void seed(Kind k, int won, int count, String at) {
        SpinnersEntity e = new SpinnersEntity();
        k.seed.set(e, won, count, at);
        // onDao joins the saving thread before returning, so the row exists before the screen is
        // opened.
        onDao(dao -> dao.saveSpinnerData(e));
    }

    private static SpinnersEntity stored() {
        AtomicReference<SpinnersEntity> row = new AtomicReference<>();
        onDao(dao -> row.set(dao.loadSpinnerData()));
        return row.get();
    }

    private static void onDao(Consumer<AppDao> work) {
        // The DAO work runs on a new thread while this thread blocks in join, so callers see its
        // effects as soon as onDao returns.
        Thread thread = new Thread(() -> work.accept(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).appDao()));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt during the wait fails the test.
            throw new AssertionError(e);
        }
    }
}
