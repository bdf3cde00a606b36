/*
 * Wraps the ORMLite DAO for menu rights. A single row is inserted at login, read back with
 * queryForFirst, and checked by the approval queries. Each approval method builds a fresh query
 * with a where clause on the PMRequestApproval and HRRequestApproval columns. It answers whether
 * any row matches and returns false on error.
 */
package app.dao;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.MenuRights;
import com.elrotra.model.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import app.util.Logger;

import java.sql.SQLException;

public class MenuRightsDao {

	private static final String TAG = "b";

	private Dao<MenuRights, String> menuRightsDao;

	private DatabaseHelper databaseHelper;

	public MenuRightsDao() {
		Logger.log(TAG, "MenuRightsDao()");
		try {
			this.databaseHelper = ModelApp.getDatabaseHelper();
			menuRightsDao = databaseHelper.getMenuRightsDao();
		} catch (SQLException e) {
		}
	}

	public int insert(MenuRights menuRights) {
		try {
			// Returns the row count ORMLite reports for the create, or 0 if the insert throws.
			return menuRightsDao.create(menuRights);
		} catch (SQLException e) {
			return 0;
		}
	}

	public int deleteAll() {
		Logger.log(TAG, "deleteAll()");
		int deleted = 0;
		try {
			deleted = databaseHelper.getWritableDatabase().delete("menu_rights", null, null);
			Logger.log(TAG, "deleted row: " + deleted);
		} catch (Throwable e) {
			Logger.log(TAG, "deleted row: " + deleted);
		}
		return deleted;
	}

	public int getMenuRightsCount() {
		Logger.log(TAG, "getMenuRightsCount()");
		try {
			return (int) menuRightsDao.countOf();
		} catch (SQLException e) {
			return 0;
		}
	}

	/**
	 * Returns the stored menu rights, or null when there are none or on any error.
	 */
	public MenuRights getMenuRights() {
		try {
			return menuRightsDao.queryBuilder().queryForFirst();
		} catch (Throwable e) {
			return null;
		}
	}

	public boolean hasAnyApproval() {
		try {
			final QueryBuilder<MenuRights, String> queryBuilder = menuRightsDao.queryBuilder();
			final Where<MenuRights, String> where = queryBuilder.where();
			where.eq("PMRequestApproval", true).or().eq("HRRequestApproval", true);
			// countOf on the builder counts only the rows that pass the where clause, so the
			// method returns true for a count of 1 or more.
			return queryBuilder.countOf() > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean hasPmApproval() {
		try {
			final QueryBuilder<MenuRights, String> queryBuilder = menuRightsDao.queryBuilder();
			queryBuilder.where().eq("PMRequestApproval", true);
			return queryBuilder.countOf() > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean hasHrApproval() {
		try {
			final QueryBuilder<MenuRights, String> queryBuilder = menuRightsDao.queryBuilder();
			queryBuilder.where().eq("HRRequestApproval", true);
			return queryBuilder.countOf() > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

}
