/*
 * Adapts an Android SQLiteProgram to the SqlBinder interface by passing each bind call and close
 * straight through with the same index and value. Code written against SqlBinder can then bind
 * parameters to SQLite without touching Android types.
 */
package data.sqlite;

import android.database.sqlite.SQLiteProgram;

import db.SqlBinder;

class SqliteBinder implements SqlBinder {
    private final SQLiteProgram program;

    SqliteBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindDouble(int i, double d) {
        program.bindDouble(i, d);
    }

    @Override
    public void bindLong(int i, long l) {
        program.bindLong(i, l);
    }

    @Override
    public void bindBlob(int i, byte[] b) {
        program.bindBlob(i, b);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void bindNull(int i) {
        program.bindNull(i);
    }

    @Override
    public void bindString(int i, String s) {
        program.bindString(i, s);
    }
}
