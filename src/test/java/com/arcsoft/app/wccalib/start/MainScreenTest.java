/*
 * Tests the main screen's three bottom tabs. Each tab creates its fragment once, in calibration,
 * face, settings order, and a tap shows only that fragment and marks its icon and text. Further
 * tests check four things: the chosen tab survives recreation; tab fragments appear only once when
 * permissions are granted later through a separate permission screen; calibration pictures are
 * fetched only while the calibration tab is shown; and back exits the process. The parallel arrays
 * below are indexed by tab, 0 to 2.
 */
package com.arcsoft.app.wccalib.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen: its three tabs, the calibration pictures following the tab, and back. */
public class MainScreenTest extends StartTestBase {

    /**
     * The fragment tags, tab views, icons, texts and icon drawables share one index per tab.
     */
    private static final String[] TAGS = {"CalibFragmentTag", "FaceManageFragmentTag", "SettingFragmentTag"};
    private static final int[] TABS = {R.id.ll_calib_view, R.id.ll_face_manage_view, R.id.ll_setting_view};
    private static final int[] ICONS = {R.id.iv_main_bottom_calib, R.id.iv_main_bottom_face, R.id.iv_main_bottom_setting};
    private static final int[] TEXTS = {R.id.tv_main_bottom_calib, R.id.tv_main_bottom_face, R.id.tv_main_bottom_setting};
    private static final int[] PRESSED = {R.drawable.ic_calib_press, R.drawable.ic_face_press, R.drawable.ic_setting_press};
    private static final int[] NORMAL = {R.drawable.ic_calib_normal, R.drawable.ic_face_normal, R.drawable.ic_setting_normal};

    /** The tag of each fragment the main screen has created, in order. */
    private final List<String> createdTabs = new ArrayList<>();

    /** Grants what the app asks for, as the user does. */
    private static void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, read from the package info.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Opens the main screen, noting each tab fragment it creates. */
    private MainActivity openMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The callbacks are registered before setup so that fragments created during onCreate are
        // recorded. Passing false limits them to this manager and leaves child fragments out.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                        createdTabs.add(fragment.getTag());
                    }
                }, false);
        return controller.setup().get();
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItself() throws Exception {
        grantPermissions();
        MainActivity screen = openMainScreen();
        // Each tab's fragment is created exactly once, in tab order.
        assertEquals(Arrays.asList(TAGS), createdTabs);
        FragmentManager fragments = screen.getSupportFragmentManager();
        int primary = screen.getColor(R.color.color_primary);
        int normal = screen.getColor(R.color.color_black_common);
        // Tapping tabs 2, 1 and 0 changes the selection at every step, so each step checks a
        // change of tab.
        for (int tab : new int[]{2, 1, 0}) {
            screen.findViewById(TABS[tab]).performClick();
            for (int i = 0; i < TABS.length; i++) {
                // Only the tapped tab's fragment is visible; the others are hidden, not removed.
                assertEquals(TAGS[i], i != tab, fragments.findFragmentByTag(TAGS[i]).isHidden());
                ImageView icon = screen.findViewById(ICONS[i]);
                // Icons are compared by the drawable resource they were created from.
                assertEquals(i == tab ? PRESSED[i] : NORMAL[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(i == tab ? primary : normal, ((TextView) screen.findViewById(TEXTS[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void recreatedScreenShowsTheTabLeftOpen() throws Exception {
        grantPermissions();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(TABS[2]).performClick();
        // recreate destroys the activity and rebuilds it from its saved state.
        MainActivity screen = controller.recreate().get();
        for (int i = 0; i < TAGS.length; i++) {
            // Tab 2, chosen before recreation, is still the only fragment shown.
            assertEquals(TAGS[i], i != 2, screen.getSupportFragmentManager().findFragmentByTag(TAGS[i]).isHidden());
            ImageView icon = screen.findViewById(ICONS[i]);
            assertEquals(i == 2 ? PRESSED[i] : NORMAL[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachTabHasOneFragmentWhenPermissionsAreGrantedLater() throws Exception {
        openMainScreen();
        // Without granted permissions, opening the main screen starts another activity to ask for
        // them. The test builds that activity from the intent.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity permissionScreen = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        grantPermissions();
        ShadowActivity.PermissionsRequest asked = shadowOf(permissionScreen).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Every asked permission is reported as granted, as the system does after the user agrees.
        permissionScreen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // There is still one fragment per tab, so granting later must not create the tabs again.
        assertEquals(Arrays.asList(TAGS), createdTabs);
    }

    @Test
    public void calibrationPicturesStopOffTheirTabAndResumeOnIt() throws Exception {
        grantPermissions();
        MainActivity screen = openMainScreen();
        settle();
        screen.findViewById(TABS[1]).performClick();
        settle();
        // The count is taken after switching to the face tab, and seven idle seconds there must
        // add no request.
        long pictures = requests("/CalibrationGet");
        idleFor(Duration.ofSeconds(7));
        assertEquals(pictures, requests("/CalibrationGet"));

        screen.findViewById(TABS[0]).performClick();
        idleFor(Duration.ofSeconds(4));
        // Back on the calibration tab, four seconds bring at least two more picture requests.
        assertTrue(requests("/CalibrationGet") >= pictures + 2);
    }

    @Test
    public void backLeavesTheApp() throws Exception {
        grantPermissions();
        MainActivity screen = openMainScreen();
        // The app ends its process on back; this keeps the test's JVM running and records the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Putting the status in the message lets the test check that it was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removing the manager in finally keeps it from affecting later tests.
            System.setSecurityManager(null);
        }
        assertTrue(screen.isFinishing());
    }
}
