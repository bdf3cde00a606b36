/*
 * Keeps the stored policy components from the last login and splits them into displayed and hidden
 * lists by the Display column. The constructor fetches the DAO from the shared database helper.
 * createAll inserts a list in one transaction, and deleteAll clears the user_policy table through
 * raw SQLite. The two query methods fill a fresh list, so on error callers get an empty list
 * rather than null.
 */
package app.dao;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.LstPolicyComponent;
import com.elrotra.model.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.Where;

import app.util.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PolicyDao {
	
	private static final String TAG = "d";
	
	private Dao<LstPolicyComponent, String> policyDao;
	
	private DatabaseHelper databaseHelper;
	
	public PolicyDao() {
		Logger.log(TAG, "UserPolicyDao()");
		try {
			this.databaseHelper = ModelApp.getDatabaseHelper();
			policyDao = databaseHelper.getPolicyComponentDao();
		} catch (SQLException e) {
		}
		
	}

	/**
	 * Inserts every component inside one transaction, so if one create throws, none of the rows
	 * are committed. An empty list commits nothing.
	 * Returns the number of rows inserted, or 0 when the batch is rolled back.
	 */
	public int createAll(final List<LstPolicyComponent> components) {
		Logger.log(TAG, "create() List<LstPolicyComponent>()");
		try {
			@SuppressWarnings("unchecked")
			TransactionManager xactionManager = new TransactionManager(
					policyDao.getConnectionSource());
			Callable<Void> callable = new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (LstPolicyComponent component : components) {
						// The static getDao helper gives the anonymous Callable the DAO of the
						// enclosing instance.
						getDao(PolicyDao.this).create(component);
					}
					return null;
				}
			};
			xactionManager.callInTransaction(callable);
			// The list size stands for the inserted count, and reaching this line means
			// callInTransaction finished without throwing.
			return components.size();
		} catch (SQLException e) {			
			e.printStackTrace();
		}
		return 0;
	}
	static Dao getDao(PolicyDao dao) {
		return dao.policyDao;
	}
	
	public int deleteAll() {
		Logger.log(TAG, "deleteAll()");
		int deleted = databaseHelper.getWritableDatabase().delete("user_policy", null, null);
		Logger.log(TAG,"deleted row: "+deleted);
		return deleted;
	}
	
	public int getAllPolicyCount(){
		Logger.log(TAG, "getAllPolicyCount()");
		try {
			return (int) policyDao.countOf();
		} catch (SQLException e) {
			return 0;
		}
	}
	
	public List<LstPolicyComponent> getDisplayedPolicies(){
		List<LstPolicyComponent> components = new ArrayList<>();
		try {
			Where<LstPolicyComponent, String> where = policyDao.queryBuilder().where();
			where.eq("Display", 1);
			components.addAll(where.query());
		} catch (SQLException e) {
			e.printStackTrace();
		}		
		return components;
	}
	
	public List<LstPolicyComponent> getHiddenPolicies(){
		List<LstPolicyComponent> components = new ArrayList<>();
		try {
			Where<LstPolicyComponent, String> where = policyDao.queryBuilder().where();
			where.eq("Display", 0).and().notIn("ClosingBalance", "0.00");
			components.addAll(where.query());
		} catch (SQLException e) {
			e.printStackTrace();
		}		
		return components;
	}

}
