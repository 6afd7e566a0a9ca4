/*
 * Adapts an Android SQLiteProgram to the SqlBindable interface so SqlQuery objects can bind their
 * arguments to framework queries and statements.
 */
package data.sqlite;

import android.database.sqlite.SQLiteProgram;

import db.SqlBindable;

public class FrameworkSqliteProgram implements SqlBindable {
    public final SQLiteProgram program;

    public FrameworkSqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    /**
     * The interface takes the value first and the framework takes the index first, so the
     * arguments are swapped when forwarded; indexes stay 1-based as in SQLite.
     */
    @Override
    public final void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        // The framework rejects a null string, so nulls must go through bindNull.
        program.bindString(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }
}
