/*
 * Stores the login response row and, when a new one is saved, refreshes the policy, birthday and
 * menu rights tables from the data it carries by creating those DAOs in turn. Reads go through
 * queryForFirst, so only the first stored row is looked at.
 */
package app.dao;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import app.util.Logger;

import java.sql.SQLException;

public class CustomerLoginDao {	

	private static final String TAG = "c";
	
	private DatabaseHelper databaseHelper;
	
	private Dao<CustomerLoginResponse, String> customerLoginDao;

	public static Integer getEmpId() {
		try {
			final DatabaseHelper databaseHelper = ModelApp.getDatabaseHelper();
			// queryForFirst yields null when the table is empty, and the resulting
			// NullPointerException is caught by the Throwable handler, so with no stored login
			// this returns 0.
			return databaseHelper.getCustomerLoginDao().queryBuilder().queryForFirst()
					.getEmpID();
		} catch (Throwable e) {
			return 0;
		}
	}

	public CustomerLoginDao() {
		try {
			this.databaseHelper = ModelApp.getDatabaseHelper();
			this.customerLoginDao = databaseHelper.getCustomerLoginDao();
		} 
		catch (SQLException e) {
		}
	}

	/**
	 * Replaces the stored login data with the given response, then replaces the
	 * stored policy components, employee birthdays and menu rights with the
	 * ones it carries.
	 *
	 * @param response
	 * @return the result of creating the login row, or 0 on failure
	 */
	public int saveLogin(CustomerLoginResponse response) {
		try {
			// Old data is cleared before each insert so that the table holds only the rows from
			// the latest response, and the count check skips the delete when the table is already
			// empty.
			if (getUserCount() > 0) {
				deleteAll();
			}
			int loginResult = customerLoginDao.create(response);
			PolicyDao policyDao = new PolicyDao();
			if(policyDao.getAllPolicyCount()>0){
				policyDao.deleteAll();
			}
			policyDao.createAll(response.getLstPolicyComponents());
			BirthdayDao empBirthdayDao = new BirthdayDao();
			if (empBirthdayDao.getBirthdayCount() > 0) {
				empBirthdayDao.deleteAll();
			}
			empBirthdayDao.createAll(response.getLstEmployeeBirthDay());
			MenuRightsDao menuRightsDao = new MenuRightsDao();
			if (menuRightsDao.getMenuRightsCount() > 0) {
				menuRightsDao.deleteAll();
			}
			menuRightsDao.insert(response.getMenuRights());
			// The login create is the only call here that declares SQLException, and the other DAO
			// methods catch their own. A failed policy, birthday or menu insert therefore still
			// returns the login result.
			return loginResult;
		} catch (SQLException e) {
			return 0;
		}
	}

	public int deleteAll() {
		Logger.log(TAG, "deleteAll()");
		int deleted = databaseHelper.getWritableDatabase().delete("user_info", null, null);
		Logger.log(TAG,"deleted row: "+deleted);
		return deleted;
	}
	
	public int getUserCount(){
		Logger.log(TAG, "getUserCount()");
		try {
			return (int) customerLoginDao.countOf();
		} catch (SQLException e) {
			return 0;
		}
	}
	public CustomerLoginResponse getCustomerLogin() {
		try {
			return customerLoginDao.queryBuilder().queryForFirst();
		} catch (Throwable e) {
			return null;
		}
	}

}
