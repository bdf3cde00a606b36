/*
 * Checks the app's storage layer under Robolectric. Starting the application must create its
 * SQLite tables. A login response parsed with the app's Gson is stored through CustomerLoginDao
 * and read back through the other DAOs. Batch inserts must report their row counts, and an
 * encrypted preference must read back in clear. Each test runs in a freshly started application.
 */
package com.elrotra.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.elrotra.model.entities.CustomerLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.BirthdayDao;
import app.dao.CustomerLoginDao;
import app.dao.MenuRightsDao;
import app.dao.PolicyDao;
import utils.StringUtils;

/** The Application layer the start and login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ModelAppTest {

    /**
     * One user with menu rights, two policy components (one with Display 1 and one with Display
     * 0), and one birthday; the counts asserted below follow from this.
     */
    static final String LOGIN_JSON = "{\"EmpID\":7,\"FirstName\":\"Asha\",\"AuthorizationToken\":\"t1\","
            + "\"objMenuRights\":{\"MyProject\":true,\"PMRequestApproval\":true,\"HRRequestApproval\":false},"
            + "\"lstPolicyComponents\":[{\"DisplayID\":\"1\",\"Display\":1,\"ClosingBalance\":\"4\"},"
            + "{\"DisplayID\":\"2\",\"Display\":0,\"ClosingBalance\":\"2\"}],"
            + "\"lstEmployeeBirthDay\":[{\"EmpID\":8,\"EmployeeName\":\"Ravi\"}]}";

    @Test
    public void applicationStartCreatesTheDatabaseTables() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ModelApp);
        try (Cursor c = ModelApp.getDatabaseHelper().getReadableDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            StringBuilder names = new StringBuilder();
            while (c.moveToNext()) names.append(c.getString(0)).append(' ');
            for (String table : new String[]{"user_info", "user_policy", "birthdays", "menu_rights"}) {
                assertTrue(names.toString(), names.toString().contains(table + " "));
            }
        }
    }

    @Test
    public void savedLoginReadsBackThroughTheDaos() {
        CustomerLoginResponse login = ModelApp.getGson().fromJson(LOGIN_JSON, CustomerLoginResponse.class);
        CustomerLoginDao dao = new CustomerLoginDao();
        dao.saveLogin(login);
        dao.saveLogin(login); // a second login replaces the first, as a re-login does

        assertEquals(1, dao.getUserCount());
        assertEquals(Integer.valueOf(7), CustomerLoginDao.getEmpId());
        MenuRightsDao rights = new MenuRightsDao();
        assertTrue(rights.hasPmApproval());
        assertFalse(rights.hasHrApproval());
        PolicyDao policies = new PolicyDao();
        // Both policies are stored, and their Display flag splits them into one shown and one
        // hidden.
        assertEquals(2, policies.getAllPolicyCount());
        assertEquals(1, policies.getDisplayedPolicies().size());
        assertEquals(1, policies.getHiddenPolicies().size());
        assertEquals(1, new BirthdayDao().getAllBirthdays().size());
    }

    @Test
    public void aBatchInsertReportsTheRowsItSaved() {
        CustomerLoginResponse login = ModelApp.getGson().fromJson(LOGIN_JSON, CustomerLoginResponse.class);
        assertEquals(2, new PolicyDao().createAll(login.getLstPolicyComponents()));
        assertEquals(1, new BirthdayDao().createAll(login.getLstEmployeeBirthDay()));
    }

    @Test
    public void encryptedPreferenceReadsBackInClear() {
        // With nothing saved yet, the image URL reads as an empty string, not null.
        assertEquals("", ModelApp.getImageUrl());
        ModelApp.getPreferencesEditor("version").putString("imageUrl", StringUtils.encrypt("http://127.0.0.1/img/")).apply();
        assertEquals("http://127.0.0.1/img/", ModelApp.getImageUrl());
    }
}
