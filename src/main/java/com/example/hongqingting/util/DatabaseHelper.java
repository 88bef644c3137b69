/*
 * Stores the app's local data in an SQLite file with five tables (users, AttendanceRange, school,
 * plan and rundata), all created by onCreate when the file is first made. Each reader opens the
 * shared connection, runs one query and returns "", 0 or an empty list when nothing matches or an
 * exception is caught, so callers cannot tell an empty result from a failure. A status column
 * links the methods: users and school rows at '1' mark the logged-in user and the bound student,
 * which updateUserStatus, exit and insertAddress change. Rundata rows start at the status their
 * caller passes and are moved to '1' or '2' by the two update methods. Passwords reach the users
 * table only as hashPwd output.
 */
package com.example.hongqingting.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import android.util.Log;

import com.example.hongqingting.bean.RunDataItem;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * getReadableDatabase and getWritableDatabase hand out one connection owned by the helper, opening
 * it and running onCreate if the file is new; no method here closes it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes the framework call onUpgrade, which is empty, so a schema change
	 * also needs migration code there.
	 */
	private static int version = 1;
	private static final String name = "stu.db"; // 数据库名称

	public DatabaseHelper(Context context) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite accepts type names such as char[50]; any name containing CHAR gives TEXT
		// affinity, and the length is not enforced, so longer values are stored whole.
		String CREATE_TABLE = "create table if not exists users(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"username char[50],sex char[2],headimg char[50],birthday char[50],height char[50],weight char[50],pwd char[50],nickname char[50],status char[1])";
		// With "if not exists", running these statements against a file that already has the
		// tables does not fail.
		db.execSQL(CREATE_TABLE);
		
		// No method in this class reads or writes AttendanceRange.
		String sql1 = "create table if not exists AttendanceRange(id INTEGER PRIMARY KEY AUTOINCREMENT, begintime char[50],endtime char[50]," +
				"lowlatitude char[50],highlatitude char[50],lowlongitude char[50],highlongitude char[50])";
		db.execSQL(sql1);
		
		String sql2 = "create table if not exists school(id INTEGER PRIMARY KEY AUTOINCREMENT,studentno char[50],schoolno char[50]," +
				"schoolname char[50],address char[50],sex char[2],studentname char[50],classname char[50],inschool char[50],uid char[50],status char[1])";
		db.execSQL(sql2);
		String sql3 = "create table if not exists plan(id INTEGER PRIMARY KEY AUTOINCREMENT,malespeed char[50],maxtimesperday char[50]," +
				"femalespeed char[50],malemiles char[50],femalemiles char[50],eventno char[50],atttype char[50])";
		db.execSQL(sql3);
		String sql4 = "create table if not exists rundata(id INTEGER PRIMARY KEY AUTOINCREMENT,begintime char[50]," +
				"endtime char[50],distance char[50],time char[50],eventno char[50],status char[1])";
		db.execSQL(sql4);
	}

	/**
	 * An empty body only records the new version number; existing tables keep their old columns,
	 * and onCreate is not run again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/**
	 * The empty override replaces SQLiteOpenHelper's default, which throws on a downgrade, so an
	 * older build opens a newer file as it is.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	/**
	 * The PBKDF2 hash that insertUsers stores instead of a password, salted with the user name; a
	 * password is checked by comparing its hash with getUserPwd.
	 */
	public static String hashPwd(String username, String pwd) throws Exception {
		// The salt is the UTF-8 bytes of a fixed prefix plus the user name, so one password hashes
		// differently for each user, and a renamed user no longer matches their stored hash; 10000
		// iterations, 256-bit output.
		PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), ("hongqingting:" + username).getBytes("UTF-8"), 10000, 256);
		// 32 key bytes encode to 44 Base64 characters ending in one '='; NO_WRAP adds no line
		// break, so a fresh hash compares equal to the stored one.
		return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
				.generateSecret(spec).getEncoded(), Base64.NO_WRAP);
	}
	/**
	 * 查询密码
	 * (its hash, as insertUsers stored it)
	 */
	public String getUserPwd(String username) {
		// Returns "" both when no user matches and when the query fails. Callers cannot tell these
		// apart.
		String st = "";
		try {
			SQLiteDatabase db = getReadableDatabase();
			// The name is bound, not pasted into the SQL; String.valueOf turns a null name into
			// the text "null", which only matches a user stored under that literal name.
			Cursor c = db
					.rawQuery(
							"select pwd from users where username = ?",
							new String[] { String.valueOf(username) });
			// Only the first matching row is read; with duplicate user names, whichever row SQLite
			// returns first is used.
			while (c.moveToNext()) {
				// getColumnIndex(getColumnName(0)) resolves back to 0, the single selected column;
				// every reader below uses the same pattern.
				String no = c.getString(c.getColumnIndex(c.getColumnName(0)));
				st = no;
				break;
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return st;
	}
	/**
	 * 查询status是否为1
	 */
	public int serachstatus(){
		// count(*) always yields one row, so the loop runs once and returns the number of users
		// whose status is '1'.
		int str = 0;
		try {
			SQLiteDatabase database = getReadableDatabase();
			// The status is compared as the text '1', which matches both '1' written as a string
			// and integer 1 stored through TEXT affinity.
			Cursor cursor = database
					.rawQuery("select count(*) from users where status = '1'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询是否绑定过学生用户
	 */
	public int serachschoolstatus(){
		// Same count as serachstatus, taken over school rows at status '1', which insertAddress
		// sets.
		int str = 0;
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select count(*) from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	/**
	 * 查询登录用户
	 */
	public String serachusername(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			// With several users at '1', the first row returned wins, because no order is
			// requested.
			Cursor cursor = database
					.rawQuery("select username from users where status = '1'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	/**
	 * 查询登录学生编号
	 */
	public String serachstudentno(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			// Reads from the school table, not users, so it depends on the bound student row and
			// not on the login status.
			Cursor cursor = database
					.rawQuery("select studentno from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询登录用户信息
	 */
	public List<String> serachusermessage() {
		List<String> list = new ArrayList<String>();
		try {
			SQLiteDatabase db = getReadableDatabase();
			// The list holds at most one string: the six fields joined by commas in select order,
			// e.g. "A,M,S1,1001,C2,2019". A NULL field appears as "null" through concatenation,
			// and a caller splitting on commas gets six parts only when no field contains a comma.
			Cursor c = db.rawQuery("select studentname,sex,schoolname,studentno,classname,inschool from school where status = '1'",
					null);
			while (c.moveToNext()) {
				String studentname = c.getString(c.getColumnIndex(c.getColumnName(0)));
				String sex = c.getString(c.getColumnIndex(c.getColumnName(1)));
				String schoolname = c.getString(c.getColumnIndex(c.getColumnName(2)));
				String studentno = c.getString(c.getColumnIndex(c.getColumnName(3)));
				String classname = c.getString(c.getColumnIndex(c.getColumnName(4)));
				String inschool = c.getString(c.getColumnIndex(c.getColumnName(5)));
				list.add(studentname+","+sex+","+schoolname+","+studentno+","+classname+","+inschool);
				break;
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return list;
	}
	
	/**
	 * 查询运动数据
	 */
	public List<String> serachrunData() {
		List<String> list = new ArrayList<String>();
		try {
			SQLiteDatabase db = getReadableDatabase();
			// Returns at most one run still at status '0', as
			// "begintime,endtime,distance,time,eventno". No order is given, so which unused run
			// comes back is up to SQLite, and the run is not marked here.
			Cursor c = db.rawQuery("select begintime,endtime,distance,time,eventno from rundata where status = '0'",
					null);
			while (c.moveToNext()) {
				String begintime = c.getString(c.getColumnIndex(c.getColumnName(0)));
				String endtime = c.getString(c.getColumnIndex(c.getColumnName(1)));
				String distance = c.getString(c.getColumnIndex(c.getColumnName(2)));
				String time = c.getString(c.getColumnIndex(c.getColumnName(3)));
				String eventno = c.getString(c.getColumnIndex(c.getColumnName(4)));
				list.add(begintime+","+endtime+","+distance+","+time+","+eventno);
				break;
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return list;
	}
	/**
	 * 查询运动数据
	 */
	public List<RunDataItem> serachrunAllData() {
		List<RunDataItem> list = new ArrayList<RunDataItem>();
		try {
			SQLiteDatabase db = getReadableDatabase();
			// Every run in every status, newest insert first, since AUTOINCREMENT ids grow and are
			// sorted descending; there is no break, so each row becomes one RunDataItem.
			Cursor c = db.rawQuery("select begintime,endtime,distance,time,eventno,status from rundata order by id desc",
					null);
			while (c.moveToNext()) {
				RunDataItem result = new RunDataItem();
				String begintime = c.getString(c.getColumnIndex(c.getColumnName(0)));
				String endtime = c.getString(c.getColumnIndex(c.getColumnName(1)));
				String distance = c.getString(c.getColumnIndex(c.getColumnName(2)));
				String time = c.getString(c.getColumnIndex(c.getColumnName(3)));
				String eventno = c.getString(c.getColumnIndex(c.getColumnName(4)));
				String status = c.getString(c.getColumnIndex(c.getColumnName(5)));
				result.setBegintime(begintime);
				result.setDistance(distance);
				result.setEndtime(endtime);
				result.setEventno(eventno);
				result.setStatus(status);
				result.setTime(time);
				list.add(result);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return list;
	}
	/**
	 * 按用户名查询学生记录数
	 */
	public int serachschool(String username) {
		int str = 0;
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db
					.rawQuery("select count(*) from school where studentno = ?",
							new String[] { String.valueOf(username) });
			while (cursor.moveToNext()) {
				str = cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询未被使用过的运动次数
	 */
	public int serachRundatatimes() {
		int str = 0;
		try {
			SQLiteDatabase database = getReadableDatabase();
			// Counts the runs serachrunData picks from; runs moved to '1' or '2' by the update
			// methods no longer count.
			Cursor cursor = database
					.rawQuery("select count(*) from rundata where status = '0'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getInt(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	
	/**
	 * 插入运动限制方案
	 */
	public boolean insertPlan(String malespeed,String maxtimesperday,String femalespeed,String malemiles,String femalemiles,String eventno,String atttype){
		// flag turns false only for an exception caught inside the try.
		boolean flag = true;
		// Opened outside the try, so a failure to open reaches the caller instead of returning
		// false.
		SQLiteDatabase db = getWritableDatabase();
		try {
			String insertsql = "insert into plan (malespeed,maxtimesperday,femalespeed,malemiles,femalemiles,eventno,atttype)  "
					+ "values(?,?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(insertsql);
			// setTransactionSuccessful is reached only if every bind and the insert succeed, so
			// endTransaction in finally commits on success and rolls back otherwise.
			db.beginTransaction();
			// bindString throws on a null value, so a null argument makes the method return false
			// without writing. Nothing checks for duplicates, so repeated calls add further plan
			// rows.
			stat.bindString(1, malespeed);
			stat.bindString(2, maxtimesperday);
			stat.bindString(3, femalespeed);
			stat.bindString(4, malemiles);
			stat.bindString(5, femalemiles);
			stat.bindString(6, eventno);
			stat.bindString(7, atttype);
			stat.executeInsert();
			stat.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		} finally {
			try {
				if (null != db) {
					db.endTransaction();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}
	/**
	 * 插入用户信息
	 */
	public boolean insertUsers(String username,String pwd,String sex,String birthday,String height,String weight,String status){
		// username is not unique, so a second insert with the same name adds another row, and
		// getUserPwd reads only one of them.
		boolean flag = true;
		SQLiteDatabase db = getWritableDatabase();
		try {
			String insertsql = "insert into users (username,pwd,sex,birthday,height,weight,status)  "
					+ "values(?,?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(insertsql);
			db.beginTransaction();
			stat.bindString(1, username);
			// Hashing happens after beginTransaction; if hashPwd throws, the transaction is never
			// marked successful, nothing is stored and the method returns false.
			stat.bindString(2, hashPwd(username, pwd));
			stat.bindString(3, sex);
			stat.bindString(4, birthday);
			stat.bindString(5, height);
			stat.bindString(6, weight);
			stat.bindString(7, status);
			stat.executeInsert();
			stat.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		} finally {
			try {
				if (null != db) {
					db.endTransaction();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}
	/**
	 * 插入学校用户信息
	 */
	public void insertSchool(String studentno,String schoolno,String schoolname,String sex,String studentname,String classname,
			String inschool,String status){
		// Same transaction pattern as insertPlan, but failures are only printed and the caller
		// gets no result. address and uid stay NULL until insertAddress and insertUUID set them.
		SQLiteDatabase db = getWritableDatabase();
		try {
			String insertsql = "insert into school (studentno,schoolno,schoolname,sex,studentname,classname,inschool,status)  "
					+ "values(?,?,?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(insertsql);
			db.beginTransaction();
			stat.bindString(1, studentno);
			stat.bindString(2, schoolno);
			stat.bindString(3, schoolname);
			stat.bindString(4, sex);
			stat.bindString(5, studentname);
			stat.bindString(6, classname);
			stat.bindString(7, inschool);
			stat.bindString(8, status);
			stat.executeInsert();
			stat.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != db) {
					db.endTransaction();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 插入运动数据
	 */
	public void insertrundata(String begintime,String endtime,String distance,String time,String eventno,String status){
		// The readers of unused runs see this row only if status is passed as "0".
		SQLiteDatabase db = getWritableDatabase();
		try {
			String insertsql = "insert into rundata (begintime,endtime,distance,time,eventno,status)  "
					+ "values(?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(insertsql);
			db.beginTransaction();
			stat.bindString(1, begintime);
			stat.bindString(2, endtime);
			stat.bindString(3, distance);
			stat.bindString(4, time);
			stat.bindString(5, eventno);
			stat.bindString(6, status);
			stat.executeInsert();
			stat.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != db) {
					db.endTransaction();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 更新学校地址
	 */
	public void insertAddress(String address, String studentno) {
		try {
			SQLiteDatabase database = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			newValues.put("address", address);
			// Integer 1 in a TEXT-affinity column is stored as the text '1', so this row starts
			// matching every status = '1' query on school.
			newValues.put("status", 1);
			// Every row with this studentno is changed, and other rows keep their status, so
			// several can be at '1', and the readers take only the first.
			database.update("school", newValues, "studentno=?",
					new String[] { studentno });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	/**
	 * 更新uuid
	 */
	public void insertUUID(String uid, String studentno) {
		try {
			SQLiteDatabase database = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			newValues.put("uid", uid);
			// Only uid changes; unlike insertAddress, the status is left as it is, so serachuid
			// sees the new value only if the row is already at '1'.
			database.update("school", newValues, "studentno=?",
					new String[] { studentno });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	
	/**
	 * 更新user状态
	 */
	public void updateUserStatus(String username,String status) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			newValues.put("status", status);
			// Every row with this name gets the status; "1" makes the user the one serachusername
			// and serachstatus report.
			db.update("users", newValues, "username=?", new String[] { username });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	
	/**
	 * 更新运动数据状态
	 */
	public void updateRundataStatus(String begintime,String endtime) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			newValues.put("status", "1");
			// A run is identified by its begin and end time pair, so every row sharing both values
			// changes; a pair with no match updates nothing and raises no error.
			db.update("rundata", newValues, "begintime=? and endtime = ?", new String[] { begintime,endtime });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	
	/**
	 * 更新运动数据状态为不使用状态
	 */
	public void updateRundataUnUse(String begintime,String endtime) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			// Status '2' also removes the run from the '0' set, but serachrunAllData still lists
			// it with status "2".
			newValues.put("status", "2");
			db.update("rundata", newValues, "begintime=? and endtime = ?", new String[] { begintime,endtime });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	
	/**
	 * 退出登录
	 */
	public void exit() {
		try {
			SQLiteDatabase database = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			// Integer 0 is stored as text '0'; every user at '1' is reset, after which
			// serachusername returns "" and serachstatus 0.
			newValues.put("status", 0);
			database.update("users", newValues, "status=?",
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	/**
	 * 更新user属性
	 */
	public void updateUserMessage(String username, String nickname, String headimg) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			ContentValues newValues = new ContentValues();
			newValues.put("nickname", nickname);
			newValues.put("headimg", headimg);
			// nickname and headimg are written only here; insertUsers leaves them NULL.
			db.update("users", newValues, "username=?", new String[] { username });
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	/**
	 * 查询学生编号和uid
	 */
	public String serachruntimes(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select studentno,uid from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				// Example: studentno "1001" with no uid yet gives "1001,null", since getString
				// returns null for NULL and concatenation prints it; with no bound student the
				// result is "".
				str += ","+cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询登录用户学校地址
	 */
	public String serachschooladdress(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select address from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				// A row inserted by insertSchool with status '1' and no address yet returns null
				// here, not "".
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询登录用户的uuid
	 */
	public String serachuid(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select uid from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				// Returns whatever uid insertUUID last wrote for the bound row, or null if none
				// was written.
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询学校编号
	 */
	public String serachschoolno(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select schoolno from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				// schoolno comes only from insertSchool; no method here changes it later.
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 清空学校用户信息
	 */
	public void deleteUsers() {
		try {
			// Empties only the school table; users rows and their status stay, and AUTOINCREMENT
			// keeps counting ids from where it was.
			String sql = "DELETE FROM school;";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	/**
	 * 删除练习计划
	 */
	public void deletePlan(){
		try {
			// After this, the '803' readers return "" and serachrunplanNumber returns "0" until
			// insertPlan runs again.
			String sql = "DELETE FROM plan;";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
	}
	/**
	 * 查询性别
	 */
	public String serachsex(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select sex from school where status = '1'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	/**
	 * 查询训练
	 */
	public String serachrunplan(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select malemiles from plan where eventno = '803'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	/**
	 * 查询训练
	 */
	public String serachrunspeed(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select malespeed from plan where eventno = '803'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	/**
	 * 查询是否有数据
	 */
	public String serachrunplanNumber(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select count(*) from plan",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	
	/**
	 * 查询学校表记录数
	 */
	public String serachschoolNumber(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select count(*) from school",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询训练
	 */
	public String serachrunplan2(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select femalemiles from plan where eventno = '803'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 查询训练
	 */
	public String serachrunspeed2(){
		String str = "";
		try {
			SQLiteDatabase database = getReadableDatabase();
			Cursor cursor = database
					.rawQuery("select femalespeed from plan where eventno = '803'",
							null);
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
	/**
	 * 返回该运动项目的考勤类型
	 */
	public String serachatttype(String eventno) {
		String str = "";
		try {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db
					.rawQuery("select atttype from plan where eventno = ?",
							new String[] { String.valueOf(eventno) });
			while (cursor.moveToNext()) {
				str = cursor.getString(cursor
						.getColumnIndex(cursor.getColumnName(0)));
				break;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("zxld", e.getMessage());
		}
		return str;
	}
}
