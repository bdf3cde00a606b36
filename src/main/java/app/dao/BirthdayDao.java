/*
 * Persists employee birthday rows through an ORMLite DAO taken from the shared database helper in
 * the constructor, and clears them with a raw delete on the writable database. createAll batches
 * its inserts in one transaction. The count and query methods turn SQLException into 0 or an empty
 * list, so their callers never see that exception. The login save in CustomerLoginDao checks the
 * count, clears the table and then bulk inserts.
 */
package app.dao;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.LstEmployeeBirthDay;
import com.elrotra.model.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import app.util.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BirthdayDao {
	
	private static final String TAG = "a";
	
	private Dao<LstEmployeeBirthDay, String> birthdayDao;
	
	private DatabaseHelper databaseHelper;
	
	public BirthdayDao() {
		Logger.log(TAG, "EmpBirthdayDao()");
		try {
			this.databaseHelper = ModelApp.getDatabaseHelper();
			this.birthdayDao = databaseHelper.getBirthDayDao();
		} catch (SQLException e) {
		}
	}
	
	/**
	 * Inserts every birthday inside one transaction, so if one create throws, none of the rows are
	 * committed. An empty list commits nothing.
	 * Returns the number of rows inserted, or 0 when the batch is rolled back.
	 */
	public int createAll(final List<LstEmployeeBirthDay> birthdays) {
		Logger.log(TAG, "create() List<LstEmployeeBirthDay>()");
		try {
			@SuppressWarnings("unchecked")
			TransactionManager xactionManager = new TransactionManager(
					birthdayDao.getConnectionSource());
			Callable<Void> callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (LstEmployeeBirthDay birth : birthdays) {
						// The anonymous Callable reaches the instance's DAO through the static
						// getDao helper, whose raw Dao type makes this insert unchecked.
						getDao(BirthdayDao.this).create(birth);
					}
					return null;
				}
			};
			xactionManager.callInTransaction(callable);
			return birthdays.size();
		} catch (SQLException e) {			
			e.printStackTrace();
		}
		return 0;
	}
	static Dao getDao(BirthdayDao dao) {
		return dao.birthdayDao;
	}
	
	public int deleteAll() {
		Logger.log(TAG, "deleteAll()");
		// Removes every row of the birthdays table directly through SQLite with no where clause,
		// rather than through the ORMLite DAO.
		int deleted = databaseHelper.getWritableDatabase().delete("birthdays", null, null);
		Logger.log(TAG,"deleted row: "+deleted);
		return deleted;
	}
	
	public int getBirthdayCount(){
		Logger.log(TAG, "getEmpBirthdayCount()");
		try {
			// countOf returns a long, and the cast to int keeps only the low 32 bits of that
			// count.
			return (int) birthdayDao.countOf();
		} catch (SQLException e) {
			return 0;
		}
	}

	public List<LstEmployeeBirthDay> getAllBirthdays() {
		try {
			return birthdayDao.queryBuilder().query();
		} catch (SQLException e) {
			return new ArrayList<>();
		}
	}

}
