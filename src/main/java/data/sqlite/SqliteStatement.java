/*
 * Adds execution to the binder: insert returns executeInsert's new row ID, or -1 on failure, and
 * updateOrDelete returns the affected-row count.
 */
package data.sqlite;

import android.database.sqlite.SQLiteStatement;

import db.SqlStatement;

class SqliteStatement extends SqliteBinder implements SqlStatement {
    private final SQLiteStatement statement;

    SqliteStatement(SQLiteStatement statement) {
        super(statement);
        // The subclass keeps its own typed reference because the parent holds the object only as
        // an SQLiteProgram.
        this.statement = statement;
    }

    @Override
    public long insert() {
        return statement.executeInsert();
    }

    @Override
    public int updateOrDelete() {
        return statement.executeUpdateDelete();
    }
}
