/*
 * Opens and versions the app's local SQLite store through OrmLite, creating four entity tables
 * when the database is first created and running per-version SQL scripts from raw resources on
 * upgrade. The constructor records the databases directory and then probes for the file, forcing
 * creation through getWritableDatabase when the probe fails. DAO getters build one Dao per entity
 * on the helper's connection source the first time they are called and cache it; close clears
 * those caches so later getters build new ones. The static directory string is shared by all
 * instances and rewritten by each constructor call.
 */
package com.elrotra.model.provider.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.LstEmployeeBirthDay;
import com.elrotra.model.entities.LstPolicyComponent;
import com.elrotra.model.entities.MenuRights;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import app.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();
	private static final String DATABASE_NAME = "hrinnova.db";
	/**
	 * Raising this makes the framework call onUpgrade with the stored and new versions, and each
	 * single-version step needs a raw resource named from_N_to_N+1; if one is missing, the lookup
	 * throws inside runMigrationScript, the exception is caught there, and that step does nothing.
	 */
	private static final int DATABASE_VERSION = 8;

	/**
	 * Static and overwritten by every constructor; databaseExists builds the file path from it, so
	 * it must be set before initDatabase runs, which is why the constructor assigns it first.
	 */
	private static String databaseDirectory = "";

	private Dao<CustomerLoginResponse, String> customerLoginDao = null;
	private Dao<LstPolicyComponent, String> policyComponentDao = null;
	private Dao<LstEmployeeBirthDay, String> birthDayDao;
	private Dao<MenuRights, String> menuRightsDao;
	private Context context;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		databaseDirectory = "/data/data/" + context.getPackageName() + "/databases/";
		initDatabase();
	}

	/**
	 * Checks whether the database file already exists by opening it read-only.
	 *    
	 * @return true if it exists, false if it doesn't
	 */
	private boolean databaseExists() {
		// An open that throws, for example because the file is missing, leaves checkDB null, and
		// that null is what the method returns as false.
		SQLiteDatabase checkDB = null;

		try {
			String myPath = databaseDirectory + DATABASE_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		} catch (Exception e) {
			// database doesn't exist yet.
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null;
	}

	// Executes each line of the raw resource from_<old>_to_<new> as a SQL statement.
	private void runMigrationScript(SQLiteDatabase database, int oldVersion, int newVersion) {
		if (context != null) {
			InputStream inputFile = null;
			try {
				// For example, oldVersion 7 and newVersion 8 give "raw/from_7_to_8", which
				// getIdentifier looks up by name among this package's raw resources.
				String rawString = String.format("raw/from_%d_to_%d", oldVersion, newVersion);
				inputFile = context.getResources().openRawResource(
						context.getResources().getIdentifier(rawString, "raw", context.getPackageName()));
				if (inputFile != null) {
					BufferedReader myReader = new BufferedReader(new InputStreamReader(inputFile));
					String queryLine;

					// A whole script runs in one transaction: if any statement throws,
					// endTransaction rolls back every statement of that script, and the exception
					// goes on to the outer catch, so later versions in the onUpgrade loop still
					// run.
					database.beginTransaction();
					try {
						// Each line is passed to execSQL on its own, so the script needs one
						// complete SQL statement per line.
						while ((queryLine = myReader.readLine()) != null) {
							database.execSQL(queryLine);
						}
						database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				}
			} catch (Throwable e) {
				// Ignored
			} finally {
				if (inputFile != null) {
					try {
						inputFile.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void initDatabase() {
		// Create the database if it does not exist yet
		boolean mDataBaseExist = databaseExists();
		Logger.log(TAG, mDataBaseExist + "");
		if (!mDataBaseExist) {
			try {
				// Opening the database for writing creates the file and leads the framework to
				// call onCreate, or onUpgrade if the versions differ; any error is caught so the
				// constructor still returns.
				getWritableDatabase();
			} catch (Throwable e) {
				// Ignored
			}
		}
	}

	@Override
	public void close() {
		// After close, the getters create new DAOs instead of handing out ones built on the closed
		// connection source.
		customerLoginDao = null;
		policyComponentDao = null;
		birthDayDao = null;
		menuRightsDao = null;

		super.close();
	}

	public Dao<LstEmployeeBirthDay, String> getBirthDayDao() throws SQLException {
		// The DAO is built on the first call and the same instance is returned until close clears
		// it; the other three getters follow the same pattern.
		if (null == birthDayDao) {
			birthDayDao = DaoManager.createDao(getConnectionSource(),
					LstEmployeeBirthDay.class);
		}
		return birthDayDao;
	}

	public Dao<MenuRights, String> getMenuRightsDao() throws SQLException {
		if (null == menuRightsDao) {
			menuRightsDao = DaoManager.createDao(getConnectionSource(),
					MenuRights.class);
		}
		return menuRightsDao;
	}

	public Dao<CustomerLoginResponse, String> getCustomerLoginDao() throws SQLException {
		if (null == customerLoginDao) {
			customerLoginDao = DaoManager.createDao(getConnectionSource(),
					CustomerLoginResponse.class);
		}
		return customerLoginDao;
	}

	public Dao<LstPolicyComponent, String> getPolicyComponentDao() throws SQLException {
		if (null == policyComponentDao) {
			policyComponentDao = DaoManager.createDao(getConnectionSource(),
					LstPolicyComponent.class);
		}
		return policyComponentDao;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource) {
		Logger.log(TAG, "onCreate");
		try {
			// Because these are if-not-exists calls, the onDowngrade path can rerun onCreate on an
			// existing file without failing on tables already present.
			TableUtils.createTableIfNotExists(connectionSource, CustomerLoginResponse.class);
			TableUtils.createTableIfNotExists(connectionSource, LstEmployeeBirthDay.class);
			TableUtils.createTableIfNotExists(connectionSource, LstPolicyComponent.class);
			TableUtils.createTableIfNotExists(connectionSource, MenuRights.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Recreating here only adds missing tables; tables that exist keep their current schema
		// and rows.
		onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		Logger.log(TAG, "onUpgrade " + oldVersion + " to " + newVersion);
		if (oldVersion != newVersion) {
			// Run migrations from old version to new version
			for (int nextVersion = oldVersion + 1; oldVersion < newVersion; oldVersion++, nextVersion++) {
				runMigrationScript(database, oldVersion, nextVersion);
			}
		}
	}
}
