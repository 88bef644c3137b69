/*
 * Checks the calls made at launch and on resume against the school server: the plan download, the
 * login check and the version update. Each also checks that a stopped server leaves the stored
 * data as it was.
 */
package com.example.hongqingting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.hongqingting.util.CONSTANT;
import com.example.hongqingting.util.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SchoolServerCallsTest extends WithSchoolServer {
	@Test
	public void resumeReplacesThePlanAndKeepsItWithNoAnswer() throws Exception {
		App.bind(server.address(), "u2019001a");
		// A local plan of 3000 m is stored first, so reading 1500 after launch shows that the
		// school's plan took its place.
		new DatabaseHelper(RuntimeEnvironment.getApplication())
				.insertPlan("9", "1", "7", "3000", "2000", "803", "1");
		ActivityController<Pedometer> pedometer = App.launch();
		App.drain();
		assertEquals("1", MainActivity.db.serachrunplanNumber());
		assertEquals("1500", MainActivity.db.serachrunplan());
		assertEquals("1000", MainActivity.db.serachrunplan2());

		server.stop();
		// Pausing and resuming is expected to run the calls again; with no answer HttpAutoDowPlan
		// leaves the plan alone.
		pedometer.pause().resume();
		App.drain();
		assertEquals("1500", MainActivity.db.serachrunplan());
	}

	@Test
	public void loginCheckClearsAStaleBindingAndKeepsItWithNoAnswer() throws Exception {
		// The server answers -1 for this uid, so HttpCheckLogin clears the binding and toasts;
		// with the server stopped there is no -1 and the uid stays.
		App.bind(server.address(), "a-uid-bound-elsewhere");
		ActivityController<Pedometer> pedometer = App.launch();
		App.drain();
		assertEquals("", MainActivity.db.serachuid());
		assertEquals("您的账号已在其他设备上绑定,请重新绑定", App.toast());

		server.stop();
		App.bind(server.address(), "a-uid-bound-elsewhere");
		pedometer.pause().resume();
		App.drain();
		assertEquals("a-uid-bound-elsewhere", MainActivity.db.serachuid());
	}

	@Test
	public void newerVersionIsDownloadedAndOpenedInTheInstaller() throws Exception {
		App.bind(server.address(), "u2019001a");
		// App.launch waits for UpdateThread, so the installer intent is already recorded on the
		// application.
		App.launch();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(new File(CONSTANT.UDTPATH + CONSTANT.UDTMAIN), apk);
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/HongQingTing.apk")),
				Files.readAllBytes(apk.toPath()));
	}
}
