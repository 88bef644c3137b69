/*
 * Exercises DatabaseHelper on a fresh database for each test: run statuses and upload order, the
 * plan row, the user log-in and the school binding.
 */
package com.example.hongqingting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.hongqingting.bean.RunDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

	@Test
	public void onlyStatusZeroRunsAreUnsentAndUploadMarksThemOneOrTwo() {
		db.insertrundata("100", "200", "1.66", "600.0", "803", "0");
		db.insertrundata("300", "400", "0.80", "300.0", "803", "0");
		db.insertrundata("500", "600", "2.00", "700.0", "803", "1");
		// Only status 0 rows count as unsent; the third row, at 1, is left out.
		assertEquals(2, db.serachRundatatimes());
		// Just one unsent run is returned, the first stored, joined as
		// begintime,endtime,distance,time,eventno in the order that HttpUpdateRunData splits it.
		assertEquals(Arrays.asList("100,200,1.66,600.0,803"), db.serachrunData());

		// Rows are found by begin and end time; once one is marked 1, the next unsent run moves
		// up.
		db.updateRundataStatus("100", "200");
		assertEquals(Arrays.asList("300,400,0.80,300.0,803"), db.serachrunData());
		db.updateRundataUnUse("300", "400");
		assertEquals(0, db.serachRundatatimes());
		assertTrue(db.serachrunData().isEmpty());

		List<RunDataItem> all = db.serachrunAllData(); // newest first
		// Ordered by begin time descending (500, 300, 100), with statuses 1, 2 and 1.
		assertEquals("500", all.get(0).getBegintime());
		assertEquals("2", all.get(1).getStatus());
		assertEquals("1", all.get(2).getStatus());
	}

	@Test
	public void planIsReadByEventAndSexAndReplaced() {
		// With no plan the count is "0"; after the delete, the distance reads as an empty string.
		assertEquals("0", db.serachrunplanNumber());
		db.insertPlan("8", "2", "6", "1500", "1000", "803", "1");
		assertEquals("1", db.serachrunplanNumber());
		assertEquals("1500", db.serachrunplan());
		assertEquals("1000", db.serachrunplan2());
		db.deletePlan();
		assertEquals("0", db.serachrunplanNumber());
		assertEquals("", db.serachrunplan());
	}

	@Test
	public void logOutAndClearingTheBinding() throws Exception {
		db.insertUsers("zhangsan", "pwd", "男", "2000-01-01", "170", "60", "1");
		assertEquals(DatabaseHelper.hashPwd("zhangsan", "pwd"), db.getUserPwd("zhangsan")); // never "pwd"
		assertEquals("zhangsan", db.serachusername());
		// exit drops the log-in: status 0 and no user name.
		db.exit();
		assertEquals(0, db.serachstatus());
		assertEquals("", db.serachusername());

		db.insertSchool("2019001", "10001", "一中", "男", "张三", "一班", "1", "0");
		assertEquals(1, db.serachschool("2019001"));
		assertEquals(0, db.serachschoolstatus()); // bound once the address is stored
		db.insertAddress("http://school/", "2019001");
		db.insertUUID("u1", "2019001");
		assertEquals(1, db.serachschoolstatus());
		// Joins the student number and the uid with a comma.
		assertEquals("2019001,u1", db.serachruntimes());
		assertEquals("10001", db.serachschoolno());
		// deleteUsers removes the binding: status, address and uid read back as 0 or empty.
		db.deleteUsers();
		assertEquals(0, db.serachschoolstatus());
		assertEquals("", db.serachschooladdress());
		assertEquals("", db.serachuid());
	}
}
